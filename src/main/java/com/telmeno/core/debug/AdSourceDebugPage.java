/*
 * Builds a debug page with one on/off switch for each ad source that AdSourceManager reports,
 * leaving one source out. Each switch reads its starting state from, and writes every change to, a
 * per-source boolean held by the nested flag store in a single MMKV store. A source that has never
 * been switched reads as on.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.MmkvHelper;

public class AdSourceDebugPage {
    /**
     * The activity argument is ignored; instances hold no state.
     */
    public AdSourceDebugPage(Activity mainActivity) {
    }

    /**
     * Builds one switch item bound to a single source name; the anonymous callbacks capture
     * adSourceName, which is also the storage key.
     */
    private DebugModelItem createAdSourceItem(final String adSourceName) {
        long jj = System.currentTimeMillis();
        DebugModelItem res = new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean canClick() {
                long jj2 = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387955L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Every switch is always clickable.
                return true;
            }


            @Override
            public boolean defaultValue() {
                long jj2 = System.currentTimeMillis();
                // The switch starts from the stored flag, so it shows the last choice made, or on
                // if none was made.
                boolean res = AdSourceFlagStore.readFlag(adSourceName);
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387955L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }

            @Override
            public void onChangeValue(Context context, boolean selected) {
                long jj2 = System.currentTimeMillis();
                // Each toggle is written at once under this source's key; other sources' flags are
                // untouched.
                AdSourceFlagStore.writeFlag(adSourceName, selected);
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387955L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public String showTitle() {
                long jj2 = System.currentTimeMillis();
                // The title is the raw source name, as returned by AdSourceManager.
                String res = adSourceName;
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285387955L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }
        });
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285387956L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    void showAdSourceDebugPage() {
        long jj = System.currentTimeMillis();
        // The page model is built against the application context from Utils rather than the
        // activity given to the constructor.
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Items appear in the order getAllAdSourceNames returns them, one per name; a duplicate
        // name would yield two switches sharing one stored flag.
        for (String adSource : AdSourceManager.getInstance().getAllAdSourceNames()) {
            // one ad source is left out of the list
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(adSource)) {
                continue;
            }
            model.appendItem(createAdSourceItem(adSource));
        }
        // All items are appended before the model is added and shown, so the page opens complete.
        DebugTools.with(Utils.getApp()).addModel(model).show();
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285387956L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Keeps an on/off flag per ad source; a source is on until switched off.
    private static final class AdSourceFlagStore {
        /**
         * One store name serves both readFlag and writeFlag, so reads see earlier writes.
         */
        private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

        private static boolean readFlag(String adSource) {
            long jj = System.currentTimeMillis();
            // The default of true makes an unset key read as on; e.g. a source added to
            // AdSourceManager later starts switched on.
            boolean res = MmkvHelper.openMmkv(prefsName).getBoolean(adSource, true);
            long duration = System.currentTimeMillis() - jj;
            if (duration > 1683285387956L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        private static void writeFlag(String adSource, boolean on) {
            long jj = System.currentTimeMillis();
            // putBoolean stores false as an explicit value, so a switched-off source stays off
            // instead of reverting to the default.
            MmkvHelper.openMmkv(prefsName).putBoolean(adSource, on);
            long duration = System.currentTimeMillis() - jj;
            if (duration > 1683285387956L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
