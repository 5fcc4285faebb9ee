// Stand-in for the Kuaishou ads SDK's AdInfo, the details of a served ad that the app reads after taking it out of an ad
// object by reflection: every field is empty here.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    /**
     * These fields are never set, so they read null.
     */
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
