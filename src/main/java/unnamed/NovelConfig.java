/*
 * Holds the settings for one placement: a placement id, an optional extra text, a fragment host,
 * an event listener and an enabled flag. Values can be set only through Builder, whose build
 * copies the builder's current fields into a new instance. NovelConfig has no setters, so a built
 * config's fields do not change when the builder is changed and built again.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class NovelConfig {
    private String placementId;
    private String extra;
    private FragmentHost host;
    /**
     * True only when the builder's setExtra was never called; build fills it from defaultExtra.
     */
    private boolean enabled;
    private AdEventListener listener;

    /**
     * Private so that instances come only from Builder.build.
     */
    private NovelConfig() {
    }

    public FragmentHost getHost() {
        long millis = System.currentTimeMillis();
        try {
            return this.host;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public AdEventListener getListener() {
        long millis = System.currentTimeMillis();
        try {
            return this.listener;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public String getPlacementId() {
        long millis = System.currentTimeMillis();
        try {
            return this.placementId;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public String getExtra() {
        long millis = System.currentTimeMillis();
        try {
            return this.extra;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public boolean isEnabled() {
        long millis = System.currentTimeMillis();
        try {
            return this.enabled;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * The placement id is fixed here and cannot be changed on the returned builder.
     */
    public static Builder builder(String placementId) {
        long millis = System.currentTimeMillis();
        try {
            return new Builder(placementId);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391753L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public static class Builder {
        private final String placementId;
        private FragmentHost host;
        private String extra;
        private AdEventListener listener;
        /**
         * Starts true and turns false on the first setExtra call, even setExtra(null); build
         * copies it into enabled.
         */
        private boolean defaultExtra = true;

        private Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setHost(FragmentHost host) {
            long millis = System.currentTimeMillis();
            try {
                // There is no null check: a null host is stored and getHost returns it as is.
                this.host = host;
                return this;
            } finally {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1683285391753L) {
                    System.out.println(millis + StringDecoder.a(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        }

        public Builder setListener(AdEventListener listener) {
            long millis = System.currentTimeMillis();
            try {
                // A null listener is likewise stored and returned as is by getListener.
                this.listener = listener;
                return this;
            } finally {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1683285391753L) {
                    System.out.println(millis + StringDecoder.a(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        }

        public Builder setExtra(String extra) {
            long millis = System.currentTimeMillis();
            try {

                // Any call counts as setting the extra, including one with null or an empty text.
                // For example, builder("p").setExtra(null).build() gives extra null and
                // isEnabled() false, while builder("p").build() gives extra null and isEnabled()
                // true.
                this.extra = extra;
                this.defaultExtra = false;
                return this;
            } finally {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1683285391753L) {
                    System.out.println(millis + StringDecoder.a(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        }

        public NovelConfig build() {
            long millis = System.currentTimeMillis();
            try {
                // Each build makes a fresh instance, so one builder can produce several configs;
                // host and listener are shared by reference, not copied.
                NovelConfig config = new NovelConfig();
                config.host = this.host;
                config.placementId = this.placementId;
                config.extra = this.extra;
                config.listener = this.listener;
                // enabled comes from defaultExtra and from no separate setting; the builder offers
                // no other way to change it.
                config.enabled = this.defaultExtra;
                return config;
            } finally {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1683285391753L) {
                    System.out.println(millis + StringDecoder.a(new byte[]{
                    }, new byte[]{
                    }));
                }
            }
        }
    }
}
