package com.telmeno.core.adcore.web;

/**
 * The web page of a launch whose layout id is 1.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
