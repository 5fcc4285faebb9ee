package unnamed;

import com.syvetor.vipgift.StringDecoder;

/** The query the H5 URLs of {@link UrlBuilder} carry for the app. */
public class RequestConstants {
    /**
     * Computed once, when the class is first loaded.
     */
    public static final String APP_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
}
