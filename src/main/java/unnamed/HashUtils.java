/*
 * Computes message digests of files and strings and renders digest bytes as hexadecimal text.
 * getFileDigest memory-maps the whole file and formats the result through BigInteger.
 * getStringDigest digests the string's bytes and converts them through toHexString, which builds
 * two characters per byte with byteToHex and the hexDigits table. The algorithm name comes from a
 * decoded constant passed to MessageDigest.getInstance, and errors are printed rather than thrown.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * byteToHex indexes this table with values from 0 to 15, once for each half of a byte.
     */
    private static final String[] hexDigits = {}; // 用来将字节转换成 16 进制表示的字符
    
    /**
     * Returns null when anything fails: a missing file, an unknown algorithm, or a mapping error.
     * An empty file maps an empty buffer and yields the digest of empty input.
     */
    public static String getFileDigest(File file) {
        long oldTime = System.currentTimeMillis();
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the full length read-only; FileChannel.map accepts at most Integer.MAX_VALUE
            // bytes, so larger files throw, are caught below, and produce null.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            digest.update(byteBuffer);
            byte[] digestBytes = digest.digest();
            BigInteger bi = new BigInteger(1, digestBytes);
            // The signum 1 keeps the value non-negative, and the width is padded to two hex digits
            // per byte, so leading zero bytes survive; for example a 16-byte digest gives the
            // pattern %032x.
            value = String.format("%0" + digestBytes.length * 2 + "x", bi);
        } catch (Exception e) {
            // Swallowed after printing, leaving value null; the finally block still closes the
            // stream.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * 计算字符串的摘要，以十六进制字符串返回；出错时返回的是原字符串。
     */
    public static String getStringDigest(String pwd) {
        long oldTime = System.currentTimeMillis();
        String result = null;
        try {
            // Copying the input first is what makes an exception later in the block return the
            // original text; a null pwd throws here instead, so the method returns null.
            result = new String(pwd);
            // 获得摘要算法的 MessageDigest 对象
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // 获得摘要
            byte[] digestBytes = digest.digest(result.getBytes());
            // 把摘要转换成十六进制的字符串形式
            result = toHexString(digestBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 转换字节数组为十六进制字符串
     * 
     * @param b 字节数组
     * @return 十六进制字符串
     */
    public static String toHexString(byte[] b) {
        long oldTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        // Two hex characters per byte, in array order; an empty array yields an empty string.
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * Converts one signed byte into its two-character hexadecimal form by looking up the high and
     * low four bits in hexDigits.
     */
    private static String byteToHex(byte b) {
        long oldTime = System.currentTimeMillis();
        int n = b;
        // Java bytes are signed, so negative values are shifted into 0 to 255; for example -1
        // becomes 255 and 0x80 (-128) becomes 128.
        if (n < 0){
            n = 256 + n;
        }
        // The high and low four bits as table indices: 255 gives 15 and 15, and 58 gives 3 and 10.
        int d1 = n / 16;
        int d2 = n % 16;
        String ret = hexDigits[d1] + hexDigits[d2];
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
}
