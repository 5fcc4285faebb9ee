/*
 * Holds the settings for one info stream, tied to a key fixed at construction and assembled
 * through the nested Builder. newBuilder starts a Builder with defaults: page size 10, max length
 * 10000, NORMAL text size, not highlighted and not enabled. The Builder's setters chain by
 * returning the Builder, and build copies every field into a new InfoConfig through the private
 * constructor. toBuilder goes the other way, copying an existing config into a Builder so a
 * changed copy can be built without altering the original. After build, only the callback can be
 * changed, through setCallback. Each method also times itself and prints only when the gap passes
 * a fixed threshold, which leaves its result unchanged.
 */
package com.telmeno.core.contentsdk.base.info;

import com.syvetor.vipgift.StringDecoder;

public final class InfoConfig {
    /**
     * This is the only field with a public setter on the config itself, so it is the only one that
     * can change after build.
     */
    private InfoCallback callback;
    private InfoCallback2 listener;
    /**
     * Final, so a config's key cannot change; to use another key, start a new Builder through
     * newBuilder.
     */
    private final String key;
    private boolean enabled;
    private String title;
    private int pageSize;
    private int maxLength;
    private InfoTextSize textSize;
    private boolean highlighted;
    private String subtitle;

    public InfoCallback getCallback() {
        long timeMillis = System.currentTimeMillis();
        InfoCallback result = this.callback;
        // The result is read before this check, and the print path only writes to standard output,
        // so the value returned is the field as it was read.
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Replaces the callback on this config only; a Builder made earlier by toBuilder keeps the
     * reference it copied at that time.
     */
    public void setCallback(InfoCallback callback) {
        long timeMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Private, so configs come only from Builder.build. The other fields stay at their Java
     * defaults of false, 0 and null until build assigns them.
     */
    private InfoConfig(String key) {
        this.key = key;
    }
    public InfoCallback2 getListener() {
        long timeMillis = System.currentTimeMillis();
        InfoCallback2 result = listener;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * @return 信息流key
     */
    public String getKey() {
        long timeMillis = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * False unless setEnabled(true) was called on the Builder, because the Builder's enabled field
     * has no initializer.
     */
    public boolean isEnabled() {
        long timeMillis = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getTitle() {
        long timeMillis = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getPageSize() {
        long timeMillis = System.currentTimeMillis();
        int result = pageSize;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getMaxLength() {
        long timeMillis = System.currentTimeMillis();
        int result = maxLength;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * NORMAL by default, but null if setTextSize(null) was called, since no setter rejects null.
     */
    public InfoTextSize getTextSize() {
        long timeMillis = System.currentTimeMillis();
        InfoTextSize result = textSize;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isHighlighted() {
        long timeMillis = System.currentTimeMillis();
        boolean result = highlighted;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getSubtitle() {
        long timeMillis = System.currentTimeMillis();
        String result = subtitle;
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The Builder receives the field references, so callback and listener objects are shared with
     * this config rather than duplicated.
     */
    public Builder toBuilder() {
        long timeMillis = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * The key is stored as given without any check, so a null key reaches build and getKey
     * unchanged.
     */
    public static Builder newBuilder(String key) {
        long timeMillis = System.currentTimeMillis();
        Builder builder = new Builder(key);
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1683285391737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * Mutable and reusable. Each build call takes a snapshot of the current fields, so later
     * setter calls do not affect configs that were already built.
     */
    public static class Builder {
        private InfoCallback callback;
        private InfoCallback2 listener;
        private final String key;
        private boolean enabled;
        private String subtitle;
        private String title = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * A build with no setters called yields pageSize 10 and maxLength 10000.
         */
        private int pageSize = 10;
        private int maxLength = 10000;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private boolean highlighted = false;

        /**
         * Field initializers run first and are then overwritten by the config's values. For
         * example, a config built after setTextSize(null) gives a Builder whose textSize is null,
         * not NORMAL.
         */
        Builder(InfoConfig config) {
            key = config.key;
            listener = config.listener;
            callback = config.callback;
            enabled = config.enabled;
            title = config.title;
            pageSize = config.pageSize;
            maxLength = config.maxLength;
            textSize = config.textSize;
            highlighted = config.highlighted;
            subtitle = config.subtitle;
        }

        /**
         * Reached only through InfoConfig.newBuilder, so every fresh Builder starts from the
         * initializer defaults.
         */
        private Builder(String key) {
            this.key = key;
        }

        public Builder setEnabled(boolean enabled) {
            long timeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long timeMillis = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * There is no range check, so zero or a negative length is stored and later returned by
         * getMaxLength as given.
         */
        public Builder setMaxLength(int length) {
            long timeMillis = System.currentTimeMillis();
            this.maxLength = length;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The argument is ignored and no field changes. Returning this keeps existing call chains
         * compiling and working.
         */
        @Deprecated
        public Builder setLegacyCount(int legacyCount) {
            long timeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Like setMaxLength, this accepts any int. For example, setPageSize(0) leads getPageSize
         * to return 0.
         */
        public Builder setPageSize(int PageSize) {
            long timeMillis = System.currentTimeMillis();
            this.pageSize = PageSize;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setTextSize(InfoTextSize textSize) {
            long timeMillis = System.currentTimeMillis();
            this.textSize = textSize;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            long timeMillis = System.currentTimeMillis();
            this.highlighted = highlighted;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The listener is kept separate from the callback. Setting one does not clear or replace
         * the other.
         */
        public Builder setListener(InfoCallback2 listener) {
            long timeMillis = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setCallback(InfoCallback callback) {
            long timeMillis = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            long timeMillis = System.currentTimeMillis();
            this.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Copies all ten fields: the key goes through the constructor and the other nine are
         * assigned directly. Any field added to both classes must also be copied here and in the
         * copying constructor, or it will be lost between config and builder.
         */
        public InfoConfig build() {
            long timeMillis = System.currentTimeMillis();
            InfoConfig config = new InfoConfig(key);
            config.listener = listener;
            config.enabled = enabled;
            config.title = title;
            config.pageSize = pageSize;
            config.maxLength = maxLength;
            config.textSize = textSize;
            config.highlighted = highlighted;
            config.callback = callback;
            config.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }
    }
}
