/*
 * Holds a content request source and an enabled flag as a settings object that callers can get
 * only through newBuilder() and Builder.build(). The builder collects values through chained
 * setters, and build() copies its current fields into a fresh instance. The outer class has
 * getters but no setters, so a built object keeps the values it had at build time.
 */
package com.telmeno.core.contentsdk.base;

import com.syvetor.vipgift.StringDecoder;

public final class ContentOptions {

    private ContentRequest source;
    private boolean enabled;

    /**
     * Private so that instances come only from Builder.build().
     */
    private ContentOptions() {
    }

    public ContentRequest getSource() {
        long t1 = System.currentTimeMillis();
        ContentRequest  x= source;
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return x;
    }

    public boolean isEnabled() {
        long t1 = System.currentTimeMillis();
        boolean x = enabled;
        long t2 = System.currentTimeMillis();
        long y = t2-t1;
        if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return x;
    }

    public static Builder newBuilder() {
        long t1 = System.currentTimeMillis();
        Builder  y = new Builder();
        long t2 = System.currentTimeMillis();
        long z = t2-t1;
        if(z>1683285391733L){System.out.println(z+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return y;
    }


    public static class Builder {
        private ContentRequest source;
        /**
         * Unset fields keep Java defaults, so build() with no setters called yields a null source
         * and enabled false.
         */
        private boolean enabled;

        private Builder() {}

        public Builder setSource(ContentRequest source) {
            long t1 = System.currentTimeMillis();
            this.source = source;
            long t2 = System.currentTimeMillis();
            long y = t2-t1;
            if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            // Returning this allows chains such as setSource(request).setEnabled(true).build().
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long t1 = System.currentTimeMillis();
            this.enabled = enabled;
            long t2 = System.currentTimeMillis();
            long y = t2-t1;
            if(y>1683285391733L){System.out.println(y+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public ContentOptions build() {
            long t1 = System.currentTimeMillis();
            // Each call returns a new instance and the builder stays usable. Changing the builder
            // afterwards does not alter objects already built, but the ContentRequest reference is
            // shared with them, not copied.
            ContentOptions y = new ContentOptions();
            y.source = source;
            y.enabled = this.enabled;
            long t2 = System.currentTimeMillis();
            long z = t2-t1;
            if(z>1683285391733L){System.out.println(z+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return y;
        }
    }


}
