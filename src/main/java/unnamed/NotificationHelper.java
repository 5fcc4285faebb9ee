/*
 * Builds and posts Android notifications, managing notification channels from a StringPair whose
 * first value is the channel id and whose second is the channel name. A single instance, obtained
 * through getInstance, holds the NotificationManager used by the notify, cancel and createChannel
 * methods. showNotification picks a title and text, filling placeholders in the templated variants
 * when both are given, then either posts a standard notification or hands off to
 * showCustomNotification. That method uses a RemoteViews layout and may load an image with Glide
 * before posting. Both display paths go through createBuilder and prepareChannel, and each posted
 * notification is also passed to PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.UserInfoManager;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Compared with the requested sound name in getSoundUri; a match selects the matching bundled
     * raw sound.
     */
    private final String iphoneSoundKey = (StringDecoder.decode(new byte[] {}, new byte[] {}));
    private final String goldSoundKey = (StringDecoder.decode(new byte[] {}, new byte[] {}));
    /**
     * Tokens searched for in the templated title and text. placeholderName is replaced by the
     * user's nickname or a default, and placeholderValue by a fixed decoded string.
     */
    private final String placeholderName = (StringDecoder.decode(new byte[] {}, new byte[] {}));
    private final String placeholderValue = (StringDecoder.decode(new byte[] {}, new byte[] {}));
    /**
     * Fetched once from the first context given to getInstance; cancelAll, cancel and
     * createChannel skip their work when it is null.
     */
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final int typeRight;
    private final int typeNone;
    /**
     * volatile so that, under double-checked locking, a thread seeing a non-null value also sees a
     * fully constructed object.
     */
    private static volatile NotificationHelper instance;

    /**
     * The unsynchronized check avoids taking the lock once the instance exists, and the second
     * check inside the lock stops two threads that both saw null from creating two instances. Only
     * the first caller's context is used; later contexts are ignored.
     */
    public static NotificationHelper getInstance(Context pContext) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(pContext);
                }
            }
        }
        return instance;
    }

    private NotificationHelper(Context pContext) {
        this.typeRight = 1;
        this.notifyId = 2;
        this.typeNone = 3;
        this.notificationManager = (NotificationManager) pContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Sets up the channel named by pair with the default sound, lights and vibration enabled;
     * nothing is posted.
     */
    public void notify(StringPair pair) {
        createChannel(pair, true, false);
    }

    /**
     * Posts without a tag by delegating with a null tag.
     */
    public void notify(int pNotifyId, StringPair pair, Notification.Builder pNotification, boolean pIsVibrate, boolean pIsSilent) {
        notify(null, pNotifyId, pair, pNotification, pIsVibrate, pIsSilent);
    }

    /**
     * On O and later the channel is rebuilt and its id set before build(), so the built
     * Notification carries it; below O the builder is built as is. The same tag, id and
     * Notification go to both the system manager and PushAutoTrackHelper.
     */
    public void notify(String tag, int pNotifyId, StringPair pair, Notification.Builder pNotification, boolean pIsVibrate, boolean pIsSilent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(pair, pIsVibrate, pIsSilent);
            pNotification.setChannelId(pair.first);
        }

        NotificationManager mgr = this.notificationManager;
        Notification pNotification2 = pNotification.build();
        mgr.notify(tag, pNotifyId, pNotification2);
        PushAutoTrackHelper.onNotify(mgr, tag, pNotifyId, pNotification2);
    }

    /**
     * Removes the app's posted notifications; does nothing if no manager was obtained.
     */
    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }

    }

    /**
     * Tag and id must both match the values used when posting; a notification posted through the
     * overloads without a tag has a null tag here.
     */
    public void cancel(String pTag, int pNotifyId) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(pTag, pNotifyId);
        }

    }

    /**
     * Does nothing below O or without a manager. Both branches end with a fresh IMPORTANCE_HIGH
     * channel under the same id, its sound, lights and vibration set by configureChannel.
     */
    public void createChannel(StringPair pair, boolean pIsVibrate, boolean pIsSilent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.notificationManager == null) {
                return;
            }

            String channelId = pair.first;
            String channelName = pair.second;
            if (this.notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                this.configureChannel(pIsSilent, channel);
                this.notificationManager.createNotificationChannel(channel);
            } else {
                // an existing channel is recreated so the new settings apply
                this.notificationManager.deleteNotificationChannel(channelId);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                this.configureChannel(pIsSilent, channel);
                this.notificationManager.createNotificationChannel(channel);
            }
        }

    }

    /**
     * With the flag true, the channel has no sound and lights and vibration are off. With it
     * false, it uses the system default notification sound with default audio attributes and turns
     * lights and vibration on. The vibration pattern is empty in both cases.
     */
    private void configureChannel(boolean pIsVibrate, NotificationChannel pChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (pIsVibrate) {
                pChannel.setSound(null, null);
                pChannel.setVibrationPattern(new long[0]);
            } else {
                pChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                pChannel.setVibrationPattern(new long[0]);
            }

            pChannel.enableLights(!pIsVibrate);
            pChannel.enableVibration(!pIsVibrate);
        }

    }

    /**
     * The sound URI is resolved first because both display paths pass it to the builder and to the
     * channel. The templated pair pVipTitle and pVipContent is used only when both are non-empty.
     * Otherwise pTitle and pContent are shown unchanged, and style only decides the large icon.
     */
    public void showNotification(Context pContext, StringPair pair, int pId, PendingIntent intent, String pTitle, String pContent, String pVipTitle, String pVipContent, int style, String pStyleUrl, String pSoundName) {
        Uri soundUri = this.getSoundUri(pContext, pSoundName);
        String title;
        String content;
        if (!TextUtils.isEmpty(pVipTitle) && !TextUtils.isEmpty(pVipContent)) {
            // Default put in place of the name placeholder when the user has no nickname.
            String displayName = (StringDecoder.decode(new byte[] {}, new byte[] {}));
            String nickName = UserInfoManager.getInstance().getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                displayName = nickName;
            }

            String displayValue = (StringDecoder.decode(new byte[] {}, new byte[] {}));
            // fill the name and value placeholders of both templates
            String templateTitle = pVipTitle;
            // String.replace swaps every occurrence, so a template that uses a placeholder twice
            // gets both filled; the contains checks only skip the copy when the token is absent.
            if (pVipTitle.contains(this.placeholderName)) {
                templateTitle = pVipTitle.replace(this.placeholderName, displayName);
            }
            title = templateTitle.contains(this.placeholderValue) ? templateTitle.replace(this.placeholderValue, displayValue) : templateTitle;

            String templateContent = pVipContent;
            if (pVipContent.contains(this.placeholderName)) {
                templateContent = pVipContent.replace(this.placeholderName, displayName);
            }
            content = templateContent.contains(this.placeholderValue) ? templateContent.replace(this.placeholderValue, displayValue) : templateContent;

            // Style 1 shows the image on the right of the custom layout and style 2 on the left.
            // Any other style falls through to a standard notification with the filled text.
            if (style == 1 || style == 2) {
                this.showCustomNotification(pContext, pair, pId, intent, title, content, style, pStyleUrl, soundUri);
                return;
            }
        } else {
            title = pTitle;
            content = pContent;
        }

        Notification.Builder builder = this.createBuilder(pContext, intent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Style 3 leaves out the large app icon. Every other style shows it, including 1 and 2
        // when they reach this path with plain text.
        if (style != 3) {
            Bitmap bitmap = BitmapFactory.decodeResource(pContext.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(bitmap);
        }

        // prepareChannel must run before build() because it sets the channel id on the builder.
        NotificationManager notificationManager = (NotificationManager) pContext.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.prepareChannel(pair, soundUri, builder, notificationManager);
        Notification ntf = builder.build();
        // Assigning flags replaces every bit that build() produced instead of adding to them. The
        // two values differ only in the bit worth 2, which is set just for ROM type 5.
        if (DeviceUtils.getRomType() == 5) {
            ntf.flags = 18;
            notificationManager.notify(pId, ntf);
            PushAutoTrackHelper.onNotify(notificationManager, pId, ntf);
        } else {
            ntf.flags = 16;
            notificationManager.notify(pId, ntf);
            PushAutoTrackHelper.onNotify(notificationManager, pId, ntf);
        }

    }

    /**
     * Text is rendered from HTML into a custom layout, and style picks which of the two image
     * views is visible. When an image view was chosen and a URL is given, posting waits until
     * Glide finishes, so the notification first appears with the picture, or without it if loading
     * fails. Otherwise it is posted at once.
     */
    private void showCustomNotification(final Context context, StringPair pair, final int id, PendingIntent intent, String pTitle, String pContent, int style, final String imageUrl, Uri soundUri) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(pTitle));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(pContent));
        // -1 means no image view, which skips the image loading below.
        int itemId = -1;
        switch(style) {
            case 1:
                itemId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case 2:
                itemId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }

        // On a background judged dark, the title and text take the custom colors. Any failure
        // while probing the system layout is only logged, and the layout keeps its own colors.
        try {
            boolean isDarkBackground = this.isDarkBackground(context);
            if (isDarkBackground) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = this.createBuilder(context, intent, soundUri);
        builder.setContent(remoteViews);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.prepareChannel(pair, soundUri, builder, notificationManager);
        final Notification ntf = builder.build();
        // Set after build(), replacing its flags with the same value used for ROM type 5 in
        // showNotification.
        ntf.flags = 18;
        if (itemId != -1 && !TextUtils.isEmpty(imageUrl)) {
            final int viewId = itemId;
            // The Glide request is started on a background thread; the listener below then posts
            // from Glide's callbacks.
            TaskScheduler.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).listener(new RequestListener() {
                        // Not an override; onResourceReady casts the resource and calls it. The
                        // bitmap is written into the RemoteViews before notify, so the posted
                        // notification includes the image. Returning true tells Glide the result
                        // is handled, so the target does not receive it.
                        public boolean showBitmap(Bitmap pResource, Object pModel, Target<Bitmap> pTarget, DataSource pDataSource, boolean pIsFirstResource) {
                            remoteViews.setImageViewBitmap(viewId, pResource);
                            if (notificationManager != null) {
                                NotificationManager manager = notificationManager;
                                int notificationId = id;
                                Notification notification = ntf;
                                manager.notify(notificationId, notification);
                                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
                            }

                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException pE, Object pModel, Target pTarget, boolean pIsFirstResource) {
                            if (notificationManager != null) {
                                NotificationManager manager = notificationManager;
                                int notificationId = id;
                                Notification notification = ntf;
                                manager.notify(notificationId, notification);
                                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
                            }

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object pResource, Object pModel, Target pTarget, DataSource pDataSource, boolean pIsFirstResource) {
                            return this.showBitmap((Bitmap) pResource, pModel, pTarget, pDataSource, pIsFirstResource);
                        }
                    }).submit();
                }
            });
        } else if (notificationManager != null) {
            // No image to load, so the notification is posted immediately.
            notificationManager.notify(id, ntf);
            PushAutoTrackHelper.onNotify(notificationManager, id, ntf);
        }

    }

    /**
     * Both display paths use this builder. It picks the colored or white small icon by device
     * support and sets the sound, maximum priority, a shown timestamp of now, auto-cancel on tap
     * and the tap intent. On O and later the channel's importance governs instead of this
     * priority.
     */
    private Notification.Builder createBuilder(Context pContext, PendingIntent pPendingIntent, Uri pSoundUri) {
        int icon;
        if (DeviceUtils.isColorIconSupported()) {
            icon = R.drawable.business_app_icon_small;
        } else {
            icon = R.drawable.business_app_icon_small_white;
        }

        Notification.Builder builder = (new Notification.Builder(pContext)).setSmallIcon(icon)
                .setSound(pSoundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen; it is only available
            // from Lollipop.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * On O and later, creates an IMPORTANCE_HIGH channel carrying the given sound and attaches its
     * id to the builder. Unlike createChannel, it does not delete an existing channel first. Below
     * O nothing changes, and the builder's own sound applies.
     */
    private void prepareChannel(StringPair channelKey, Uri pSoundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelKey.first;
            String channelName = channelKey.second;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            this.setChannelSound(pSoundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelKey.first);
        }
    }

    /**
     * A null URI leaves the channel's default sound. Otherwise the sound is tagged as sonification
     * content with notification usage.
     */
    private void setChannelSound(Uri pSoundUri, NotificationChannel pChannel) {
        if (pSoundUri == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pChannel.setSound(pSoundUri, (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
    }


    /**
     * The switch matches the name's hashCode first and confirms with equals, mapping the name to
     * position 0 or 1. A name matching neither key keeps -1, and null is returned. pSoundName must
     * not be null, because hashCode is called on it.
     */
    private Uri getSoundUri(Context pContext, String pSoundName) {
        Uri pSoundUri = null;
        byte pPos = -1;
        switch(pSoundName.hashCode()) {
            case -1285336355:
                if (pSoundName.equals(this.iphoneSoundKey)) {
                    pPos = 0;
                }
                break;
            case 255368344:
                if (pSoundName.equals(this.goldSoundKey)) {
                    pPos = 1;
                }
        }

        // resource uri of the bundled raw sound
        switch(pPos) {
            case 0:
                // The URI joins a decoded prefix, the package name, a decoded separator and the
                // raw resource's integer id.
                pSoundUri = Uri.parse((StringDecoder.decode(new byte[] {}, new byte[] {})) + pContext.getPackageName() + (StringDecoder.decode(new byte[] {}, new byte[] {})) + R.raw.notify_iphone);
                break;
            case 1:
                pSoundUri = Uri.parse((StringDecoder.decode(new byte[] {}, new byte[] {})) + pContext.getPackageName() + (StringDecoder.decode(new byte[] {}, new byte[] {})) + R.raw.notify_gold);
        }

        return pSoundUri;
    }

    /**
     * True when the system's default notification text color is far from black, that is light
     * text, which implies a dark background.
     */
    private boolean isDarkBackground(Context pContext) {
        return !this.isColorSimilar(Color.BLACK, this.getDefaultTextColor(pContext));
    }

    /**
     * Builds an empty notification only to get the system's default content layout, inflates it
     * and reads the color of the standard title view. When that view is absent, it searches all
     * text views instead. From N the builder creates the view; before N it is taken from the built
     * notification.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }

        int layoutId = remoteViews.getLayoutId();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup viewGroup = (ViewGroup)inflater.inflate(layoutId, null, false);
        TextView textView;
        int color;
        if (viewGroup.findViewById(android.R.id.title) != null) {
            textView = viewGroup.findViewById(android.R.id.title);
            color = textView.getCurrentTextColor();
        } else {
            color = this.findTextColor(viewGroup);
        }

        return color;
    }

    private boolean isColorSimilar(int baseColor, int color) {
        // OR with -16777216 (0xFF000000) makes alpha fully opaque, so only red, green and blue are
        // compared.
        baseColor |= -16777216;
        color |= -16777216;
        int simpleBaseColor = baseColor;
        int simpleColor = color;
        int baseRed = Color.red(baseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int red = Color.red(simpleColor);
        int green = Color.green(simpleColor);
        int blue = Color.blue(simpleColor);
        // Euclidean RGB distance below 180 counts as similar. Black against gray (100,100,100)
        // gives about 173.2, which is similar; black against white gives about 441.7, which is
        // not.
        double distance = Math.sqrt((double)((baseRed - red) * (baseRed - red) + (baseGreen - green) * (baseGreen - green) + (baseBlue - blue) * (baseBlue - blue)));
        return distance < 180.0D;
    }

    // breadth-first search for the last text color that is not white
    private int findTextColor(ViewGroup viewGroup) {
        // Queue of groups still to scan. Each group's child groups are added at the back, and the
        // group is removed once its children are read.
        LinkedList queque = new LinkedList();
        queque.add(viewGroup);

        // Stays 0 when no text view has a color other than -1, the int for opaque white; a later
        // match overwrites an earlier one.
        int textColor = 0;
        while (queque.size() > 0) {
            ViewGroup viewGroup2 = (ViewGroup)queque.getFirst();

            for(int i = 0; i < viewGroup2.getChildCount(); ++i) {
                if (viewGroup2.getChildAt(i) instanceof ViewGroup) {
                    queque.add((ViewGroup)viewGroup2.getChildAt(i));
                } else if (viewGroup2.getChildAt(i) instanceof TextView && ((TextView)viewGroup2.getChildAt(i)).getCurrentTextColor() != -1) {
                    textColor = ((TextView)viewGroup2.getChildAt(i)).getCurrentTextColor();
                }
            }
            queque.remove(viewGroup2);
        }

        return textColor;
    }
}
