// Stand-in for the Kuaishou ads SDK's AdTemplate, a served ad response that the app reads by reflection: it holds the
// one AdInfo of the ad.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();

    /**
     * Always holds exactly one AdInfo.
     */
    public AdTemplate() {
        adInfoList.add(new AdInfo());
    }
}
