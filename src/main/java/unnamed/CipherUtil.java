/*
 * Wraps the CipherCore byte transforms and adds Base64 text handling on top. encryptToBase64 turns
 * the string into bytes, encrypts them and Base64-encodes the result, and decryptFromBase64 undoes
 * those steps in reverse order. Both string conversions take their charset name from
 * StringDecoder.decode, so the two directions must agree for text to round-trip. Each method times
 * itself with System.currentTimeMillis.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CipherUtil {
	public static byte[] encrypt(byte[] data){
		long start = System.currentTimeMillis();
		// Encryption calls transform with mode 1, while decrypt calls restore, which takes no mode
		// argument.
		byte[] bs = CipherCore.transform(data, 1);
		long end = System.currentTimeMillis() - start;
		if (end>1683285387521L) {
			System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return bs;
	}
	
    public static byte[] decrypt(byte[] data){
    	long start = System.currentTimeMillis();
		byte[] bs = CipherCore.restore( data);
		long end = System.currentTimeMillis() - start;
		if (end>1683285387521L) {
			System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		
		return bs;
	}
    
    public static String encryptToBase64(String data) { 
    	long start = System.currentTimeMillis();
        String result = null;
        try {
            // If the charset name is unsupported, getBytes throws, the catch prints the stack
            // trace, and the method returns null.
            result = Base64.encodeToString(encrypt(data.getBytes(StringDecoder.decode(new byte[]{},new byte[]{} ))),Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis() - start;
		if (end>1683285387521L) {
			System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
        return result;
    }
    
    public static String decryptFromBase64(String data) { 
    	long start = System.currentTimeMillis();
        String result = null;
        try {
            // Base64.DEFAULT matches the flag used when encoding, so the line breaks it inserts
            // are accepted here.
            result = new String(decrypt(Base64.decode(data,Base64.DEFAULT)),StringDecoder.decode(new byte[]{},new byte[]{} ));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis() - start;
		if (end>1683285387521L) {
			System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
        return result;
    }
    public static void main(String[] args) {
    	long start = System.currentTimeMillis();
    	String key = StringDecoder.decode(new byte[]{},new byte[]{} );
		// A charset failure inside decryptFromBase64 makes this print null instead of throwing.
		System.out.println( CipherUtil.decryptFromBase64(key));
		long end = System.currentTimeMillis() - start;
		if (end>1683285387521L) {
			System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
