/*
 * Turns a JSON object whose values are RSA-encrypted strings into a map from each key to a list of
 * four strings read from the decrypted JSON. parseConfigs walks the top-level keys. decryptConfig
 * decrypts each non-empty value through RSAUtils with the class's key, and parseAdItem reads four
 * fields in a fixed order. In debug mode only, reportConfig instead replaces each encrypted value
 * with its decrypted JSON object and logs the whole result. JSON errors are printed as stack
 * traces rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {
    // RSA private key used to decrypt the config values
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null or empty input yields an empty map. A malformed top-level string also leaves the map
     * empty, since optString cannot throw and parseAdItem catches its own errors. For example,
     * {"a":"<cipher>","b":""} gives a→[four strings] and b→[].
     */
    public static Map<String, List<String>> parseConfigs(String json) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap result = new HashMap();
        if (TextUtils.isEmpty(json)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285387700L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            JSONObject configs = new JSONObject(json);
            Iterator keys = configs.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // optString returns "" for a missing key and the string form of non-string values.
                String optString = configs.optString(key);
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(optString)) {
                    String decryptConfig = decryptConfig(optString);
                    if (!TextUtils.isEmpty(decryptConfig)) {
                        arrayList.addAll(parseAdItem(decryptConfig));
                    }
                }
                // Each key is stored even when its list is empty, so the map has exactly the
                // input's keys.
                result.put(key, arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1683285387700L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever RSAUtils.decryptByPrivate gives for this key. parseConfigs skips empty
     * results.
     */
    public static String decryptConfig(String encrypted) {
        long currentTimeMillis = System.currentTimeMillis();
        String decryptByPrivate = RSAUtils.decryptByPrivate(encrypted, privateKey);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285387700L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }

    /**
     * 解析广告配置项
     */
    private static List<String> parseAdItem(String item) {
        // The list holds four entries in a fixed order, with absent fields as empty strings, or is
        // empty when item is not valid JSON. Callers therefore rely on index position, not names.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(item);
            // The field read here becomes index 0, and the next three become indexes 1 to 3.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            arrayList.add(optString);
            arrayList.add(optString2);
            arrayList.add(optString3);
            arrayList.add(optString4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1683285387701L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * When not in debug mode, this only does the timing check. An empty input logs a warning and
     * returns before any parsing.
     */
    public static void reportConfig(String json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCoreContext.isDebug()) {
            if (TextUtils.isEmpty(json)) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1683285387701L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            JSONObject report = null;
            try {
                JSONObject configs = new JSONObject(json);
                Iterator keys = configs.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    String optString = configs.optString(key);
                    if (!TextUtils.isEmpty(optString)) {
                        // Replaces the encrypted string with the parsed decrypted object so the
                        // log shows readable nested JSON.
                        configs.put(key, new JSONObject(decryptConfig(optString)));
                    }
                }
                report = configs;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // One undecryptable or non-JSON value aborts the loop, and the whole report falls back
            // to an empty object rather than a partial one.
            if (report == null) {
                report = new JSONObject();
            }
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + report.toString());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1683285387701L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1683285387701L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
