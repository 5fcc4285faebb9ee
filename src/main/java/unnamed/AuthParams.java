/*
 * Turns a map of authorization results into a flat record of login fields. The constructor takes
 * the access token, union id and an encoded parameter string from the map by exact key match. It
 * then splits that string and assigns each piece to openId, nickname, avatarUrl or expiresIn by
 * its prefix, with the prefix removed. When firstTrim is set, cleanValue strips one leading marker
 * and one trailing character from each of those values. A null map, or a map without the encoded
 * entry, leaves the affected fields null.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class AuthParams {
    private String nickname;
    private String avatarUrl;

    private String accessToken;
    private String unionId;
    private String encodedParams;

    private String openId;
    private String expiresIn;

    /**
     * If several pieces share a prefix, the last one wins. Prefixes are tested in the order
     * openId, nickname, avatar URL, expiry, so a piece matching two prefixes goes to the first.
     */
    public AuthParams(Map<String, String> data, boolean firstTrim) {
        if (data == null) {
            return;
        }

        final String accessTokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String encodedParamsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String unionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        for (String key : data.keySet()) {
            if (TextUtils.equals(key, accessTokenKey)) {
                accessToken = data.get(key);
            } else if (TextUtils.equals(key, encodedParamsKey)) {
                encodedParams = data.get(key);
            } else if (TextUtils.equals(key, unionIdKey)) {
                unionId = data.get(key);
            }
        }

        if (encodedParams == null) {
            return;
        }
        // String.split treats its argument as a regular expression and drops trailing empty
        // pieces.
        String[] params = encodedParams.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));
        final String openIdPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String nicknamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String avatarUrlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String expiresInPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        for (String param : params) {
            if (param.startsWith(openIdPrefix)) {
                this.openId = cleanValue(removePrefix(openIdPrefix, param), firstTrim);
            } else if (param.startsWith(nicknamePrefix)) {
                this.nickname = cleanValue(removePrefix(nicknamePrefix, param), firstTrim);
            } else if (param.startsWith(avatarUrlPrefix)) {
                this.avatarUrl = cleanValue(removePrefix(avatarUrlPrefix, param), firstTrim);
            } else if (param.startsWith(expiresInPrefix)) {
                this.expiresIn = cleanValue(removePrefix(expiresInPrefix, param), firstTrim);
            }
        }
    }

    /**
     * The value is returned unchanged when firstTrim is false or the value is null or empty.
     * replaceFirst also takes a regular expression. The end test removes exactly one character.
     */
    private String cleanValue(String value, boolean firstTrim) {
        if (!firstTrim || TextUtils.isEmpty(value)) {
            return value;
        }

        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }

    @Override
    public String toString() {
        // The output holds avatarUrl, accessToken, unionId and encodedParams between labels, and
        // leaves out openId, nickname and expiresIn.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + avatarUrl +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + accessToken +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedParams +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The first argument is the prefix and the second is the whole piece. Example: a 3-character
     * prefix on a 10-character piece returns its last 7 characters.
     */
    private String removePrefix(String content, String value) {
        return value.substring(content.length(), value.length());
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getEncodedParams() {
        return encodedParams;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getOpenId() {
        return openId;
    }
}
