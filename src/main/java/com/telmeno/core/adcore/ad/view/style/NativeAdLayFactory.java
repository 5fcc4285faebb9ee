/*
 * Picks and constructs the renderer object for a native or interaction ad from an integer style
 * code, the Android context and the parent view group the renderer is built for. For each ad kind
 * a short entry method forwards to a longer overload with the banner check switched on. That
 * overload first asks whether the ad controller has any banner content, meaning image URLs or an
 * ad view, and when it has none returns the no-banner layout whatever the style code is. Otherwise
 * a switch maps the style code to one concrete renderer class, and unmatched codes fall to a
 * default layout. Nothing is cached or shared, so each call builds a new renderer.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BaseNativeAdController;

/**
 * Stateless holder of static factory methods; every method works only from its arguments, so calls
 * can be made in any order and from any caller that has a context and parent ready.
 */
public class NativeAdLayFactory {

    /**
     * Native-ad entry point that always passes hasBanner as true, so a controller with no images
     * and no ad view gets NativeAdStyleNoneBanner even if the style code names a richer layout.
     * Callers that want the style code honoured regardless of banner content must call the
     * five-argument overload with false.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, BaseNativeAdController<?> config){
        long startTime = System.currentTimeMillis();
        // The result is returned unchanged from the overload; this wrapper adds no selection logic
        // of its own.
        INativeAdRender render = getNativeAdRender(style, context,parent,config,true);
        long escapeTime = System.currentTimeMillis() - startTime;
        if(escapeTime > 1683285387815L) {
            System.out.println(escapeTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return render;
    }


    /**
     * Chooses the native renderer in two stages: the banner-content check, then the style switch,
     * and each branch constructs its renderer with the same context and parent it was given. The
     * config argument may be null; in that case the banner check is skipped and only style 4 looks
     * at config again, where null leads to the single-image fallback.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, BaseNativeAdController<?> config, boolean hasBanner){
        long s = System.currentTimeMillis();
        // The null check on config comes before isBannerEmpty because that helper dereferences
        // config without guarding it. Worked case: hasBanner true, config with an empty image list
        // and a null ad view gives isBannerEmpty true, so style 37 would still return
        // NativeAdStyleNoneBanner here and never reach the switch.
        if (hasBanner && config!=null && isBannerEmpty(config)){
            NativeAdStyleNoneBanner nativeAdStyleNoneBanner =  new NativeAdStyleNoneBanner(context, parent);
            long e = System.currentTimeMillis() - s;
            if(e > 1683285387815L) {
                System.out.println(e + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return nativeAdStyleNoneBanner;
        }
        // Codes are matched exactly; class numbers in the renderer names do not follow the codes,
        // for example code 1 gives NativeAdStyle2 and code 11 gives NativeAdStyle6, so a new
        // mapping must be checked against this table rather than inferred from names.
        switch (style){
            // Code 1 is the only code in this switch that yields NativeAdStyle2.
            case 1:{
                NativeAdStyle2 r = new NativeAdStyle2(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // NativeAdStyle3 is reached both from code 3 directly and from code 4 when there are
            // too few images, so changes to that class affect both codes.
            case 3:{
                NativeAdStyle3 r = new NativeAdStyle3(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 11:{
                NativeAdStyle6 r = new NativeAdStyle6(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 14:{
                NativeAdStyle8 r = new NativeAdStyle8(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Code 15 selects the same no-banner layout that the banner check returns, letting a
            // caller request it explicitly even when images or an ad view exist, or when hasBanner
            // is false.
            case 15:{
                NativeAdStyleNoneBanner r = new NativeAdStyleNoneBanner(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 13:{
                NativeAdStyle7 r = new NativeAdStyle7(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Code 4 is the only branch whose result depends on config content. Worked cases:
            // three image URLs gives size 3 > 1 and NativeAdStyle4; exactly one URL gives size 1,
            // not greater than 1, so NativeAdStyle3; a null config or a null URL list also gives
            // NativeAdStyle3.
            case 4:{
                // multi-image layout only when more than one image is available
                if(config!=null && config.getImageUrls()!=null && config.getImageUrls().size() > 1){
                    NativeAdStyle4 r = new NativeAdStyle4(context, parent);
                    long e = System.currentTimeMillis() - s;
                    if(e > 1683285387815L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return r;
                }else{
                    // Fallback for code 4; this also covers the case where config is non-null but
                    // its image list is empty, when hasBanner was false and the earlier banner
                    // check did not run.
                    NativeAdStyle3 r =  new NativeAdStyle3(context, parent);
                    long e = System.currentTimeMillis() - s;
                    if(e > 1683285387815L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return r;
                }
            }
            // Code 10 maps to NativeAdStyle5; the codes between 4 and 10 and between 15 and 21
            // have no case and reach the default layout.
            case 10:{
                NativeAdStyle5 r = new NativeAdStyle5(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Codes 22 and 21 share NativeAdStyle10 and differ only in the extra integer passed to
            // its constructor, 2 for code 22 and 3 for code 21, so the meaning of that argument
            // lies in NativeAdStyle10 itself.
            case 22:{
                NativeAdStyle10 r = new NativeAdStyle10(context, parent,2);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 21:{
                NativeAdStyle10 r = new NativeAdStyle10(context, parent,3);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Codes 23 and 24 follow the same pattern with NativeAdStyle11, passing 2 for code 23
            // and 3 for code 24; note the order is reversed compared with the NativeAdStyle10 pair
            // above.
            case 23:{
                NativeAdStyle11 r = new NativeAdStyle11(context, parent,2);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 24:{
                NativeAdStyle11 r = new NativeAdStyle11(context, parent,3);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Codes 34 through 49 form a contiguous run where each code gets its own class,
            // NativeAdStyle12 up to NativeAdStyle27, each built with context and parent only.
            case 34: {
                NativeAdStyle12 r = new NativeAdStyle12(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 35:{
                NativeAdStyle13 r = new NativeAdStyle13(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 36:{
                NativeAdStyle14 r = new NativeAdStyle14(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 37:{
                NativeAdStyle15 r = new NativeAdStyle15(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 38:{
                NativeAdStyle16 r = new NativeAdStyle16(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 39:{
                NativeAdStyle17 r = new NativeAdStyle17(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 40:{
                NativeAdStyle18 r = new NativeAdStyle18(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 41:{
                NativeAdStyle19 r = new NativeAdStyle19(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 42:{
                NativeAdStyle20 r = new NativeAdStyle20(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 43:{
                NativeAdStyle21 r = new NativeAdStyle21(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 44:{
                NativeAdStyle22 r = new NativeAdStyle22(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 45:{
                NativeAdStyle23 r = new NativeAdStyle23(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 46:{
                NativeAdStyle24 r = new NativeAdStyle24(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 47:{
                NativeAdStyle25 r = new NativeAdStyle25(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 48:{
                NativeAdStyle26 r = new NativeAdStyle26(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 49:{
                NativeAdStyle27 r = new NativeAdStyle27(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Codes 56 and 57 continue the numbered classes with NativeAdStyle28 and
            // NativeAdStyle29, while code 55 between them maps to a separately named class.
            case 56: {
                NativeAdStyle28 r = new NativeAdStyle28(context, parent);
                long e = System.currentTimeMillis() - s;
                if (e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            case 57:{
                NativeAdStyle29 r = new NativeAdStyle29(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Code 55 is the only code that selects NativeAdStyleLock2.
            case 55:{
                NativeAdStyleLock2 r = new NativeAdStyleLock2(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return r;
            }
            // Any code without a case, including negative values, zero, 2, 5 to 9, 12 and 50 to
            // 54, lands here and gets NativeAdStyle1, so an unrecognised style still produces a
            // usable renderer instead of null or an exception.
            default:{
                NativeAdStyle1 r = new NativeAdStyle1(context,parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        }

    }

    /**
     * Returns true only when the controller has neither a non-empty list of image URLs nor a
     * non-null ad view; either one alone is enough to count as banner content. Callers must pass a
     * non-null config, which both factory overloads ensure before calling it.
     */
    private static boolean isBannerEmpty(BaseNativeAdController<?> config){
        // Starts from "empty" and each found source of banner content clears the flag.
        boolean isEmpty = true;
        long s = System.currentTimeMillis();
        // Both the null case and the zero-length case of getImageUrls count as no images;
        // getImageUrls is called twice, so the answer assumes it returns the same list both times.
        if (config.getImageUrls()!=null && !config.getImageUrls().isEmpty()){
            isEmpty = false;
        }
        // The ad view is consulted only when no image URLs were found, so a controller with images
        // is judged non-empty without calling getAdView. Worked case: an empty URL list with a
        // non-null ad view gives false.
        if(isEmpty){
            if(config.getAdView()!=null){
                isEmpty = false;
            }
        }
        long e = System.currentTimeMillis() - s;
        if(e > 1683285387815L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True here sends both factories to their no-banner renderer when hasBanner is set.
        return isEmpty;
    }




    /**
     * Interaction-ad entry point mirroring the native one: hasBanner is fixed to true, so a
     * controller with no images and no ad view yields InteractionStyleNoBanner regardless of
     * style.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, BaseNativeAdController<?> config){
        long s = System.currentTimeMillis();
        // The overload's result is returned as is.
        IInteractionAdRender render = getInteractionRender(style,context,parent,config,true);
        long e = System.currentTimeMillis() - s;
        if(e > 1683285387815L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    /**
     * Chooses the interaction renderer with the same two stages as the native overload, banner
     * check first and style switch second, but using a separate code table and the
     * IInteractionAdRender classes; a null config skips the banner check and is otherwise unused.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, BaseNativeAdController<?> config, boolean hasBanner){
        long s = System.currentTimeMillis();
        // Same guard order as the native path: config is tested for null before isBannerEmpty
        // dereferences it. Worked case: a config with a null URL list and a null ad view gives
        // InteractionStyleNoBanner even for code 50.
        if (hasBanner && config!=null && isBannerEmpty(config)){
            InteractionStyleNoBanner q = new InteractionStyleNoBanner(context, parent);
            long e = System.currentTimeMillis() - s;
            if(e > 1683285387815L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return q;
        }
        // None of the codes matched here appear in the native switch and none of the native codes
        // appear here, so a native code such as 37 passed to this method falls to
        // InteractionStyle1.
        switch (style){
            // Codes 6 to 9 map in order to InteractionStyle2 through InteractionStyle5.
            case 6:{
                InteractionStyle2 q = new InteractionStyle2(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 7:{
                InteractionStyle3 q = new InteractionStyle3(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 8:{
                InteractionStyle4 q = new InteractionStyle4(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 9:{
                InteractionStyle5 q = new InteractionStyle5(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            // Code 20 gives InteractionStyle10 while codes 17 to 19 give InteractionStyle7 to
            // InteractionStyle9; the case order in the source does not affect which branch
            // matches.
            case 20:{
                InteractionStyle10 q = new InteractionStyle10(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 17:{
                InteractionStyle7 q = new InteractionStyle7(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 18:{
                InteractionStyle8 q = new InteractionStyle8(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 19:{
                InteractionStyle9 q = new InteractionStyle9(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            // Codes 25 and 26 give InteractionStyle11 and InteractionStyle12, and code 33 below
            // gives InteractionStyle13 while code 50 gives InteractionStyle14.
            case 25:{
                InteractionStyle11 q = new InteractionStyle11(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 26:{
                InteractionStyle12 q = new InteractionStyle12(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 50:{
                InteractionStyle14 q = new InteractionStyle14(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            case 33:{
                InteractionStyle13 q = new InteractionStyle13(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            // Code 16 lets a caller ask for the no-banner interaction layout directly, the same
            // class the banner check returns.
            case 16:{
                InteractionStyleNoBanner q = new InteractionStyleNoBanner(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
            // Every unmatched interaction code, for example 10 to 15, 21 to 24 or anything above
            // 50, gets InteractionStyle1, so this method does not return null for unknown styles.
            default: {
                InteractionStyle1 q = new InteractionStyle1(context, parent);
                long e = System.currentTimeMillis() - s;
                if(e > 1683285387815L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return q;
            }
        }
    }
}
