/*
 * Merges a map of query parameters into a URL string. Keys that the parsed URL already holds with
 * a non-empty value are rewritten in place by a regex over the raw string. All other keys are
 * appended afterwards through Uri.Builder on the rewritten string, so both steps apply to one
 * result.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class QueryParamUtils {

    /**
     * A null map throws. Presence is checked against the URL as first parsed, and a key present
     * with an empty value, as in "a=", counts as absent and is appended, leaving two entries for
     * it. For "p?a=1" with {a: 2, b: 3}, a goes to replaceQueryParam and b is appended. Appended
     * keys follow HashMap iteration order, which is unspecified.
     */
    public static String mergeQueryParams(String url, Map<String, String> querys) {
        long __hawkeye_start = System.currentTimeMillis();
        Uri inputUri = Uri.parse(url);
        Map<String,String> notContainsParams = new HashMap<>();
        for(Map.Entry<String,String> entry: querys.entrySet()){
            String key = entry.getKey();
            String value = inputUri.getQueryParameter(key);
            if(TextUtils.isEmpty(value)){
                notContainsParams.put(key,entry.getValue());
            }else{
                url = replaceQueryParam(url,key,entry.getValue());
            }
        }
        if(notContainsParams.size() > 0){
            // appendQueryParameter encodes keys and values, while the replace path inserts values
            // into the string as they are.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for(Map.Entry<String,String> entry: notContainsParams.entrySet()){
                builder.appendQueryParameter(entry.getKey(),entry.getValue());
            }
            url = builder.toString();
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387892L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The decoded parts and param form a regex, and param plus x form the replacement, so regex
     * metacharacters in param or $ and backslashes in x are interpreted by replaceAll. An empty
     * url or param returns url unchanged.
     */
    private static String replaceQueryParam(String url, String param, String x) {
        long __hawkeye_start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(param)) {
            url = url.replaceAll(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + param + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    param + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + x);
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387893L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

}
