/*
 * Builds the app's web-page addresses from the server base url that NetConfig returns for the
 * current context, plus path segments decoded once into static fields and further decoded
 * literals. Most builders append a segment, and sometimes caller values, to the base url. They
 * URL-encode that whole address and put a separately decoded prefix in front, so the inner address
 * travels as one encoded value; the signed variants then add the encoded address a second time. A
 * few methods instead choose between decoded constants by server type, hand a raw address to
 * UrlHelper, or navigate through ARouter with fixed extras. No state is kept beyond the static
 * constants, so calls may come in any order, and each result reflects the base url at the moment
 * of the call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.UrlHelper;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    /**
     * Segment constants below are decoded once, at class initialisation, and appended verbatim
     * after the base url; several are shared, e.g. urlSegmentZ by buildZUrl and buildZ2Url, and
     * markerSegmentU by buildUUrl and containsMarkerU.
     */
    public static final String suffixSegmentQ = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String titleSegmentT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String formatTemplateQ = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentHUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String userSegmentN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentC = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String twoParamSegmentN = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String packageSegmentP = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentJ = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentD3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String flagSegmentM = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentG2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentA4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentF = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentBUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentLUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String encodedSegmentG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String formatSegmentI = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String suffixSegmentR = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String indexSegmentP = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentK = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentH = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentW = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentFUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentI = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String doubleSegmentK = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentZ = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentCUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String markerSegmentU = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentOUpper2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentDUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String signedSuffixE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentS = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String signedSegmentV = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String signedSegmentM = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentAUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String signedSuffixX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String urlSegmentB3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String urlSegmentJUpper = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Compares the current base url with a decoded target using exact, case-sensitive equals and
     * returns one of two decoded constants; a base url differing in a single character, such as a
     * trailing slash, takes the second branch, and a null base url makes equals throw
     * NullPointerException.
     */
    public static String buildNetworkTypeUrl() {
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String target = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (baseUrl.equals(target)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Chooses between two decoded constants from NetConfig.isTestServer() alone, without
     * consulting the base url.
     */
    public static String buildConnectionUrl() {
        if (NetConfig.isTestServer()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Appends userSegmentN to the base url and encodes the pair with URLEncoder's one-argument
     * form, which uses the platform default charset and turns a space into '+' and '/' into %2F;
     * for example "a b/c" becomes "a+b%2Fc", so the whole address becomes a single value after the
     * decoded path.
     */
    public static String buildUserNUrl() {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String segment = URLEncoder.encode(baseUrl + userSegmentN);
        return path + segment;
    }

    /**
     * Same pattern as buildUserNUrl, with urlSegmentC as the appended segment.
     */
    public static String buildUserCUrl() {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String segment = URLEncoder.encode(baseUrl + urlSegmentC);
        return path + segment;
    }

    /**
     * Returns the protocol followed by the encoded base url and signedSuffixX, and logs exactly
     * that string at error level first; the encoding runs twice, once for the log and once for the
     * result, and gives identical output both times.
     */
    public static String buildSignedXUrl() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String raw = baseUrl + signedSuffixX;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + protocol + URLEncoder.encode(raw));
        return protocol + URLEncoder.encode(raw);
    }

    /**
     * Same pattern as buildUserNUrl, with urlSegmentDUpper as the appended segment.
     */
    public static String buildUserDUrl() {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String segment = URLEncoder.encode(baseUrl + urlSegmentDUpper);
        return path + segment;
    }

    /**
     * The index is appended as decimal text after a decoded separator, inside the encoded part;
     * for index 7 the inner text ends with the separator and then "7", and a negative index keeps
     * its '-' sign, which URLEncoder leaves unchanged.
     */
    public static String buildIndexB3Url(int index) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String segment = baseUrl + urlSegmentB3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        return protocol + URLEncoder.encode(segment);
    }

    // Appends a second parameter that carries the whole encoded url once more.
    public static String buildSignedEUrl(int index) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        // The raw address is built once here and used twice below, so the two copies in the result
        // always agree.
        String raw = baseUrl + signedSuffixE + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        // The extra parameter encodes protocol plus raw, the full address before any encoding, so
        // the result holds raw encoded once alone and once again behind the protocol.
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(protocol + raw);
        return protocol + URLEncoder.encode(raw) + signature;
    }

    /**
     * Follows the same steps as buildSignedEUrl: the same protocol, signedSuffixE, separator,
     * index and trailing parameter built from protocol plus raw.
     */
    public static String buildSignedEAltUrl(int index) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String raw = baseUrl + signedSuffixE + StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(protocol + raw);
        return protocol + URLEncoder.encode(raw) + signature;
    }

    /**
     * Same pattern as buildUserNUrl, with urlSegmentZ as the appended segment.
     */
    public static String buildZUrl() {
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String segment = URLEncoder.encode(baseUrl + urlSegmentZ);
        return path + segment;
    }

    /**
     * Encodes the result of buildRawFUrl, so any change to that method's address carries through
     * here as well.
     */
    public static String buildEncodedIUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(buildRawFUrl());
    }

    /**
     * Returns the base url and urlSegmentFUpper with no encoding and no prefix.
     */
    public static String buildRawFUrl() {
        return NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentFUpper;
    }

    /**
     * Uses the two-argument URLEncoder.encode with a decoded charset name; if that name is not
     * supported, the stack trace is printed, encodedUrl stays null, and string concatenation
     * appends the text "null" after the prefix.
     */
    public static String buildGUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedUrl = null;
        try {
            encodedUrl = URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + encodedSegmentG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedPath + encodedUrl;
    }

    /**
     * RequestConstants.APP_PARAM is appended after urlSegmentHUpper before encoding, so it lands
     * inside the encoded inner address rather than as a separate outer parameter.
     */
    public static String buildPackageUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentHUpper + RequestConstants.APP_PARAM);
    }

    /**
     * The inner address here does not use NetConfig's base url; it is a decoded literal wrapped
     * around RequestConstants.APP_PARAM, so switching servers does not change it.
     */
    public static String buildRpPUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + RequestConstants.APP_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildJUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentJUpper);
    }

    /**
     * The double is appended with Java's default conversion, so 10 becomes "10.0" and 0.5 becomes
     * "0.5"; values of ten million or more use exponent form, such as "1.0E7", and that text is
     * encoded as it stands.
     */
    public static String buildDoubleKUrl(double value) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + doubleSegmentK + value);
    }

    public static String buildAUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentAUpper);
    }

    public static String buildBUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentBUpper);
    }

    /**
     * The caller's param goes into the outer string unencoded, between a decoded prefix and two
     * decoded literals, while the base url, urlSegmentCUpper and index are encoded after them; a
     * param holding '&' or '#' therefore reaches the outer address as raw characters.
     */
    public static String buildIndexedCUrl(String param, int index) {
        StringBuffer builder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(param);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentCUpper + index));
        return builder.toString();
    }

    /**
     * Builds the inner text in this order: base url, formatSegmentI, then param, index1, index2
     * and flag, each after its own decoded separator; for ("x", 2, 5, true) the tail reads x, 2,
     * 5, true with separators between, and the whole text is encoded once into the outer buffer. A
     * null param is appended by StringBuffer as "null".
     */
    public static String buildFormattedIUrl(String param, int index1, int index2, boolean flag) {
        StringBuffer builder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer query = new StringBuffer(NetConfig.getBaseUrl(AppContextHolder.getContext()));
        query.append(formatSegmentI);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(param);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(index1);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(index2);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(flag);
        builder.append(URLEncoder.encode(query.toString()));
        return builder.toString();
    }

    /**
     * Same layout as buildFormattedIUrl with doubles in place of ints, so 2 and 5 are written as
     * "2.0" and "5.0" before encoding.
     */
    public static String buildFormattedDoubleUrl(String param, double value1, double value2, boolean flag) {
        StringBuffer builder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer query = new StringBuffer(NetConfig.getBaseUrl(AppContextHolder.getContext()));
        query.append(formatSegmentI);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(param);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(value1);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(value2);
        query.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        query.append(flag);
        builder.append(URLEncoder.encode(query.toString()));
        return builder.toString();
    }

    /**
     * Same pattern as the other single-segment builders, with urlSegmentD3 appended to the base
     * url before encoding.
     */
    public static String buildD3Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentD3);
    }

    /**
     * Single-segment builder using urlSegmentE.
     */
    public static String buildEUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentE);
    }

    /**
     * Single-segment builder using urlSegmentF.
     */
    public static String buildFUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentF);
    }

    /**
     * Single-segment builder using urlSegmentG2; buildGSuffixUrl extends the same inner address.
     */
    public static String buildG2Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentG2);
    }

    /**
     * The suffix follows urlSegmentG2 and a decoded separator inside the encoded part, so this
     * inner address is the one from buildG2Url plus that tail; a null suffix is concatenated as
     * "null".
     */
    public static String buildGSuffixUrl(String suffix) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentG2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
    }

    /**
     * Single-segment builder using urlSegmentL; buildLSuffixUrl extends the same inner address.
     */
    public static String buildLUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentL);
    }

    /**
     * Adds a decoded separator and the caller's suffix after urlSegmentL, all inside the encoded
     * part; a null suffix becomes the text "null".
     */
    public static String buildLSuffixUrl(String suffix) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentL + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
    }

    /**
     * Single-segment builder using urlSegmentH.
     */
    public static String buildHUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentH);
    }

    /**
     * Single-segment builder using urlSegmentI.
     */
    public static String buildIUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentI);
    }

    /**
     * Single-segment builder using urlSegmentJ, the public segment, unlike buildJUrl, which uses
     * urlSegmentJUpper.
     */
    public static String buildJ2Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentJ);
    }

    /**
     * Single-segment builder using urlSegmentK.
     */
    public static String buildKUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentK);
    }

    // The flag is sent as 1 or 0.
    public static String buildMFlagUrl(int index, boolean flag) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // For index 4 and flag false, the inner address ends with flagSegmentM, a separator, "4",
        // a second separator and "0", all encoded together.
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + flagSegmentM + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String buildOUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentO);
    }

    /**
     * The index joins indexSegmentP directly with no separator, so indexSegmentP has to supply any
     * parameter name or '=' itself.
     */
    public static String buildPIndexUrl(int index) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + indexSegmentP + index);
    }

    /**
     * The suffix attaches directly to suffixSegmentR with no separator, then the whole inner
     * address is encoded.
     */
    public static String buildRSuffixUrl(String suffix) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + suffixSegmentR + suffix);
    }

    /**
     * Same as buildRSuffixUrl, but with suffixSegmentQ in front of the suffix.
     */
    public static String buildQSuffixUrl(String suffix) {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + suffixSegmentQ + suffix);
    }

    /**
     * Picks one of two decoded inner addresses by NetConfig.isTestServer() and encodes the chosen
     * one behind the same decoded prefix; the base url is not consulted.
     */
    public static String buildConditionalUrl() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetConfig.isTestServer()) {
            return protocol + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return protocol + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates with a null title, which buildTitleUrl handles the same way as an empty one.
     */
    public static String buildDefaultTitleUrl() {
        return buildTitleUrl(null);
    }

    public static String buildTitleUrl(String title) {
        String encodedTitle;
        // TextUtils.isEmpty is true for both null and "", so either one drops the separator and
        // title; a title of " " is not empty, so it is appended and encoded as '+'.
        if (TextUtils.isEmpty(title)) {
            encodedTitle = URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + titleSegmentT);
        } else {
            encodedTitle = URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + titleSegmentT + StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
        }
        // The encoded address fills the decoded format template. The result is that filled
        // template, then a decoded prefix, then the template encoded again, so the inner address
        // also appears twice-encoded; a '/' becomes %2F in the first copy and %252F in the second.
        String urlTemplate = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedTitle);
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        return urlTemplate + protocol + URLEncoder.encode(urlTemplate);
    }

    /**
     * Single-segment builder using markerSegmentU, the same constant that containsMarkerU searches
     * for.
     */
    public static String buildUUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + markerSegmentU);
    }

    /**
     * Builds an ARouter postcard for a decoded route path, adds both ints as extras under decoded
     * keys, and navigates at once; nothing is returned to the caller.
     */
    public static void openRouteWithInts(int value1, int flag) {
        String routePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String param1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String param2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        ARouter.getInstance().build(routePath).withInt(param1, value1).withInt(param2, flag).navigation();
    }

    /**
     * Single-segment builder using urlSegmentLUpper.
     */
    public static String buildL2Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentLUpper);
    }

    /**
     * Same shape as buildSignedEUrl without an index: raw is the base url plus signedSegmentV,
     * returned encoded, followed by a parameter holding protocol plus raw encoded.
     */
    public static String buildSignedVUrl() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String raw = baseUrl + signedSegmentV;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(protocol + raw);
        return protocol + URLEncoder.encode(raw) + signature;
    }

    /**
     * Same shape as buildSignedVUrl, with signedSegmentM as the segment.
     */
    public static String buildSignedMUrl() {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseUrl = NetConfig.getBaseUrl(AppContextHolder.getContext());
        String raw = baseUrl + signedSegmentM;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(protocol + raw);
        return protocol + URLEncoder.encode(raw) + signature;
    }

    public static String buildTwoParamNUrl(String param1, String param2) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        // param2 is appended before param1, each after its own decoded separator, so swapping the
        // arguments at a call site swaps their places in the url.
        String segment = URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + twoParamSegmentN + StringDecoder.decode(new byte[]{}, new byte[]{}) + param2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + param1);
        return protocol + segment;
    }

    /**
     * Single-segment builder using urlSegmentOUpper2.
     */
    public static String buildO2Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentOUpper2);
    }

    public static void openRouteWithFlags(String param) {
        String routePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String boolParam1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String boolParam2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String boolParam3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringParam = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The three boolean extras are fixed at true, false and true; only the string extra varies
        // with the caller's param.
        ARouter.getInstance().build(routePath).withBoolean(boolParam1, true).withBoolean(boolParam2, false).withBoolean(boolParam3, true).withString(stringParam, param).navigation();
    }

    /**
     * Plain substring check on the given text; a null text throws NullPointerException.
     */
    public static boolean containsMarkerU(String text) {
        return text.contains(markerSegmentU);
    }

    /**
     * Returns the address unencoded and without any prefix, with the suffix attached directly to
     * packageSegmentP.
     */
    public static String buildPackageSuffixUrl(String suffix) {
        return NetConfig.getBaseUrl(AppContextHolder.getContext()) + packageSegmentP + suffix;
    }

    public static String buildEncodedFormattedUrl(String segment1, String segment2, long timestamp) {
        String protocol = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.format fills a decoded pattern with the base url, formatTemplateQ, both segments
        // and the boxed timestamp, in that argument order; how many of them appear depends on the
        // pattern's specifiers.
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NetConfig.getBaseUrl(AppContextHolder.getContext()), formatTemplateQ, segment1, segment2, Long.valueOf(timestamp));
        // Uri.encode writes a space as %20 rather than URLEncoder's '+', so this builder's encoded
        // part differs in that respect from the others.
        return protocol + Uri.encode(formatted);
    }

    /**
     * Same inner address as buildZUrl, urlSegmentZ after the base url, placed behind this method's
     * own decoded prefix.
     */
    public static String buildZ2Url() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + urlSegmentZ);
    }

    public static String buildSuffixAppendixUrl() {
        String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The appended segment here is a decoded literal rather than one of the static fields.
        return encodedPath + URLEncoder.encode(NetConfig.getBaseUrl(AppContextHolder.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the unencoded base url plus a decoded path to UrlHelper.handleUrl with null as the
     * second argument; nothing is returned.
     */
    public static void reportUrlA() {
        UrlHelper.handleUrl(NetConfig.getBaseUrl(AppContextHolder.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Same call shape as reportUrlA, with its own decoded path.
     */
    public static void reportUrlB() {
        UrlHelper.handleUrl(NetConfig.getBaseUrl(AppContextHolder.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Same call shape as reportUrlA, with its own decoded path.
     */
    public static void reportUrlC() {
        UrlHelper.handleUrl(NetConfig.getBaseUrl(AppContextHolder.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

}
