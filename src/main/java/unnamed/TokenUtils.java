/*
 * Derives small integer slots from the final characters of a token and matches the current user's
 * slot against a list of groups. charToSlot maps a character to a value from 1 to 8 for characters
 * up to lowercase letters, and currentGroupCode applies it to the token from the API service.
 * buildToken searches a 41-number block for a value whose last hex digit falls in a requested
 * slot.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.vipgift.StringDecoder;

public class TokenUtils {
    // 检测不到
    public static final int NOT_FOUND = -1;

    /**
     * The token is split into a slot and a block number k, and block k covers (k-1)*41 to
     * (k-1)*41+40. For slot 3 and k 2, 41 (hex 29) gives slot 2, then 42 (hex 2a) gives slot 3, so
     * the result is the current millis followed by "2a". Any parse failure returns "".
     */
    public static String buildToken(String token) {

        String result = "";

        try {

            String[] ts = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int num = Integer.parseInt(ts[0]);
            int k = Integer.parseInt(ts[1]);
            int min = (k - 1)*41;
            int max = min + 40;
            String temp;
            int cn;

            while (min <= max) {
                temp = Integer.toHexString(min);
                cn = charToSlot(temp.charAt(temp.length() - 1));
                if (cn == num) {
                    result = System.currentTimeMillis()+temp;
                    break;
                }
                min++;
            }

        } catch (Exception e) { }

        return result;
    }

    public static String buildFullToken(String token) {
        // Joins lastCharValue and checksumValue with a decoded separator.
        return lastCharValue(token) + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksumValue(token);
    }

    public static int currentGroupCode() {

        String token = ComponentHub.ApiProvider.getInstance().getService().getToken();

        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            return charToSlot(token.charAt(token.length()-1));
        } else {
            return NOT_FOUND;
        }
    }

    public static int lastCharValue(String token) {
        if (!TextUtils.isEmpty(token) && token.length() >= 1)
            return charToSlot(token.charAt(token.length()-1));

        // 777 is returned for a null or empty token.
        return 777;
    }

    public static int charToSlot(char c) {
        // Lowercase letters are shifted so that 'a' to 'f' become 10 to 15; then 'f' gives slot 8,
        // '0' gives slot 1 and '8' gives slot 1.
        if ((int)c >= 97) {
            c = (char) ((int)c - 87);
        }

        int result = 1;

        try {
            result = 1 + (int)c % 8;
        } catch (Exception e) { }

        return result;
    }

    public static int checksumValue(String token) {
        try {
            if (!TextUtils.isEmpty(token) && token.length() >= 3) {
                char a = token.charAt(token.length() - 3);
                char b = token.charAt(token.length() - 2);
                char c = token.charAt(token.length() - 1);
                // Example: a token ending in "02a" gives 0*256 + 2*16 + 10 = 42, and 42 / 41 + 1 =
                // 2. Inputs from 0 to 4095 map to 1 to 100.
                return ((hexDigitValue(a)*256) + (hexDigitValue(b)*16) + hexDigitValue(c))/41 + 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    public static int hexDigitValue(char c) {

        // Only lowercase letters are shifted, and digits give their own value because '0' is char
        // 48, which is 0 mod 16.
        if ((int)c >= 97) {
            c = (char) ((int)c - 87);
        }

        int result = 1;

        try {
            result = (int)c % 16;
        } catch (Exception e) { }

        return result;
    }

    /**
     * Returns true when any entry of the split list equals the current group code in decimal; with
     * no token, the code is "-1".
     */
    public static boolean containsCurrentGroup(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        boolean result = false;
        String current = String.valueOf(currentGroupCode());
        try {
            String[] gs = groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String g : gs) {
                if (current.equals(g)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) { }
        return result;
    }
}
