/*
 * Static numeric helpers built on BigDecimal. The double variants pass each value through
 * Double.toString, so arithmetic works on the shortest decimal form of the double rather than its
 * exact binary value. The string variants parse with new BigDecimal(String) and throw
 * NumberFormatException on bad input. Scaled variants round HALF_UP and reject a negative scale.
 * The class also provides count shortening, DecimalFormat formatting with decoded patterns, and
 * inclusive random integers; its only shared state is the DEFAULT_SCALE constant.
 */
package com.syvetor.drama.util;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtils {
    /**
     * 提供精确加法运算的方法 add
     */
    /**
     * 将两个数相加
     */
    public static double addDouble(double e, double a) {
        // Double.toString turns 0.1 into "0.1", so addDouble(0.1, 0.2) returns 0.3 rather than
        // 0.30000000000000004.
        BigDecimal eb = new BigDecimal(Double.toString(e));
        BigDecimal ab = new BigDecimal(Double.toString(a));
        return eb.add(ab).doubleValue();
    }

    /**
     * 提供精确减法运算的方法 subtract
     */
    /**
     * 将两个数相减
     */
    public static double subtractDouble(double e, double a) {
        // For example, subtractDouble(1.0, 0.9) gives 0.1, where plain double subtraction gives
        // 0.09999999999999998.
        BigDecimal eb=new BigDecimal(Double.toString(e));
        BigDecimal ab=new BigDecimal(Double.toString(a));
        return eb.subtract(ab).doubleValue();
    }

    /**
     * 提供精确乘法运算的方法 multiply
     */
    /**
     * 将两个数相乘
     */
    public static double multiplyDouble(double e, double a) {
        // For example, 1.1 times 3.0 gives exactly 3.30 and returns 3.3, where plain double
        // multiplication gives 3.3000000000000003.
        BigDecimal eb=new BigDecimal(Double.toString(e));
        BigDecimal ab=new BigDecimal(Double.toString(a));
        return eb.multiply(ab).doubleValue();
    }

    // 数量格式化：不足 10000 原样显示，否则除以 10000 并保留一位小数
    public static String formatCount(long count) {
        // Zero and negative counts both return the same decoded constant rather than a number.
        if (count <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // For example, 9999 returns "9999".
        if (count  < 10000) {
            return String.valueOf(count );
        } else {
            // For example, 12345 becomes 1.2345, rounds to 1.2 and yields "1.2" plus the decoded
            // suffix, and 10000 yields "1.0". From 10^11 upward the quotient reaches 10^7, and the
            // double's string form switches to scientific notation such as "1.0E7".
            double countInTenThousands = count  / 10000.0;
            return new BigDecimal(countInTenThousands).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String multiplyScaledString(String e, String a, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal eb = new BigDecimal(e);
        BigDecimal ab = new BigDecimal(a);
        BigDecimal result = eb.multiply(ab);
        // For example, ("0.125", "1", 2) returns "0.13". BigDecimal.toString switches to exponent
        // form for small results with a scale above 6, for example 0 at scale 10 prints "0E-10".
        return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // ===== BigDecimal 直接运算 =====

    /**
     * BigDecimal 精确加法
     */
    public static BigDecimal addBigDecimal(String e, String a) {
        // Exact, with the larger input scale kept: "1.10" plus "2.5" gives 3.60.
        return new BigDecimal(e).add(new BigDecimal(a));
    }

    /**
     * BigDecimal 精确减法
     */
    public static BigDecimal subtractBigDecimal(String e, String a) {
        return new BigDecimal(e).subtract(new BigDecimal(a));
    }

    /**
     * BigDecimal 精确乘法
     */
    public static BigDecimal multiplyBigDecimal(String e, String a) {
        // The result scale is the sum of the input scales: "1.5" times "2.25" gives 3.375.
        return new BigDecimal(e).multiply(new BigDecimal(a));
    }

    /**
     * double 精度保留
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Going through Double.toString makes 2.675 at scale 2 round to 2.68; new
        // BigDecimal(2.675) would see 2.67499... and give 2.67.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * double 精度乘法并保留指定小数位
     */
    public static double multiplyScaled(double e, double a, int scale) {
        BigDecimal eb = new BigDecimal(Double.toString(e));
        BigDecimal ab = new BigDecimal(Double.toString(a));
        BigDecimal result = eb.multiply(ab);
        // The exact product becomes a double before rounding, and roundDouble also performs the
        // negative-scale check.
        return roundDouble(result.doubleValue(), scale);
    }

    /**
     * BigDecimal 除法并保留指定小数位
     */
    public static double divideScaled(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal ab = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        // A zero divisor throws ArithmeticException. For example, (1, 3, 2) gives 0.33.
        BigDecimal result = ab.divide(bb, scale, java.math.RoundingMode.HALF_UP);
        return result.doubleValue();
    }

    /**
     * BigDecimal 带缩放的加法
     */
    public static String addScaled(String aStr, String bStr, int scale) throws IllegalAccessException {
        // Unlike the other scaled methods, a negative scale raises the checked
        // IllegalAccessException, so callers must catch or declare it.
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = new BigDecimal(aStr);
        BigDecimal b = new BigDecimal(bStr);
        return a.add(b).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * BigDecimal 带缩放的减法
     */
    public static String subtractScaled(String aStr, String bStr, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = new BigDecimal(aStr);
        BigDecimal b = new BigDecimal(bStr);
        return a.subtract(b).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * BigDecimal 除法，保留默认小数位
     */
    public static String divideString(String a, String b) {
        // The literal 10 matches DEFAULT_SCALE. Small quotients print in exponent form; for
        // example, "1" divided by "100000000" gives "1.00E-8".
        return DecimalUtils.divideScaledString(a, b, 10);
    }

    private static final int DEFAULT_SCALE = 10; // 定义默认的小数点位数

    /**
     * For example, 10 divided by 4 gives 2.5.
     */
    public static double divideDouble(double v1, double v2) {
        // 调用带有小数位数参数的除法方法，并指定默认的小数位数
        return divideScaled(v1, v2, DecimalUtils.DEFAULT_SCALE);
    }

    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // HALF_UP rounds away from zero on ties: "2.345" gives "2.35" and "-2.345" gives "-2.35".
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    // BigDecimal 除法并指定小数位（用于最终显示）
    public static String divideScaledString(String aStr, String bStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = new BigDecimal(aStr);
        BigDecimal b = new BigDecimal(bStr);
        // A zero divisor throws ArithmeticException.
        return a.divide(b, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 针对 String 类型参数的余数方法，返回结果保留指定的小数位数
     * @param aStr 被除数的字符串
     * @param bStr 除数的字符串
     * @param scale 保留的小数位数
     * @return 返回余数的字符串
     */
    public static String remainderString(String aStr, String bStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal a = new BigDecimal(aStr);
        BigDecimal b = new BigDecimal(bStr);
        // The remainder takes the dividend's sign: ("-7", "3", 0) gives "-1", and ("7.5", "2", 1)
        // gives "1.5".
        return a.remainder(b).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal remainderBigDecimal(BigDecimal v1, BigDecimal v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v1.remainder(v2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static boolean isGreaterThan(String v1, String v2) {
        BigDecimal a = new BigDecimal(v1);
        BigDecimal b = new BigDecimal(v2);
        // compareTo ignores scale, so "2.0" is not greater than "2".
        return a.compareTo(b) > 0;
    }

    /**
     * The exact sum becomes a double before formatting, and DecimalFormat rounds HALF_EVEN by
     * default, not HALF_UP.
     */
    public static String addFormatted(String str1, String str2) {
        BigDecimal bd1 = new BigDecimal(str1);
        BigDecimal bd2 = new BigDecimal(str2);

        // BigDecimal 进行加法操作
        BigDecimal sum = bd1.add(bd2);

        // 配置 DecimalFormat
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 格式化结果
        return df.format(sum.doubleValue());
    }

    /**
     * Only NumberFormatException is caught; a null argument makes Double.parseDouble throw
     * NullPointerException, which propagates. Leading and trailing whitespace is trimmed before
     * parsing.
     */
    public static String formatParsed(String str) {
        try {
            // 将字符串转为 double 类型
            double value = Double.parseDouble(str);
            // 创建一个 DecimalFormat 实例
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 对 double 数字进行格式化
            return df.format(value);
        } catch (NumberFormatException e) {
            // 如果字符串不能被解析为数字，返回空字符串
            return "";
        }
    }

    /**
     * A new DecimalFormat is built on each call, so no formatter instance is shared between
     * callers.
     */
    public static String formatDecimal(double value) {
        // 创建 DecimalFormat 对象，并设置格式模式
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 格式化数字并返回结果
        return df.format(value);
    }

    public static String formatNumber(double value) {
        return formatDecimal(value);
    }
    /**
     * Math.random is in [0, 1), so when i is at most k the cast yields one of k - i + 1 values,
     * for example 3, 4 or 5 for (3, 5).
     */
    public static int randomInRange(int i, int k) {
        if (k == i) return k;
        return (int) (Math.random() * (k - i + 1) + i);
    }

    /**
     * Returns a value from 0 to max inclusive.
     */
    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }
}
