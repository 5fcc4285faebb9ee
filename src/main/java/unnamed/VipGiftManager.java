/*
 * Runs a one-shot gift flow on a singleton. start checks cached eligibility, then acts on a value
 * that onValueReceived may already have stored, or waits up to five seconds for one. A usable
 * value leads to a gift lookup, or to a debug-build override, and the result is sent as JSON
 * through EncryptedRequestManager. The flow ends in finish or dismissGift, which both refresh
 * state, post a sticky UpdateCheckEvent and notify the gift flow service. pendingValue and
 * waitingForValue are shared between start, onValueReceived and the timer, which runs on an io
 * scheduler thread.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.componentprovider.syh.bean.VipDryGoodsBean;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.main.debug.DebugEnvironmentMenu;
import com.syvetor.vipgift.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VipGiftManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile VipGiftManager instance;
    /**
     * 0 means no value has arrived yet and INVALID_VALUE means an unusable one. onValueReceived
     * stores here only while nothing is waiting, and start reads it.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);
    private Disposable timerDisposable;
    /**
     * True only from start finding 0 until the timer fires or onValueReceived consumes a value. It
     * decides whether a value is handled at once or stored.
     */
    private AtomicBoolean waitingForValue = new AtomicBoolean(false);

    /**
     * Boxed so that null means not yet computed. Once set, the value is reused for the singleton's
     * lifetime, even after setGiftClaimed changes the stored state.
     */
    private Boolean eligible;
    /**
     * The success callback reads its result through this field, not through a captured local.
     */
    public SyhTask request;

    private VipGiftManager() {
    }

    public static VipGiftManager getInstance() {
        if (instance == null) {
            synchronized (VipGiftManager.class) {
                if (instance == null) {
                    instance = new VipGiftManager();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (isEligible()) {
            LogUtils.info(StringDecoder.decode(new byte[] {},
                    new byte[]{}), StringDecoder.decode(new byte[] {},
                    new byte[] {}) + pendingValue.get());
            long value = pendingValue.get();
            // Nothing is stored yet, so the flow waits for onValueReceived, with the timer as the
            // deadline.
            if (value == 0) {
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                waitingForValue.set(true);
                scheduleRetry();
            } else if (value == INVALID_VALUE) {
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                waitingForValue.set(false);
                // An invalid value ends the flow without opening the dialog, the same as
                // ineligibility.
                finish(false, false);
            } else {
                waitingForValue.set(false);
                requestGift(value);
            }
        } else {
            waitingForValue.set(false);
            finish(false, false);
        }
    }

    private void scheduleRetry() {
        // Fires once after 5000 ms on an io thread. It does not call start again; it dismisses the
        // flow unless cancelTimer disposes it first.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    private void onTimerFired(Long aLong) throws Exception {
        LogUtils.info(StringDecoder.decode(new byte[] {},
                new byte[]{}), StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // Clearing the flag first makes a late onValueReceived store its value instead of starting
        // a request after the dismissal.
        waitingForValue.set(false);
        dismissGift();
    }

    private void requestGift(long defaultValue) {
        LogUtils.info(StringDecoder.decode(new byte[] {},
                new byte[]{}), StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // The debug override returns before cancelRequest, so on that path any earlier task is
        // left as it is.
        if (applyDebugValue()) {
            return;
        }

        // Cancels and drops any earlier task before a new one replaces it in the field.
        cancelRequest();

        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setContext(AppContextHolder.getContext());
        // The value goes to the service as its decimal text, so 42 becomes "42".
        requestConfig.setValue(String.valueOf(defaultValue));
        request = ComponentHub.ApiProvider.getInstance().getSyhService().createTask(requestConfig);
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                // The field is read again here rather than captured. A null field or a null result
                // both finish with openDialog true and no gift.
                if (request == null) {
                    finish(true, false);
                    return;
                }
                VipDryGoodsBean vipDryGoodsBean = request.getResult();
                if (vipDryGoodsBean == null) {
                    finish(true, false);
                    return;
                }
                uploadGift(vipDryGoodsBean);
            }

            @Override
            public void onFailure(String reqUrl) {
                super.onFailure(reqUrl);
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                finish(true, false);
            }

        });
        request.start();

    }

    // In debug builds a locally saved value replaces the remote request
    private boolean applyDebugValue() {
        // Applies only in debug builds with a saved value that is non-empty and differs from the
        // decoded string. That value becomes the gift amount, so "12.5" gives 12.5, while
        // unparseable text returns false and the normal request runs.
        if (DebugUtils.isDebug()) {
            String savedValue = DebugEnvironmentMenu.getSavedValue();
            if (!TextUtils.isEmpty(savedValue) && !StringDecoder.decode(new byte[] {},
                    new byte[]{}).equals(savedValue)) {
                VipDryGoodsBean vipDryGoodsBean = new VipDryGoodsBean();
                vipDryGoodsBean.setName(StringDecoder.decode(new byte[] {}, new byte[]{}));
                vipDryGoodsBean.setDesc(StringDecoder.decode(new byte[] {},
                        new byte[]{}));
                vipDryGoodsBean.setImage(StringDecoder.decode(new byte[] {},
                        new byte[]{}));
                try {
                    vipDryGoodsBean.setAmount(Double.parseDouble(savedValue));
                } catch (NumberFormatException e) {
                    LogUtils.error(StringDecoder.decode(new byte[] {},
                            new byte[]{}), StringDecoder.decode(new byte[] {},
                            new byte[]{}));
                    return false;
                }
                uploadGift(vipDryGoodsBean);
                return true;
            }
        }
        return false;
    }

    private void uploadGift(VipDryGoodsBean vipDryGoodsBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[]{}), vipDryGoodsBean.getName());
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[]{}), vipDryGoodsBean.getAmount());
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[]{}), vipDryGoodsBean.getImage());
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[]{}), vipDryGoodsBean.getDesc());
            LogUtils.info(StringDecoder.decode(new byte[] {},
                    new byte[]{}), StringDecoder.decode(new byte[] {},
                    new byte[] {}) + jsonObject.toString());
            // Success goes to onUploadSuccess and a VolleyError goes to onUploadError. An
            // exception while building the JSON ends the flow in the catch instead.
            EncryptedRequestManager.getInstance().sendWithTimeout(jsonObject, this::onUploadSuccess, this::onUploadError);
        } catch (Exception e) {
            e.printStackTrace();
            finish(true, false);
        }
    }

    private void onUploadSuccess(JSONObject jsonObject) {
        LogUtils.info(StringDecoder.decode(new byte[] {},
                new byte[]{}), StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // Marks the gift claimed, so a later fresh eligibility check returns false unless force is
        // enabled.
        com.syvetor.basis.utils.UserStateStore.getInstance().setGiftClaimed(true);
        finish(true, true);
    }

    private void onUploadError(VolleyError error) {
        LogUtils.logThrowable(StringDecoder.decode(new byte[] {},
                new byte[]{}), error, new Object[]{});
        finish(true, false);
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * The checks run in order: a disabled feature gives false, force-enabled gives true before the
     * user id and claim checks, and a non-empty user id or an already claimed gift gives false.
     * Anything else gives true, and only the first call evaluates them.
     */
    public boolean isEligible() {
        if (eligible == null) {
            if (!com.syvetor.basis.utils.UserStateStore.getInstance().isFeatureEnabled()) {
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                eligible = false;
                return eligible;
            }
            if (com.syvetor.basis.utils.UserStateStore.getInstance().isForceEnabled()) {
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                eligible = true;
                return eligible;
            }
            if (!TextUtils.isEmpty(ComponentHub.ApiProvider.getInstance().getAccountService().getUserId())
                    || com.syvetor.basis.utils.UserStateStore.getInstance().isGiftClaimed()) {
                LogUtils.info(StringDecoder.decode(new byte[] {},
                        new byte[]{}), StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                return eligible = false;
            }
            eligible = true;
        }
        return eligible;
    }

    /**
     * While start is waiting, the value is consumed at once and the timer is cancelled. Otherwise
     * it overwrites pendingValue for the next start, so only the latest value is kept.
     */
    public void onValueReceived(long value) {
        if (waitingForValue.get()) {
            waitingForValue.set(false);
            cancelTimer();
            if (value != INVALID_VALUE) {
                requestGift(value);
            } else {
                finish(false, false);
            }
        } else {
            pendingValue.set(value);
        }
    }

    /**
     * Passed to onValueReceived to mean no usable value; it ends the flow with finish(false,
     * false).
     */
    public static final long INVALID_VALUE = -1L;

    /**
     * openDialog goes only to the flow service, while giftSuccess goes to both the event and the
     * service.
     */
    private void finish(boolean openDialog, boolean giftSuccess) {
        postResult(giftSuccess);
        ComponentHub.ApiProvider.getInstance().getGiftFlowService().onFlowFinished(openDialog, giftSuccess);
    }

    private void dismissGift() {
        postResult(false);
        // Unlike finish, this tells the service the flow was dismissed rather than finished.
        ComponentHub.ApiProvider.getInstance().getGiftFlowService().onFlowDismissed();
    }

    private void postResult(boolean giftSuccess) {
        LogUtils.info(StringDecoder.decode(new byte[] {},
                new byte[]{}), StringDecoder.decode(new byte[] {},
                new byte[] {}) + giftSuccess);
        ComponentHub.ApiProvider.getInstance().getStateService().refresh();
        // Posted sticky, so a subscriber that registers later still receives the latest result.
        EventBus.getDefault().postSticky(new UpdateCheckEvent(giftSuccess));
    }

    private void cancelRequest() {
        if (request != null) {
            LogUtils.warn(StringDecoder.decode(new byte[] {},
                    new byte[]{}), StringDecoder.decode(new byte[] {}, new byte[]{}));
            request.cancel();
            request = null;
        }
    }
}
