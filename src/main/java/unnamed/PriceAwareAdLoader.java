/*
 * Base class for ad loaders that keeps one parsed bid price per loader and derives a price tag
 * from it. It also builds a report map and request parameters from the bidding record, and fills
 * the statistics bean with advertiser details read by reflection from a subclass-supplied bid
 * response. Call parsePrice before getPriceTag, since the tag depends on the stored price. Until a
 * price is parsed, the field holds MIN_POSITIVE_PRICE, which getPriceTag treats as "not yet
 * parsed" and answers with one of two tags chosen by isTargetProperty.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * A base class that handles price related logic.
 */
abstract class PriceAwareAdLoader extends AdLoader {

    /**
     * Returned by parsePrice for a null or empty string; negative so it can never clash with a
     * real parsed price of zero or more.
     */
    private static final double PRICE_UNKNOWN = -1.0;
    /**
     * Returned by parsePrice when the string is not a number, e.g. "abc" or " ".
     */
    private static final double PRICE_INVALID = -2.0;
    /**
     * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not the most negative one,
     * so it only works as a "never parsed" marker that no ordinary price equals.
     */
    private static final double MIN_POSITIVE_PRICE = Double.MIN_VALUE;

    /**
     * Shared between parsePrice, which writes it, and getPriceTag, which reads it; it is compared
     * by exact equality against the three constants.
     */
    private double price = MIN_POSITIVE_PRICE;

    public PriceAwareAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                              IAdListener listener,
                              AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, position, listener, params,sceneAdId);
    }

    /**
     * whether the position's property is the target one (5)
     */
    final boolean isTargetProperty() {
        long currentTimeMillis = System.currentTimeMillis();
        // property and PROPERTY_BIDDING come from AdLoader; the result also selects which bidding
        // record buildRequestParameters looks up.
        boolean isTarget = property == PROPERTY_BIDDING;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return isTarget;
    }

    /**
     * parse a string representation of price to primitive double type.
     * @param priceStr string price info
     * @return parsed price divided by 100, {@link #PRICE_UNKNOWN} or {@link #PRICE_INVALID}
     */
    final double parsePrice(String priceStr) {
        long currentTimeMillis = System.currentTimeMillis();
        //rule:
        //1. null or empty string, get price unknow
        //2. cannot be parsed as double,        invalid
        //3. otherwise the parsed value divided by 100
        if (priceStr == null || priceStr.isEmpty()) {
            // Overwrites any earlier price, so a later empty string resets the tag to the unknown
            // case.
            price = PRICE_UNKNOWN;
        } else {
            try {
                // Double.parseDouble trims surrounding whitespace, so " 250 " parses; an all-blank
                // string still throws and lands in the catch.
                price = Double.parseDouble(priceStr);
                // Example: "250" parses to 250.0 and is stored as 2.5; "0" gives 0.0, which
                // getPriceTag treats as an ordinary price, not as the marker.
                price = Double.valueOf(price / (double) 100);
            } catch (Exception e) {
                // Catching Exception also covers NumberFormatException, so a bad string never
                // escapes this method.
                price = PRICE_INVALID;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        // The value returned is the one just stored in the field, so later getPriceTag calls see
        // the same price.
        return this.price;
    }

    /**
     * get the tag of the price
     */
    final String getPriceTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Exactly one of three branches assigns the tag; PRICE_INVALID and every parsed price,
        // zero included, fall into the last branch.
        String priceTag = "";
        if (price == PRICE_UNKNOWN) {
            priceTag = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
        }else if (price == MIN_POSITIVE_PRICE) {
            // Only reached while the price is still the field's initial marker, i.e. parsePrice
            // has not been called on this loader.
            priceTag = isTargetProperty() ? com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})
                    : com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
        } else {
            priceTag = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return priceTag;
    }

    /**
     * whether calculate the ecpm from the price
     * @return whether calculate the ecpm from the price
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        // Always true for every subclass unless it overrides this method.
        return true;
    }

    /**
     * Nothing is reported when no listener is set.
     */
    protected void notifyShowFailed(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adListener != null) {
            // IAdListener2 receives the code and message wrapped in an ErrorInfo; a plain
            // IAdListener only gets the no-argument callback, so the error details are dropped.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map for a null loader rather than null, so callers can always iterate or
     * merge the result.
     */
    protected HashMap<String, Object> buildReportMap(AdLoader adLoader){
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String,Object> extMap = new HashMap<>();
        if (adLoader != null){
            // ECPM is scaled by 100 and truncated toward zero by the int cast: 2.5 becomes 250,
            // 2.555 becomes 255.
            extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), (int)(adLoader.getEcpm() * 100));
            // The source type string picks a numeric code under a single key: the six known types
            // map to 1, 2, 3, 4, 5 and 9, checked in order with the first match winning.
            String priceSrc = adLoader.getSource().getSourceType();
            if (com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)){
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 1);
            }else if (com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)){
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 2);
            }else if (com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)){
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 3);
            }else if (com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)){
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 4);
            }else if (com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)) {
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 5);
            }else if(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}).equals(priceSrc)) {
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 9);
            }else {
                // Any unmatched source type, including a null one, gets code 10.
                extMap.put(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), 10);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return extMap;
    }

    /**
     * Returns a new builder each call; with no bidding record it carries no custom extensions.
     */
    protected RequestParameters.Builder buildRequestParameters() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder ret = new RequestParameters.Builder();
        // The record is chosen by position type and by isTargetProperty, so bidding and
        // non-bidding positions read separate records.
        ArrayMap<String, String> anliankuo = BidRecordManager.getInstance().getRecord(positionType, isTargetProperty());
        AppLog.verbose(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + positionType
                + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + isTargetProperty()
                + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + positionId
                + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + (anliankuo != null ? anliankuo.toString() : ""));
        // Each of the four extensions copies one entry of the record; ArrayMap.get returns null
        // for a missing key, so an extension value can be null.
        if (anliankuo != null) {
            ret.addCustExt(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}),
                            anliankuo.get(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}),
                            anliankuo.get(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}),
                            anliankuo.get(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})))
                    .addCustExt(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}),
                            anliankuo.get(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})));

            // The whole record's text is kept as the request id in the statistics bean,
            // overwriting any earlier value.
            mStatisticsAdBean.setCsjRequestId(anliankuo.toString());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        // The caller finishes the builder; this method does not call build.
        return ret;
    }

    /**
     * Subclasses override this to supply the bid response object that setAdvertisersEvent reads by
     * reflection; the default has no response.
     */
    protected  Object getBidResponse()  throws  Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        // A null result makes setAdvertisersEvent skip reflection and store null advertiser
        // details.
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null if getBidResponse throws, so a failing override is only logged and the method
        // goes on with empty details.
        Object responseFromAdmOrQmBidder = null;
        try {
            responseFromAdmOrQmBidder = getBidResponse();
        } catch (Throwable th) {
            AppLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        String csjAppName = null;
        String csjDescription = null;
        String csjTitle = null;
        String csjPackageName = null;
        String csjDevName = null;
        if (responseFromAdmOrQmBidder != null) {

            // Six fields are read by name from the response; each value is kept only if it is a
            // String, otherwise the matching local stays null.
            ReflectUtils admOrQmBidder = ReflectUtils.reflect(responseFromAdmOrQmBidder);
            Object title = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();
            Object subtitle = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();
            Object advertiser = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();
            Object packageName = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();
            Object developer = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();
            // This value is only logged, never stored in the statistics bean.
            Object extraValue = admOrQmBidder.field(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).get();

            if (title instanceof String) {
                csjTitle = (String) title;
            }
            if (subtitle instanceof String) {
                csjDescription = (String) subtitle;
            }
            if (advertiser instanceof String) {
                csjAppName = (String) advertiser;
            }
            if (packageName instanceof String) {
                csjPackageName = (String) packageName;
            }
            if (developer instanceof String) {
                csjDevName = (String) developer;
            }
            AppLog.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + csjTitle
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + csjDescription
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + csjAppName
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + csjPackageName
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + csjDevName
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + extraValue);

        }

        //收集广告信息
        mStatisticsAdBean.setAdAppName(csjAppName);
        // These setters, together with setAdAppName above, run whether or not a response was
        // found, so earlier values in the bean are replaced by null when there is none.
        mStatisticsAdBean.setAdAppDeveloperName(csjDevName);
        mStatisticsAdBean.setAdAppPackageName(csjPackageName);
        mStatisticsAdBean.setAdDesc(csjDescription);
        mStatisticsAdBean.setAdTitle(csjTitle);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a multi-line dump of the object's own fields; object must not be null, since getClass
     * is called on it straight away.
     */
    protected String describeObject(Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> objectClass = object.getClass();
        StringBuilder sb = new StringBuilder();
        // If the system property is unset, getProperty returns null and the StringBuilder appends
        // the text "null" where line breaks would go.
        String separator = System.getProperty(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        sb.append(objectClass.getName());
        sb.append(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        sb.append(separator);
        // deal with the class's declared fields
        Field[] fields = objectClass.getDeclaredFields();
        // getDeclaredFields covers only the runtime class's own fields, static ones included, and
        // skips inherited fields.
        for (Field field : fields) {
            //set accessible
            field.setAccessible(true);
            // get name
            sb.append("  ");
            sb.append(field.getName());
            sb.append(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            // Stays null when the read fails, so the dump shows "null" for that field instead of
            // stopping.
            Object value = null;
            try {
                //add value
                value = field.get(object);
            } catch (IllegalAccessException illegalAccessException) {
                //skip
            }
            // Each field becomes one line: two spaces, the name, a fixed separator text, the
            // value's string form, then the line separator.
            sb.append(value);
            sb.append(separator);
        }
        // A closing text is appended after the last field line.
        String result = sb.append(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388726L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
