/*
 * Keeps the set of enabled log categories as a stored set of enum names and shows a debug page to
 * toggle them. getSelectedLogConfigs reads that set, seeding three defaults the first time, and
 * turns the names back into LogConfigE values. Each switch on the page starts from LogController's
 * current state; a toggle edits the stored set and then pushes the recomputed selection into
 * LogController, so storage and controller are updated in that order.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogController;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DebugLogConfig {
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String selectedLogsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Converts the stored names to enum values; the result has no fixed order, since it follows
     * the set's iteration.
     */
    public static LogConfigE[] getSelectedLogConfigs() {
        long jj = System.currentTimeMillis();
        SPUtils prefs = SPUtils.getInstance(prefsName);
        Set<String> sets = prefs.getStringSet(selectedLogsKey, null);

        // Only a missing set is seeded: an empty stored set, left after every switch is turned
        // off, stays empty and yields an empty array.
        if (sets == null) {
            sets = new HashSet<>();
            sets.add(LogConfigE.USER_TAG.name());
            sets.add(LogConfigE.AD_LOAD.name());
            sets.add(LogConfigE.AD_SOURCE.name());
            // The seeded defaults are persisted so later reads return them; the trailing true asks
            // SPUtils to commit synchronously.
            SPUtils.getInstance(prefsName).put(selectedLogsKey, sets, true);
        }

        List<LogConfigE> configs = new ArrayList<>();
        for (Iterator<String> it = sets.iterator(); it.hasNext(); ) {
            String s = it.next();
            LogConfigE item = null;
            // valueOf throws IllegalArgumentException for a name with no matching constant; such
            // names are skipped, e.g. {"AD_LOAD", "UNKNOWN"} gives [AD_LOAD].
            try {
                item = LogConfigE.valueOf(s);
            } catch (IllegalArgumentException e) {
                item = null;
            }
            if (item != null) {
                configs.add(item);
            }
        }

        LogConfigE[] logConfigs = configs.toArray(new LogConfigE[]{});
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285387955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * The activity argument is ignored; instances hold no state.
     */
    public DebugLogConfig(Activity activity) {
    }
    /**
     * Builds one switch bound to a single log category; its callbacks capture logConfigE.
     */
    private DebugModelItem createLogItem(final LogConfigE logConfigE) {
        long jj = System.currentTimeMillis();
        DebugModelItem res = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean canClick() {
                long jj2 = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387954L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }


            @Override
            public boolean defaultValue() {
                long jj2 = System.currentTimeMillis();
                // The starting state comes from LogController's disabled check on the category
                // value, not from the stored set.
                boolean res = !LogController.getInstance().isDisabled(logConfigE.getValue());
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387954L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }

            @Override
            public void onChangeValue(Context context, boolean selected) {
                long jj2 = System.currentTimeMillis();
                // Reads the current set from storage each time, treating a missing set as empty.
                Set<String> curSelects = SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (curSelects == null) {
                    curSelects = new HashSet<>();
                }
                // A copy is edited rather than the set returned from storage, which
                // SharedPreferences-backed sets must not be changed in place.
                Set<String> newSets = new HashSet<>(curSelects);
                // Adding a present name or removing an absent one leaves the set unchanged, so
                // repeated toggles are harmless.
                if (selected) {
                    newSets.add(logConfigE.name());
                } else {
                    newSets.remove(logConfigE.name());
                }
                SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .put(StringDecoder.decode(new byte[]{}, new byte[]{}), newSets, true);
                // The controller gets the full selection re-read through getSelectedLogConfigs,
                // not just this one change.
                LogController.getInstance().setLogConfigs(getSelectedLogConfigs());
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387954L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public String showTitle() {
                long jj2 = System.currentTimeMillis();
                // The title shows the enum name on the first line and its description on the
                // second.
                String res = logConfigE.name() + "\n" + logConfigE.getDesc();
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387954L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        });
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285387955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    void showLogDebugPage() {
        long jj = System.currentTimeMillis();
        // Fifteen categories are listed in fixed order; the page is shown only after every item is
        // appended.
        DebugTools.with(Utils.getApp()).addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createLogItem(LogConfigE.USER_TAG))
                .appendItem(createLogItem(LogConfigE.AD_LOAD))
                .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                .appendItem(createLogItem(LogConfigE.PUSH))
                .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL))
        ).show();
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285387955L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
