/*
 * Holds the display and playback options of a video item. Outside code can read them but not set
 * them, because the constructor is private and there are no setters. A caller starts with
 * newBuilder(label), chains setters that each store one value and return the same builder, then
 * calls build(). build() copies every builder field into a fresh config. After that, the getters
 * only read those copied values, and nothing in the class writes them again.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 配置项
 * Every member times its own body and prints the elapsed time once it passes a fixed threshold.
 */
public final class VideoConfig {
    /**
     * Taken from the builder's final label, which was fixed when newBuilder was called.
     */
    private String label;
    /**
     * build() copies object fields like this one by reference, so the config and the builder point
     * at the same object.
     */
    private ContentHost icon;
    private Controller action;

    /**
     * Null unless setTarget was called before build().
     */
    private EventListener2 target;
    private TrackingCallback listener;

    /**
     * The defaults for these flags come from the builder's field initialisers, not from here. A
     * config is only created inside build(), which always assigns them.
     */
    private boolean visible;
    private boolean clickable;
    private boolean focusable;
    private boolean cancelable;
    private boolean autoPlay;
    private boolean skippable;
    /**
     * Zero when setPosition was never called. No range is checked anywhere.
     */
    private int position;

    /**
     * Private, so build() is the only shown way to get an instance.
     */
    private VideoConfig() {
    }

    /**
     * Returns the value copied at build time. Setter calls made on the builder after build() do
     * not reach a config that already exists.
     */
    public EventListener2 getTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        EventListener2 target = this.target;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * May be null if the builder never received a tracking callback.
     */
    public TrackingCallback getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        TrackingCallback listener = this.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * May be null, since newBuilder accepts any label without checking it.
     */
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.label;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * The same object reference the builder held, not a copy of it.
     */
    public ContentHost getIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentHost icon = this.icon;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Null when setAction was not called on the builder.
     */
    public Controller getAction() {
        long currentTimeMillis = System.currentTimeMillis();
        Controller action = this.action;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    /**
     * True unless the builder was given setFocusable(false).
     */
    public boolean isFocusable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean focusable = this.focusable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return focusable;
    }

    /**
     * True unless the builder was given setVisible(false).
     */
    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = this.visible;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * True unless the builder was given setClickable(false).
     */
    public boolean isClickable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean clickable = this.clickable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickable;
    }

    /**
     * The only flag that defaults to false, so it must be enabled explicitly with
     * setSkippable(true).
     */
    public boolean isSkippable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean skippable = this.skippable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skippable;
    }

    /**
     * True unless the builder was given setAutoPlay(false).
     */
    public boolean isAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoPlay = this.autoPlay;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlay;
    }

    /**
     * True unless the builder was given setCancelable(false).
     */
    public boolean isCancelable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cancelable = this.cancelable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancelable;
    }

    /**
     * Returns exactly what setPosition stored, so negative values pass through unchanged.
     */
    public int getPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int position = this.position;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * The only entry point to the builder, whose constructor is private. The label is fixed here
     * and cannot change for this builder afterwards.
     */
    public static Builder newBuilder(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(label);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * One builder can produce several configs. Each build() call takes a snapshot of the current
     * values, so later setter calls affect only configs built afterwards.
     */
    public static class Builder {
        /**
         * Object fields start null, and position starts at zero, until their setters run.
         */
        private ContentHost icon;
        private Controller action;
        private EventListener2 target;
        private TrackingCallback listener;
        private int position;
        /**
         * Five flags start true and skippable starts false. build() passes all of them through
         * unchanged.
         */
        private boolean visible = true;
        private boolean clickable = true;
        private boolean focusable = true;
        private boolean cancelable = true;
        private boolean autoPlay = true;
        private boolean skippable = false;
        /**
         * Final, so every config built from this builder carries the same label.
         */
        private final String label;

        private Builder(String label) {
            this.label = label;
        }

        /**
         * Overwrites any earlier target, and passing null clears it. The builder itself is
         * returned so calls can chain.
         */
        public Builder setTarget(EventListener2 eventListener2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.target = eventListener2;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces any callback set before. Only the value present when build() runs is copied.
         */
        public Builder setListener(TrackingCallback trackingCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = trackingCallback;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference as given, so the resulting config shares this object with the
         * caller.
         */
        public Builder setIcon(ContentHost contentHost) {
            long currentTimeMillis = System.currentTimeMillis();
            this.icon = contentHost;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Last call wins, and null is accepted and copied as null.
         */
        public Builder setAction(Controller controller) {
            long currentTimeMillis = System.currentTimeMillis();
            this.action = controller;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Example: newBuilder("a").setVisible(false).build() yields a config with isVisible()
         * false, while clickable, focusable, cancelable and autoPlay stay true and skippable stays
         * false.
         */
        public Builder setVisible(boolean visible) {
            long currentTimeMillis = System.currentTimeMillis();
            this.visible = visible;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setting false here affects only what isClickable() later reports. The builder does not
         * check it against the other flags.
         */
        public Builder setClickable(boolean clickable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.clickable = clickable;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Independent of the visible and clickable flags, and no combination is rejected.
         */
        public Builder setFocusable(boolean focusable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.focusable = focusable;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Example: setAutoPlay(false) then setAutoPlay(true) leaves true, because each call simply
         * overwrites the field.
         */
        public Builder setAutoPlay(boolean autoPlay) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the flag as is, for configs built after this call.
         */
        public Builder setCancelable(boolean cancelable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cancelable = cancelable;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Example: setPosition(3).setPosition(-1) leaves -1, because the last call wins and no
         * bound is enforced.
         */
        public Builder setPosition(int position) {
            long currentTimeMillis = System.currentTimeMillis();
            this.position = position;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Needed to turn skipping on, because this flag alone defaults to false.
         */
        public Builder setSkippable(boolean skippable) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skippable = skippable;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies all twelve fields. A field added to both classes must also be copied here, or
         * every config keeps the Java default for it.
         */
        public VideoConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            // A new instance on each call, so configs built from one builder are separate objects,
            // though they share any referenced host, controller or listener objects.
            VideoConfig config = new VideoConfig();
            config.icon = this.icon;
            config.action = this.action;
            config.visible = this.visible;
            config.clickable = this.clickable;
            config.focusable = this.focusable;
            config.autoPlay = this.autoPlay;
            config.cancelable = this.cancelable;
            config.position = this.position;
            config.skippable = this.skippable;
            // The label is copied like the rest. Because it is final in the builder, every build()
            // call gives the same value.
            config.label = this.label;
            config.target = this.target;
            config.listener = this.listener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1683285391758L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The builder stays usable after this, so the same chain can go on to build further
            // configs.
            return config;
        }
    }
}
