/*
 * Holds the eight string fields of a content request, set once through ContentRequestBuilder and
 * not changed afterwards, because the class has no mutators. The builder gathers values through
 * chained setters, and build copies them all into a new request. A getter does not return its
 * stored field: it passes the value, with two strings from StringDecoder.decode, to one of four
 * methods on the shared PlatformKeyCache instance and returns that method's result. Nothing is
 * cached here, so every getter call runs a fresh lookup.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentRequest {

    /**
     * These hold the values copied from the builder; a field left unset is null, and its getter
     * passes that null on to PlatformKeyCache.
     */
    private String cacheKey;
    private String contentId;
    private String title;
    private String author;
    private String category;
    private String tag;
    private String source;
    private String region;

    /**
     * Private so that requests are made through ContentRequestBuilder.build, which fills every
     * field right after construction.
     */
    private ContentRequest() {

    }

    /**
     * Passes region to PlatformKeyCache.getAppId and returns its result rather than the stored
     * field; getCacheKey and getTitle go through the same method.
     */
    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like getRegion, this uses getAppId, here on cacheKey; the timing check around the call never
     * alters the returned value.
     */
    public String getCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), cacheKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes contentId to getAppKey, the method that getAuthor and getSource also use.
     */
    public String getContentId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), contentId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes title to getAppId, as getRegion and getCacheKey do.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes author to getAppKey, so the result comes from PlatformKeyCache and is not simply the
     * value given to setAuthor.
     */
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), author);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * category is the only field passed to getAppPartner.
     */
    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * tag is the only field passed to getAppSecureKey.
     */
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes source to getAppKey, the same method used for contentId and author.
     */
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = PlatformKeyCache.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns a new, empty builder on each call; this is how code outside this class obtains one,
     * since the builder's constructor is private.
     */
    public static ContentRequestBuilder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentRequestBuilder builder = new ContentRequestBuilder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1683285391732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Mutable holder for the same eight fields as the request; each setter stores its argument,
     * even null, and returns this so calls chain, for example
     * newBuilder().setTitle(t).setTag(g).build().
     */
    public static class ContentRequestBuilder {

        /**
         * All fields start null and keep the last value set; setting one twice overwrites it.
         */
        private String cacheKey;
        private String contentId;
        private String title;
        private String author;
        private String category;
        private String tag;
        private String source;
        private String region;

        /**
         * Private, so outside code gets a builder only through ContentRequest.newBuilder.
         */
        private ContentRequestBuilder() {

        }

        /**
         * Setters may be called in any order and any number of times before build.
         */
        public ContentRequestBuilder setCacheKey(String cacheKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setContentId(String contentId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.contentId = contentId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setAuthor(String author) {
            long currentTimeMillis = System.currentTimeMillis();
            this.author = author;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setCategory(String category) {
            long currentTimeMillis = System.currentTimeMillis();
            this.category = category;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setTag(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setSource(String source) {
            long currentTimeMillis = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ContentRequestBuilder setRegion(String region) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies the eight current values into a new request. The builder keeps its values, so
         * calling build again, or after more setters, gives a separate request and leaves earlier
         * ones unchanged.
         */
        public ContentRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            ContentRequest request = new ContentRequest();
            // Assigning the request's private fields directly works because this builder is nested
            // inside ContentRequest.
            request.cacheKey = cacheKey;
            request.contentId = contentId;
            request.title = title;
            request.author = author;
            request.category = category;
            request.tag = tag;
            request.source = source;
            request.region = region;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1683285391732L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}
