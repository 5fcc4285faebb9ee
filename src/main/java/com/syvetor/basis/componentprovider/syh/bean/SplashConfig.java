package com.syvetor.basis.componentprovider.syh.bean;

/**
 * What a splash controller loads.
 */
public class SplashConfig {
}
