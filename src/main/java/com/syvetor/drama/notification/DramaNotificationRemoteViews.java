package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.util.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import kotlin.Unit;

import unnamed.DramaInfo;
import unnamed.ResultCallback;
import unnamed.SensorsEventReporter;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    static final String ACTION_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final int coverRadius;
    private final Context context;
    private final int coverWidth;
    private final int coverHeight;

    private Boolean isXiaomiRom = null;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;

        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int closeId = R.id.close;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(closePendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(closeId, closePendingIntent);

        this.coverRadius = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_5);
        this.coverWidth = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_55);
        this.coverHeight = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_72);
    }

    @Override
    public void subscribe(ResultCallback<Boolean> callback) {

        DramaProgress dramaProgress = DramaDataCenter.Companion.getInstance().getPrimaryCallback();
        if (dramaProgress == null) {
            dramaProgress = DramaDataCenter.Companion.getInstance().getSecondaryCallback();
            if (dramaProgress != null) {
                bindDramaInfo(dramaProgress, false, callback);
            } else {
                DramaDataCenter.Companion.getInstance().loadItemsBySpan(
                        dp -> onDramaListLoaded(callback, dp)
                );
            }
        } else {
            bindDramaInfo(dramaProgress, true, callback);
        }
    }

    private Unit onDramaListLoaded(ResultCallback callback,List<DramaProgress> list) {
        if (list != null && !list.isEmpty()) {
            final DramaProgress firstDramaProgress = list.get(0);
            if (firstDramaProgress != null) {
                bindDramaInfo(firstDramaProgress, false, callback);
                return null;
            }
        }

        callback.onResult(false);
        return null;
    }

    private void bindDramaInfo(DramaProgress dramaProgress, boolean unlocked, final ResultCallback<Boolean> callback) {

        final DramaInfo dramaInfo = dramaProgress.drama;
        if (dramaInfo != null) {
            if (isXiaomiRom == null) {
                isXiaomiRom = RomUtils.isXiaomi();
            }

            if (isXiaomiRom) {
                setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
            }

            final String title = dramaInfo.title;
            this.title = title;
            final String shortTitle = title.length() > 8 ? title.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{}) : title;
            setTextViewText(R.id.title, shortTitle);

            if (unlocked) {
                content = StringDecoder.decode(new byte[]{}, new byte[]{});
                setTextViewText(R.id.sub_title, content);
            } else {
                content = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaInfo.current + StringDecoder.decode(new byte[]{}, new byte[]{});
                setTextViewText(R.id.sub_title, content);
            }

            jumpUrl = dramaProgress.deviceId;

            callback.onResult(true);
            Glide.with(AppContextHolder.getApplication())
                    .asBitmap()
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }


                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            setImageViewBitmap(R.id.drama_cover, resource);
                            callback.onResult(true);
                            return false;
                        }
                    })
                    .optionalTransform(new RoundedCornersTransformation(coverRadius))
                    .load(dramaInfo.coverImage)
                    .submit(coverWidth, coverHeight)
            ;

            SensorsEventReporter.trackBasicEvent(
                    title,
                    content,
                    jumpUrl);
        }
    }
}
