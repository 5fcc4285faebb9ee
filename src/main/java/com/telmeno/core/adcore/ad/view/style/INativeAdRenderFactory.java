/*
 * Returns a native ad render for a render type, given a context, the parent view and the ad
 * controller.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseNativeAdController;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int renderType, Context context, ViewGroup parentView, BaseNativeAdController<?> controller) ;
}
