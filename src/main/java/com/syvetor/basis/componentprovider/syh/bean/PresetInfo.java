package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Preset information handed to the main business service.
 */
public class PresetInfo {
}
