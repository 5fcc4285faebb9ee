/*
 * Renders one feed item from a TimedInfoProxy as a RelativeLayout. The constructor inflates a
 * layout and caches its child views, setStyle applies colors and text sizes, and bind copies proxy
 * values into string fields before updateViews pushes them into the views. The item's InfoType
 * picks the branch: ads get a logo, a clickable second explanation, and either a bottom line or an
 * app-download panel whose links go through openUrl, while other types get a subtitle plus a
 * relative publish time or a view count. Up to three image URLs come from keywords, then tags,
 * then the source URL, and how many are non-empty decides between one large image and a row of
 * three. Each method also times itself and prints the time only past a fixed threshold, which
 * never changes what is shown or returned.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.TimedInfoProxy;

/**
 * Instances can be rebound: each bind overwrites the cached strings and visibilities, so the view
 * shows the latest proxy except where a branch leaves a field untouched.
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    private TextView topTextView;

    /**
     * Holds what inflate returns; with attachToRoot true that is this view itself, so coloring
     * rootView colors the whole item.
     */
    private View rootView;

    /**
     * The three small images are filled only when the first, second and third texts are all
     * non-empty; otherwise bigImageView shows the first one.
     */
    private ImageView leftImageView, midImageView, rightImageView, bigImageView;

    private ImageView videoPlayIcon;

    private TextView durationView;

    private View bottomLayout;

    private TextView labelView, explainView;

    private ImageView adLogoView;

    private TextView explain2View;

    private View appDownloadLayout;

    private TextView appNameView, appVersionView, privacyLinkView, permissionLinkView, publisherView;

    /**
     * Filled by bind and read by updateViews; firstText, secondText and thirdText go to loadImage
     * as image URLs, and an empty string marks an unused slot.
     */
    private String titleText, firstText, secondText, thirdText, labelText, explainText, explain2Text, durationText;

    /**
     * Read by updateViews to decide whether the play icon and duration are visible.
     */
    private InfoType infoType;

    /**
     * Both shorter constructors pass defaults down so every path reaches the three-argument
     * constructor and thus initView.
     */
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs inside the constructor, so every child view field is set before setStyle or
     * bind can be called; setStyle dereferences them without null checks.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // elapsed-time trace, printed only for extreme durations
        long startTime = System.currentTimeMillis();
        // Gets the system service named by the decoded string and casts it to LayoutInflater; a
        // service of another type would make this cast throw ClassCastException.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The layout's children become children of this RelativeLayout; each findViewById below
        // returns null if the layout has no view with that id.
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        // 标题
        topTextView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        // 图片
        leftImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        // 大图,小图,视频
        bigImageView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        // 视频播放按钮
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        // 视频播放时长
        durationView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        // 底部区域
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        // TAG
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        // 广告标识
        adLogoView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explain2View = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        // APP 下载信息
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        // APP DATA EXPLAIN
        appNameView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLinkView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        publisherView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        long elapsed = System.currentTimeMillis() - startTime;
        // Printing here has no effect on the inflated views; the same timing pattern wraps the
        // methods below and never alters what they return or display.
        if (elapsed > 1683285388096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies one background color and base text size in sp, deriving smaller sizes for secondary
     * text. Example: textSizeSp 18 gives the title and app fields 18sp, both explanations 14sp and
     * the label 12sp.
     */
    public void setStyle(int backgroundColor, int textSizeSp) {
        long startTime = System.currentTimeMillis();
        // Both text colors start from the same parsed color; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
        int subTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int textColor = subTextColor;
        // Only an exact Color.WHITE match switches to black main text and gray secondary text; any
        // other background, even a near-white one, keeps the parsed color for both.
        if (backgroundColor == Color.WHITE) {
            textColor = Color.BLACK;
        }
        if (backgroundColor == Color.WHITE) {
            subTextColor = Color.GRAY;
        }

        // 根布局
        rootView.setBackgroundColor(backgroundColor);
        // 顶部标题-textSizeSp
        topTextView.setTextColor(textColor);
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // 底部区域
        bottomLayout.setBackgroundColor(backgroundColor);
        // 说明信息
        explainView.setTextColor(subTextColor);
        // Explanation lines are always 4sp below the base size, e.g. 13 gives 9.
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);
        explain2View.setTextColor(subTextColor);
        explain2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 4);
        // APP
        appDownloadLayout.setBackgroundColor(backgroundColor);
        appNameView.setTextColor(textColor);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        appVersionView.setTextColor(textColor);
        appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        privacyLinkView.setTextColor(textColor);
        privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        permissionLinkView.setTextColor(textColor);
        permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        publisherView.setTextColor(textColor);
        publisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // 标签
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 6);
        //广告标识图片
        switch (textSizeSp) {
            // Only sizes 13, 18 and 23 change the logo scale; any other size leaves the scale a
            // previous call set, or the View default of 1.0.
            case 13:
                adLogoView.setScaleX(0.7f);
                adLogoView.setScaleY(0.7f);
                break;
            case 18:
                adLogoView.setScaleX(1.0f);
                adLogoView.setScaleY(1.0f);
                break;
            case 23:
                adLogoView.setScaleX(1.5f);
                adLogoView.setScaleY(1.5f);
                break;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a proxy's data into fields, sets listeners and panel visibility for the ad or content
     * case, then calls updateViews once to apply text and images. A null proxy returns at once and
     * leaves the view showing its previous item.
     */
    public void bind(final TimedInfoProxy proxy) {
        long startTime = System.currentTimeMillis();
        if (proxy == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored first because the ad check below and updateViews both read it.
        infoType = proxy.getInfoType();
        titleText = proxy.getTitle();
        // The label text comes from getIconUrl and is shown as text by setTextOrHide, not loaded
        // as an image.
        labelText = proxy.getIconUrl();
        // getMaxVersion is treated as seconds; e.g. 125 becomes 2 minutes and 5 seconds in
        // formatDuration.
        durationText = formatDuration(proxy.getMaxVersion());
        List<String> localTags = proxy.getTags();
        List<String> localKeywords = proxy.getKeywords();
        // Keywords win over tags: a list of exactly one to three entries fills the slots in order
        // and blanks the rest. A null list, an empty one or one with more than three entries falls
        // through to tags, then to the source URL. Example: four keywords and two tags use the two
        // tags, leaving thirdText empty, so updateViews shows one big image.
        if (localKeywords != null && localKeywords.size() == 1) {
            firstText = localKeywords.get(0);
            secondText = thirdText = "";
        } else if (localKeywords != null && localKeywords.size() == 2) {
            firstText = localKeywords.get(0);
            secondText = localKeywords.get(1);
            thirdText = "";
        } else if (localKeywords != null && localKeywords.size() == 3) {
            firstText = localKeywords.get(0);
            secondText = localKeywords.get(1);
            thirdText = localKeywords.get(2);
        } else if (localTags != null && localTags.size() == 1) {
            firstText = localTags.get(0);
            secondText = thirdText = "";
        } else if (localTags != null && localTags.size() == 2) {
            firstText = localTags.get(0);
            secondText = localTags.get(1);
            thirdText = "";
        } else if (localTags != null && localTags.size() == 3) {
            firstText = localTags.get(0);
            secondText = localTags.get(1);
            thirdText = localTags.get(2);
        } else {
            // With no usable keywords or tags the source URL becomes the only image, loaded into
            // bigImageView.
            firstText = proxy.getSourceUrl();
            secondText = "";
            thirdText = "";
        }

        // For ads the explanation falls back to a decoded default when the description is null or
        // empty.
        if (infoType == InfoType.Ad) {
            // 底部广告说明信息
            String explain = proxy.getDescription();
            if (TextUtils.isEmpty(explain)) {
                explain = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            explainText = explain;
            explain2Text = StringDecoder.decode(new byte[]{}, new byte[]{});

            // The logo and the second explanation each open a fixed decoded address through
            // openUrl and report the click to SensorsDataAutoTrackHelper.
            adLogoView.setVisibility(View.VISIBLE);

            adLogoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1683285388095L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            explain2View.setClickable(true);
            explain2View.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1683285388096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // isEnabled picks exactly one of the two panels: true shows the app-download panel and
            // hides the bottom line, false does the reverse.
            bottomLayout.setVisibility(proxy.isEnabled() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(proxy.isEnabled() ? View.VISIBLE : View.GONE);

            // APP 信息
            appNameView.setText(proxy.getDescription());
            appVersionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + proxy.getCoverUrl());
            publisherView.setText(proxy.getAuthor());
            // These listeners call the captured final proxy when clicked, so each click opens
            // whatever getDetailUrl or getPackageName returns at that time.
            privacyLinkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrl(proxy.getDetailUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1683285388096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            permissionLinkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    long clickStartTime = System.currentTimeMillis();
                    openUrl(proxy.getPackageName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long elapsed = System.currentTimeMillis() - clickStartTime;
                    if (elapsed > 1683285388096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 无论哪种内容文章,只要不是广告,都隐藏下载布局
            appDownloadLayout.setVisibility(View.GONE);
            // Non-ads always show the bottom line and hide the download panel and logo, whatever
            // isEnabled returns.
            bottomLayout.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.GONE);

            // 图文内容
            if (infoType == InfoType.INFO) {
                // INFO and IMAGE pair the subtitle with a relative time parsed from getCategory;
                // VIDEO pairs it with getMinVersion formatted as a count. Any other non-ad type
                // leaves explainText and explain2Text as the previous bind set them.
                explainText = proxy.getSubtitle();
                explain2Text = formatPublishTime(proxy.getCategory());
            } else if (infoType == InfoType.IMAGE) {
                explainText = proxy.getSubtitle();
                explain2Text = formatPublishTime(proxy.getCategory());
            } else if (infoType == InfoType.VIDEO) {
                explainText = proxy.getSubtitle();
                explain2Text = formatCount(proxy.getMinVersion());
            }
        }
        // Runs last because updateViews reads only the fields, never the proxy.
        updateViews();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pushes the cached fields into views; bind is its only caller.
     */
    private void updateViews() {
        long startTime = System.currentTimeMillis();
        boolean videoInfo = InfoType.VIDEO == infoType;
        // 标题信息
        setTextOrHide(topTextView, titleText);
        // 图片信息
        if (TextUtils.isEmpty(secondText) || TextUtils.isEmpty(thirdText)) {
            // One large image is used unless both secondText and thirdText are non-empty. Example:
            // keywords [a, b] leave thirdText empty, so a fills the big image and b is not shown.
            leftImageView.setVisibility(View.GONE);
            midImageView.setVisibility(View.GONE);
            rightImageView.setVisibility(View.GONE);
            // loadImage also hides bigImageView when firstText is empty, so the item can end up
            // with no image at all.
            loadImage(bigImageView, firstText);
        } else {
            loadImage(leftImageView, firstText);
            loadImage(midImageView, secondText);
            loadImage(rightImageView, thirdText);
            bigImageView.setVisibility(View.GONE);
        }

        // The duration text is set for every type but stays hidden unless the type is VIDEO.
        videoPlayIcon.setVisibility(videoInfo ? View.VISIBLE : View.GONE);
        durationView.setVisibility(videoInfo ? View.VISIBLE : View.GONE);
        durationView.setText(durationText);

        // 标签信息
        setTextOrHide(labelView, labelText);
        // 说明信息
        setTextOrHide(explainView, explainText);
        setTextOrHide(explain2View, explain2Text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows non-empty text; null or empty content hides the view with GONE so it takes no layout
     * space, and a null view is skipped.
     */
    private void setTextOrHide(TextView textView, String content) {
        long startTime = System.currentTimeMillis();
        if (textView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same empty rule as setTextOrHide but for image URLs: an empty URL hides the view, otherwise
     * it is made visible and Glide loads the URL into it asynchronously.
     */
    private void loadImage(ImageView view, String url) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            Glide.with(view)
                    .load(url)
                    .into(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // region 工具函数

    private static final long yearInSeconds = TimeUnit.DAYS.toSeconds(365);
    /**
     * Calendar units are fixed approximations: a month is 30 days and a year 365 days, i.e.
     * 2592000 and 31536000 seconds.
     */
    private static final long monthInSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);
    /**
     * Turns a timestamp string into a relative age by taking the first bucket whose upper limit
     * the age is below, truncating each count by integer division. Example: 90 minutes ago gives
     * 5400 seconds, not below 3600 but below 86400, so hour = 5400 / 3600 = 1. A future time, a
     * null parse result or any exception, including null or unparseable input, returns the input
     * unchanged.
     */
    private String formatPublishTime(String publishTime) {
        long startTime = System.currentTimeMillis();
        try {
            // A new SimpleDateFormat is built per call; Locale.US keeps parsing of month and day
            // names independent of the device locale.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(publishTime);
            if (date == null) {
                return publishTime;
            }
            long dateTime = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < dateTime) {
                return publishTime;
            }
            // Milliseconds to whole seconds, truncated; the future check above keeps this from
            // being negative.
            long diffInSecond = (currentTime - dateTime) / 1000;
            if (diffInSecond < minuteSeconds) {
                // Each later bucket returns its number followed by a decoded unit suffix; this
                // first bucket returns the text alone.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffInSecond < hourSeconds) {
                int minute = (int)(diffInSecond / minuteSeconds);
                return minute + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffInSecond < daySeconds) {
                int hour = (int)(diffInSecond / hourSeconds);
                return hour + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffInSecond < monthInSeconds) {
                int day = (int)(diffInSecond / daySeconds);
                return day + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diffInSecond < yearInSeconds) {
                int month = (int)(diffInSecond / monthInSeconds);
                return month + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                int year = (int)(diffInSecond / yearInSeconds);
                return year + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            return publishTime;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Splits seconds into minutes and seconds without capping minutes at 60, so 3700 gives 61 and
     * 40; for negative input Java's remainder is negative too, so -5 gives 0 and -5.
     */
    private String formatDuration(int seconds) {
        long startTime = System.currentTimeMillis();
        int secondsInMinute = seconds % 60;
        int minutesInHour = seconds / 60;
        // The decoded format string receives minutes first, then seconds.
        String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutesInHour, secondsInMinute);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes a decoded prefix, then 0 for negatives, the plain number below 10000, or whole
     * ten-thousands plus, when there is a remainder, a decoded separator and one thousands digit,
     * followed by a decoded suffix. Example: 123456 gives 12 then 3456 / 1000 = 3; 130000 gives 13
     * with no remainder part.
     */
    private String formatCount(int count) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            // The thousands digit is truncated, not rounded: 19999 gives 1 and 9, and 120500 gives
            // 12 and 0.
            int smallCount = count % 10000;
            if (smallCount > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(smallCount / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an activity for the URL with a decoded action, using the view's context. Any
     * throwable, such as ActivityNotFoundException when nothing handles the intent or a
     * NullPointerException from a null URL, is logged through ContentLog and not rethrown.
     */
    private void openUrl(String url) {
        long startTime = System.currentTimeMillis();
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable e) {
            ContentLog.errorThrowable(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // endregion

}
