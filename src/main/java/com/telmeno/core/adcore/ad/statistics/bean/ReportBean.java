package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * The base of the beans that the ad statistics report whole, as their JSON.
 */
public class ReportBean {
}
