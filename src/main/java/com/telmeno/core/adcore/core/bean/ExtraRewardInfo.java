package com.telmeno.core.adcore.core.bean;

/**
 * Handed to {@code IAdListener2.onAdExtraReward} when the SDK grants an extra reward step.
 */
public class ExtraRewardInfo {
}
