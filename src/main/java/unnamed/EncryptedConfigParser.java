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

    public static Map<String, List<String>> parseConfigs(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1683285387700L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String obj = keys.next().toString();
                String optString = jSONObject.optString(obj);
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(optString)) {
                    String decryptConfig = decryptConfig(optString);
                    if (!TextUtils.isEmpty(decryptConfig)) {
                        arrayList.addAll(parseAdItem(decryptConfig));
                    }
                }
                hashMap.put(obj, arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1683285387700L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    public static String decryptConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String decryptByPrivate = RSAUtils.decryptByPrivate(str, privateKey);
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
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(item);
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

    public static void reportConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCoreContext.isDebug()) {
            if (TextUtils.isEmpty(str)) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1683285387701L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            JSONObject jSONObject = null;
            try {
                JSONObject jSONObject2 = new JSONObject(str);
                Iterator keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String obj = keys.next().toString();
                    String optString = jSONObject2.optString(obj);
                    if (!TextUtils.isEmpty(optString)) {
                        jSONObject2.put(obj, new JSONObject(decryptConfig(optString)));
                    }
                }
                jSONObject = jSONObject2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            String jSONObject3 = jSONObject.toString();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject3);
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
