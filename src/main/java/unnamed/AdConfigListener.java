/*
 * Callbacks that deliver a page URL and a loaded AdConfig.
 */
package unnamed;

public interface AdConfigListener {
    void onPageUrl(String url);

    void onConfigLoaded(AdConfig adConfig);
}
