// Stand-in for the Kuaishou ads SDK's KsImage, an image of a feed ad.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
