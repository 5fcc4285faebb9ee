/*
 * Privacy and settings screen whose rows are shown or hidden by flags passed in the launching
 * Intent. onCreate reads the notification switch from a SharedPreferences file and the news switch
 * from AppSettings, copies the Intent's PrivacySettingBean into a SettingBean, binds every view to
 * this click listener and then applies visibility and switch images. Most rows open a page through
 * PrivacyPages or AdCoreContext. The notification switch flips and is saved at once. The news
 * switch first asks for confirmation, then saves, closes the screen and restarts the process.
 */
package com.syvetor.syhsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.syhsdk.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.support.functions.PrivacyPages;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SharedPrefsHelper;
import unnamed.StatusBarUtils;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mSettingBack;

    //隐私政策
    private RelativeLayout mPrivacyPanel;

    //用户协议
    private RelativeLayout mUserTermPanel;

    //sdk列表
    private RelativeLayout mSdkListPanel;

    //权限列表
    private RelativeLayout mPermissionPanel;

    //版本回退
    private RelativeLayout mRollbackPanel;

    //意见反馈
    private RelativeLayout mFeedbackPanel;

    //注销账号
    private TextView mSettingLogoutAccount;

    /**
     * Always non-null after parseIntent; without the Intent extra it keeps SettingBean's own
     * defaults.
     */
    private SettingBean mSettingBean;

    private RelativeLayout mNotificationPanel;
    private ImageView mOpenNotification;
    private RelativeLayout mUserDataList;
    /**
     * Current notification switch state, loaded in onCreate (default false) and saved on every
     * toggle.
     */
    private boolean mOpenSwitch;
    private SharedPrefsHelper mSharePrefenceUtils;
    private ImageView mSettingOpenNews;
    /**
     * Current news switch state, mirrored from AppSettings and changed only after the restart
     * dialog is confirmed.
     */
    private boolean mOpenNewsSwitch;

    /**
     * Index 0 is the "on" image and index 1 the "off" image, shared by both switches.
     */
    private static int[] mDrawableId = new int[]{R.mipmap.ssdk_setting_switch_on, R.mipmap.ssdk_setting_switch_off};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDarkStatusBarText(this, false);
        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.weather_support_activity_setting);
        mSharePrefenceUtils = new SharedPrefsHelper(AdCoreContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        mOpenSwitch = mSharePrefenceUtils.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mOpenNewsSwitch = AppSettings.getInstance().isNewsEnabled();
        // parseIntent must run before setViews, which reads every flag from mSettingBean.
        parseIntent();
        initView();
        setViews();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // The extra is cast to PrivacySettingBean; a missing extra gives null and skips the copy
        // below.
        PrivacySettingBean settingBean = (PrivacySettingBean) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSettingBean = new SettingBean();
        if (settingBean != null) {
            mSettingBean.setShowPrivacy(settingBean.showPrivacy);
            mSettingBean.setShowUserTerm(settingBean.showUserTerm);
            mSettingBean.setShowSDKList(settingBean.showSDKList);
            mSettingBean.setShowPermission(settingBean.showPermission);
            mSettingBean.setShowRollback(settingBean.showRollback);
            mSettingBean.setShowFeedback(settingBean.showFeedback);
            mSettingBean.setShowLogoutAccount(settingBean.showLogoutAccount);
            mSettingBean.setShowPushMessage(settingBean.showPushMessage);
            // The bean's userDataList flag is copied into the userDataList setting that controls
            // the user data row.
            mSettingBean.setUserDataList(settingBean.userDataList);
        }
    }

    private void initView() {
        mSettingBack = findViewById(R.id.setting_back);
        mNotificationPanel = findViewById(R.id.notification_panel);
        mPrivacyPanel = findViewById(R.id.privacy_panel);
        mUserTermPanel = findViewById(R.id.user_term_panel);
        mSdkListPanel = findViewById(R.id.sdk_list_panel);
        mPermissionPanel = findViewById(R.id.permission_panel);
        mRollbackPanel = findViewById(R.id.rollback_panel);
        mFeedbackPanel = findViewById(R.id.feedback_panel);
        mSettingLogoutAccount = findViewById(R.id.setting_logout_account);
        mOpenNotification = findViewById(R.id.setting_open_notification);
        mSettingOpenNews = findViewById(R.id.setting_open_news);
        mUserDataList = findViewById(R.id.user_data_panel);

        mSettingBack.setOnClickListener(this);
        mPrivacyPanel.setOnClickListener(this);
        mUserTermPanel.setOnClickListener(this);
        mSdkListPanel.setOnClickListener(this);
        mPermissionPanel.setOnClickListener(this);
        mRollbackPanel.setOnClickListener(this);
        mFeedbackPanel.setOnClickListener(this);
        mSettingLogoutAccount.setOnClickListener(this);
        mOpenNotification.setOnClickListener(this);
        mSettingOpenNews.setOnClickListener(this);
        // Every row and both switch images share this activity as listener; onClick tells them
        // apart by view id.
        mUserDataList.setOnClickListener(this);
    }

    private void setViews() {
        //消息通知
        boolean showPush = mSettingBean.isShowPushMessage();
        mNotificationPanel.setVisibility(showPush ? View.VISIBLE : View.GONE);

        //隐私权限
        boolean showPrivacy = mSettingBean.isShowPrivacy();
        mPrivacyPanel.setVisibility(showPrivacy ? View.VISIBLE : View.GONE);

        //用户协议
        boolean showUserTerm = mSettingBean.isShowUserTerm();
        mUserTermPanel.setVisibility(showUserTerm ? View.VISIBLE : View.GONE);

        //sdk列表
        boolean sdkList = mSettingBean.isShowSDKList();
        mSdkListPanel.setVisibility(sdkList ? View.VISIBLE : View.GONE);

        //权限列表
        boolean permission = mSettingBean.isShowPermission();
        mPermissionPanel.setVisibility(permission ? View.VISIBLE : View.GONE);

        //版本回退
        boolean rollBack = mSettingBean.isShowRollback();
        mRollbackPanel.setVisibility(rollBack ? View.VISIBLE : View.GONE);

        //意见反馈
        boolean feedBack = mSettingBean.isShowFeedback();
        mFeedbackPanel.setVisibility(feedBack ? View.VISIBLE : View.GONE);

        //注销登录
        boolean logout = mSettingBean.isShowLogoutAccount();
        mSettingLogoutAccount.setVisibility(logout ? View.VISIBLE : View.GONE);

        //数据
        boolean userData = mSettingBean.isUserDataList();
        mUserDataList.setVisibility(userData ? View.VISIBLE : View.GONE);

        // The notification image is drawn only when its row is visible, while the news image below
        // is always drawn.
        if(showPush){
            updateNotificationSwitch();
        }

        updateNewsSwitch();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_back) {
            finish();
        } else if (v.getId() == R.id.privacy_panel) {
            PrivacyPages.openPrivacyPolicyPage(this);
        } else if (v.getId() == R.id.user_term_panel) {
            PrivacyPages.openUserTermsPage(this);
        } else if (v.getId() == R.id.sdk_list_panel) {
            PrivacyPages.openSdkListPage(this);
        } else if (v.getId() == R.id.permission_panel) {
            PrivacyPages.openPermissionListPage(this);
        } else if (v.getId() == R.id.rollback_panel) {
            AdCoreContext.openRollbackPage(this);
        } else if (v.getId() == R.id.feedback_panel) {
            PrivacyPages.openFeedbackPage(this);
        } else if (v.getId() == R.id.setting_logout_account) {
            AdCoreContext.openLogoutPage(this);
        } else if (v.getId() == R.id.setting_open_notification) {
            // Flips in memory, redraws, then saves, so the stored value always matches the image
            // after each tap.
            mOpenSwitch = !mOpenSwitch;
            updateNotificationSwitch();
            mSharePrefenceUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), mOpenSwitch);
        } else if (v.getId() == R.id.setting_open_news) {
            // The news switch is not flipped here; only the dialog's second button changes it.
            showRestartDialog();
        } else if (v.getId() == R.id.user_data_panel) {
            PrivacyPages.openUserDataListPage(this);
        }
        // Runs after every branch, including after finish(), so each tap on a bound view is
        // reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateNotificationSwitch() {
        // Example: with mOpenSwitch true the image is mDrawableId[0], the "on" image.
        mOpenNotification.setImageResource(mOpenSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    private void updateNewsSwitch() {
        mSettingOpenNews.setImageResource(mOpenNewsSwitch ? mDrawableId[0] : mDrawableId[1]);
    }

    private void showRestartDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                // Cancel only closes the dialog, leaving the news setting and its image unchanged.
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // Saves the flipped value before finishing and restarting, so the new process
                // reads the new setting from AppSettings; the image is not redrawn because the
                // screen is closing.
                mOpenNewsSwitch = !mOpenNewsSwitch;
                AppSettings.getInstance().setNewsEnabled(mOpenNewsSwitch);
                finish();
                // ProcessPhoenix restarts the whole app process, so every component starts again
                // with the changed setting.
                ProcessPhoenix.triggerRebirth(AppContextHolder.getContext());
            }
        });
        dialog.show();
    }
}
