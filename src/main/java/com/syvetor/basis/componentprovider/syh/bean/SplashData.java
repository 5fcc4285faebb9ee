package com.syvetor.basis.componentprovider.syh.bean;

/**
 * What a splash listener receives once the splash is loaded.
 */
public class SplashData {
}
