/*
 * Builds the debug screen model with five editable entries. The first two write an identifier
 * override through DebugConfigFile, the third stores a numeric setting in DebugSettings, the
 * fourth converts input with HexCodeUtils and only displays the result, and the fifth reads and
 * sets the user id on AdCoreContext. Each entry is an anonymous JumpTestISettingEdit or
 * ISettingEdit. Its callbacks supply titles, default text and button text, and its onChangeValue
 * applies the submitted value and returns whether it was accepted. The entries appear in the order
 * they are appended at the end.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppLog;
import unnamed.DeviceInfo;
import unnamed.HexCodeUtils;

/**
 * Holds no state, so every call builds new items and a new model bound to the given activity.
 */
public class DebugMenuBuilder {

    /**
     * 创建调试界面，动态调整一些参数
     */

    public static DebugModel createDebugModel(final Activity activity) {
        long sysTime = System.currentTimeMillis();
        // The device id is final so the anonymous items can capture it. It is passed to both jump
        // items and is the input for the converted-key default.
        final String androidId = DeviceInfo.getUniqueId(AdCoreContext.getContext());
        // Jump item built from the device id and three fixed strings. Its callback runs when the
        // user submits a value and always returns true, whatever was typed.
        DebugModelItem androidIdModel = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, ((StringDecoder.decode(new byte[]{}, new byte[]{}))), ((StringDecoder.decode(new byte[]{}, new byte[]{}))), ((StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            @Override
            public boolean onChangeValue(Context mContext, String value) {
                long sysTime = System.currentTimeMillis();
                // Input equal to a fixed keyword is replaced by the device's Android ID. Empty
                // input is passed on unchanged, and saveValue then ignores it, while the toast is
                // still shown.
                if (((StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(value)) {
                    value = DeviceInfo.getAndroidId(mContext);
                }
                // saveValue writes only in debug mode, so outside it nothing is stored even though
                // the toast appears and true is returned.
                DebugConfigFile.saveValue(value);
                ToastUtils.showShort((StringDecoder.decode(new byte[]{}, new byte[]{})));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;
            }
        });
        // Second jump item, built with the same device id. It writes through the same saveValue
        // call, which keeps one entry per product id, so whichever of the two items saves last
        // decides the stored value.
        DebugModelItem newOAIDModel = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, ((StringDecoder.decode(new byte[]{}, new byte[]{}))), ((StringDecoder.decode(new byte[]{}, new byte[]{}))), ((StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            @Override
            public boolean onChangeValue(Context mContext, String value) {
                long sysTime = System.currentTimeMillis();
                // The keyword case matches the first item. Here, though, empty input does not
                // reach saveValue as empty.
                if (((StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(value)) {
                    //重置为android ID

                    value = DeviceInfo.getAndroidId(mContext);
                } else {
                    if(TextUtils.isEmpty(value)){
                        // Empty input becomes a fixed prefix followed by the current millisecond
                        // count, so each empty submit stores a different value.
                        value = (StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + System.currentTimeMillis();
                    }
                }

                DebugConfigFile.saveValue(value);
                ToastUtils.showShort((StringDecoder.decode(new byte[]{}, new byte[]{})));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;
            }
        });
        // Third item: edits a numeric value kept in DebugSettings, the only item here that uses
        // that store.
        DebugModelItem dataSourceModel = new DebugModelItemEditFac().createItem(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                long sysTime = System.currentTimeMillis();
                // The item title is a fixed string.
                String stringSysTime = ((StringDecoder.decode(new byte[]{}, new byte[]{})));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return stringSysTime;
            }

            @Override
            public String editDialogTitleShow() {
                long sysTime = System.currentTimeMillis();
                // The edit dialog title is also fixed.
                String stringSysTime = ((StringDecoder.decode(new byte[]{}, new byte[]{})));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return stringSysTime;
            }

            @Override
            public String defaultValue() {
                long sysTime = System.currentTimeMillis();
                // The text offered for editing is whatever DebugSettings currently holds under a
                // fixed key.
                String stringSysTime = DebugSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return stringSysTime;
            }


            @Override
            public boolean onChangeValue(Context mContext, String value) {
                long sysTime = System.currentTimeMillis();
                try {
                    // The parse only validates the input and its result is discarded, so the
                    // original text is what gets stored. Text such as "12a", or empty input,
                    // throws here and ends in the catch with false.
                    Integer.parseInt(value);
                    if (!TextUtils.isEmpty(value)) {
                        // Only numeric text reaches this point. Input equal to a fixed value is
                        // stored as an empty string instead of itself.
                        if (((StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(value)) {
                            value = "";//设为空
                        }
                        // The value is written under a fixed key, and a toast confirms the write.
                        DebugSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387966L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return false;
                    }

                } catch (NumberFormatException e) {
                    // Rejected input is reported by returning false and nothing is written to
                    // DebugSettings.
                    e.printStackTrace();
                    sysTime = System.currentTimeMillis() - sysTime;
                    if (sysTime > 1683285387966L) {
                        System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    return false;
                }
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;

            }

            @Override
            public String rightButtonShow() {
                long sysTime = System.currentTimeMillis();
                // The right button label is a fixed string.
                String stringSysTime = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                sysTime = System.currentTimeMillis() - sysTime;
                if (sysTime > 1683285387966L) {
                    System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return stringSysTime;
            }
        });
        // Fourth item: a converter that turns typed text into a code. It stores nothing.
        DebugModelItem convertedKeyModel = new DebugModelItemEditFac()
                .createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        long sysTime = System.currentTimeMillis();
                        String stringSysTime = StringDecoder.decode(new byte[]{}, new byte[]{});
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        long sysTime = System.currentTimeMillis();
                        String stringSysTime = StringDecoder.decode(new byte[]{}, new byte[]{});
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }

                    @Override
                    public String defaultValue() {
                        long sysTime = System.currentTimeMillis();
                        // The default shown is the device id already run through composeCode, so
                        // the dialog opens with this device's converted value.
                        String stringSysTime = HexCodeUtils.composeCode(androidId);
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }

                    @Override
                    public boolean onChangeValue(Context mContext, String value) {
                        long sysTime = System.currentTimeMillis();
                        try {
                            // The converted code is shown in a toast and logged next to the raw
                            // input. The catch handles only NumberFormatException, so any other
                            // exception from composeCode propagates out of this callback.
                            String convertedKey = HexCodeUtils.composeCode(value);
                            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + convertedKey);
                            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + convertedKey);
                        } catch (NumberFormatException e) {
                            // Input that composeCode cannot parse shows a message and returns
                            // false.
                            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sysTime = System.currentTimeMillis() - sysTime;
                            if (sysTime > 1683285387967L) {
                                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            return false;
                        }
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        long sysTime = System.currentTimeMillis();
                        String stringSysTime = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }
                });
        // Fifth item: views and replaces the user id kept on AdCoreContext.
        DebugModelItem userIdModel = new DebugModelItemEditFac()
                .createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String showTitle() {
                        long sysTime = System.currentTimeMillis();
                        String stringSysTime = StringDecoder.decode(new byte[]{}, new byte[]{});
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        long sysTime = System.currentTimeMillis();
                        String stringSysTime = StringDecoder.decode(new byte[]{}, new byte[]{});
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }

                    @Override
                    public String defaultValue() {
                        long sysTime = System.currentTimeMillis();
                        // With no user id set (null or empty), the dialog falls back to the
                        // Android ID. The fallback is only displayed; it is not written back.
                        String userId = AdCoreContext.getUserInfo().getUserId();
                        if (TextUtils.isEmpty(userId)) {
                            String defaultId = DeviceInfo.getAndroidId(AdCoreContext.getContext());
                            sysTime = System.currentTimeMillis() - sysTime;
                            if (sysTime > 1683285387967L) {
                                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            return defaultId;
                        } else {
                            sysTime = System.currentTimeMillis() - sysTime;
                            if (sysTime > 1683285387967L) {
                                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            return userId;
                        }
                    }


                    @Override
                    public boolean onChangeValue(Context mContext, String value) {
                        long sysTime = System.currentTimeMillis();
                        // Any non-empty text is accepted as the new user id with no further
                        // checks, and it is set directly on the shared user info object.
                        if (!TextUtils.isEmpty(value)) {
                            AdCoreContext.getUserInfo().setUserId(value);
                            sysTime = System.currentTimeMillis() - sysTime;
                            if (sysTime > 1683285387967L) {
                                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            return true;
                        } else {
                            // Empty input leaves the user id unchanged, shows a message, and
                            // returns false.
                            ToastUtils.showShort((StringDecoder.decode(new byte[]{}, new byte[]{})));
                            sysTime = System.currentTimeMillis() - sysTime;
                            if (sysTime > 1683285387967L) {
                                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                            return false;
                        }

                    }

                    @Override
                    public String rightButtonShow() {
                        long sysTime = System.currentTimeMillis();
                        // Button label for this item, a fixed string.
                        String stringSysTime = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sysTime = System.currentTimeMillis() - sysTime;
                        if (sysTime > 1683285387967L) {
                            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        return stringSysTime;
                    }
                });
        // The model gets a fixed title and its items in display order. Each appendItem returns the
        // model, which is why the calls can be chained.
        DebugModel model = DebugModel
                .newDebugModel(activity, (StringDecoder.decode(new byte[]{}, new byte[]{})))
                .appendItem(androidIdModel)
                .appendItem(newOAIDModel)
                .appendItem(dataSourceModel)
                .appendItem(convertedKeyModel)
                .appendItem(userIdModel);
        sysTime = System.currentTimeMillis() - sysTime;
        if (sysTime > 1683285387968L) {
            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return model;
    }
}
