/*
 * Encodes the trailing hex digits of a timestamp string as a checksum and a block number, and
 * turns such a code back into a timestamp-prefixed hex string. composeCode joins getTailChecksum
 * and getIndex around a decoded delimiter, and buildCode splits on a delimiter decoded with the
 * same arguments before searching the named block.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

public class HexCodeUtils {

    // Searches the given block of 41 values for one whose last hex digit has the given checksum
    public static String buildCode(String code) {
        String result = "";
        try {
            String[] split = code.split(StringDecoder.decode(new byte[] {},
                    new byte[]{}));
            // Input with fewer than two parts or non-numeric text throws, and the catch returns
            // the empty result.
            int tail = Integer.parseInt(split[0]);
            int block = Integer.parseInt(split[1]);
            // Block 13 spans 492 to 532, and 0x1ec gives checksum 5 there. Any 41 consecutive
            // values include every last hex digit, so each tail from 1 to 8 finds a match.
            int start = (block - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hexString = Integer.toHexString(i);
                char last = hexString.charAt(hexString.length() - 1);
                if (charChecksum(last) == tail) {
                    return System.currentTimeMillis() + hexString;
                }
            }
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    public static String composeCode(String timestamp) {
        return getTailChecksum(timestamp) + StringDecoder.decode(new byte[] {},
                new byte[]{}) + getIndex(timestamp);
    }

    public static int getTailChecksum(String timestamp) {
        if (TextUtils.isEmpty(timestamp) || timestamp.length() < 1) {
            // 777 lies outside charChecksum's range, so buildCode can never match it.
            return 777;
        }

        char lastChar = timestamp.charAt(timestamp.length() - 1);
        return charChecksum(lastChar);
    }

    public static int charChecksum(char ch) {
        // Letters 'a' to 'f' become 10 to 15 and digits keep their character codes. One plus the
        // code mod 8 always lies in 1 to 8, so 'c' gives 5 and '0' gives 1.
        if (ch >= 0x61) ch -= 0x61 - 0x0A;
        int checksum = 1;
        try {
            checksum += ch % 0x08;
        } catch (Exception ignored) {
        }
        return checksum;
    }

    // Block number (of 41 values each) of the last three hex digits
    public static int getIndex(String timestamp) {
        try {
            if (TextUtils.isEmpty(timestamp) || timestamp.length() < 3) {
                return 1;
            }

            char e1 = timestamp.charAt(timestamp.length() - 3);
            char e2 = timestamp.charAt(timestamp.length() - 2);
            char e3 = timestamp.charAt(timestamp.length() - 1);

            int digit1 = hexDigitValue(e1);
            int digit2 = hexDigitValue(e2);
            int digit3 = hexDigitValue(e3);

            int totalValue = digit1 * 0x100 + digit2 * 0x10 + digit3;
            // Three hex digits span 0 to 4095, so blocks run from 1 to 100. For example "1f4" is
            // 500, and 500/41 is 12, giving block 13.
            int block = totalValue / 0x29 + 1;
            return block;
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int hexDigitValue(char c) {
        int n = c;
        if (n >= 0x61) n -= 0x61 - 0x0A;
        int v = 1;
        try {
            v = n % 0x10;
        } catch (Exception ignored) {
        }
        return v;
    }

}
