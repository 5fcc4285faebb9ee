package com.syvetor.basis.componentprovider.syh.bean;

/**
 * What {@link com.syvetor.basis.componentprovider.syh.RequestCallback#onAdInfo} reports about a loaded ad.
 */
public class AdInfo {
}
