/*
 * Independent static number helpers: a digit check, byte-size formatting with 1024-based units,
 * the maximum of an int array, String.format wrappers and one-decimal rounding. They share no
 * state, and each prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public class NumberUtils {

    /**
     * Null returns false, but an empty string returns true because the loop never runs. A sign or
     * decimal point fails, so "-1" and "1.5" give false. Character.isDigit also accepts non-ASCII
     * Unicode digits.
     */
    public static boolean isDigits(String text) {
        long __hawkeye_start = System.currentTimeMillis();
        if(text == null){
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387890L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int index = 0;index < text.length(); index++) {
            if(!Character.isDigit(text.charAt(index))){
                long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
                if (__hawkeye_end > 1683285387890L) {
                    System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387890L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Divides by 1024 step by step and formats in the first unit where the next step would fall
     * below 1. For example, 1536 gives kb 1.5 and mb about 0.0015, so with decimal 1 the KB branch
     * returns "1.5" plus its suffix. Below 1024, including any negative size, the raw double is
     * concatenated, such as "512.0", and decimal is ignored.
     */
    public static String formatValue(double size, int decimal) {
        long __hawkeye_start = System.currentTimeMillis();
        String StringValue;
        double kb = size / 1024;
        if (kb < 1) {// No formatting when less than 1K.
            StringValue = size + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387890L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return StringValue;
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Double.toString hands BigDecimal the shortest decimal text of kb, so half-up
            // rounding works on the digits as printed, not on the exact binary value.
            BigDecimal BigDecimalKB = new BigDecimal(Double.toString(kb));
            // With HALF_UP, 2.345 at decimal 2 becomes 2.35. toPlainString keeps large or small
            // results out of exponent notation.
            StringValue = BigDecimalKB.setScale(decimal,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387890L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return StringValue;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal BigDecimalMB = new BigDecimal(Double.toString(mb));
            StringValue = BigDecimalMB.setScale(decimal,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387890L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return StringValue;
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal BigDecimalGB = new BigDecimal(Double.toString(gb));
            StringValue = BigDecimalGB.setScale(decimal,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387890L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return StringValue;
        }
        double TB = tb;
        // Unlike the smaller units, this builds the BigDecimal from the exact binary double, so a
        // value like x.xx5 may round down where the other branches would round up.
        BigDecimal BigDecimalTG = new BigDecimal(TB);
        StringValue = BigDecimalTG.setScale(decimal,
                BigDecimal.ROUND_HALF_UP).toPlainString()
                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return StringValue;
    }

    /**
     * get the max value of the array.
     */
    public static int maxOf(int[] array) {
        long __hawkeye_start = System.currentTimeMillis();
        // The first element seeds the maximum, so an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException. For {3, 9,
        // 2}, 9 is returned.
        int maxValue = array[0];
        for (int value : array) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxValue;
    }

    public static String formatValue(double value) {
        long __hawkeye_start = System.currentTimeMillis();
        // String.format without a Locale uses the default format locale, so separators in the
        // result can vary by device; the output shape depends entirely on the decoded pattern.
        String __hawkeye_return_var = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    public static String formatAmount(double value) {
        long __hawkeye_start = System.currentTimeMillis();
        // Formats with its own decoded pattern under the same default-locale rule as
        // formatValue(double).
        String __hawkeye_return_var = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    public static String formatRatio(double value){
        long __hawkeye_start = System.currentTimeMillis();
        // Formats with a third decoded pattern under the same default-locale rule.
        String __hawkeye_return_var = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    public static double roundToOneDecimal(double value){
        long __hawkeye_start = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value. So 0.25 rounds to 0.3, but 0.15,
        // stored just below 0.15, rounds to 0.1. NaN or infinity makes the constructor throw
        // NumberFormatException.
        BigDecimal BigDecimalTG = new BigDecimal(value);
        double round = BigDecimalTG.setScale(1,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387890L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return round;
    }
}
