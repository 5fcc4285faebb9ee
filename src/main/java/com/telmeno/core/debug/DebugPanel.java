/*
 * Collects results from the shared DebugChecker and shows them through DebugTools as one model
 * with four copyable entries. The constructor must run first, because it initialises the checker
 * with the given activity before show() reads the error and setting results from it. In show(),
 * each entry supplies a title and a text value, and the value is either StandardInfo's debug info
 * or result lines joined by newlines. Setting results are split across two entries by whether
 * their code equals Integer.MIN_VALUE.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.DebugCheckResult;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugTools;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.StandardInfo;

class DebugPanel {

    /**
     * The checker comes from getInstance(), so every DebugPanel shares one checker, and each new
     * panel runs init on it again with its own activity.
     */
    private final DebugChecker checker = DebugChecker.getInstance();

    /**
     * Initialises the shared checker so that show() can query its error and setting results.
     */
    public DebugPanel(Activity activity) {
        checker.init(activity);
    }

    /**
     * Builds four items and appends them in a fixed order: errors, debug info, MIN_VALUE settings,
     * then other settings. It appends them to one model with a decoded title and hands that model
     * to DebugTools for display.
     */
    void show() {
        long debugTime = System.currentTimeMillis();
        // Entry listing the checker's error results, one per line.
        DebugModelItem errorLogItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long debugTime = System.currentTimeMillis();
                String copyError = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387959L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return copyError;
            }

            @Override
            public String defaultValue() {
                long debugTime = System.currentTimeMillis();
                StringBuilder stringBuilder = new StringBuilder();
                // Each result becomes a line preceded by '\n'. The line holds the content alone
                // when the title is null or empty, and otherwise the title, the decoded separator
                // and the content. Example: the results (no title, "a") and ("T", "b") build
                // "\na\nT" + separator + "b".
                for (DebugCheckResult debugCheckResult : checker.getErrorResults()) {
                    if (TextUtils.isEmpty(debugCheckResult.title)) {
                        stringBuilder.append('\n').append(debugCheckResult.content);
                    } else {
                        stringBuilder.append('\n').append(debugCheckResult.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(debugCheckResult.content);
                    }
                }
                // trim() drops the leading newline the first line brings and any whitespace at
                // either end, so in the example above the value starts with "a". With no error
                // results the value is an empty string.
                final String value = stringBuilder.toString().trim();
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387959L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return value;
            }
        });
        // Entry whose value is StandardInfo.getDebugInfo(), passed through without formatting.
        DebugModelItem debugInfoItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long debugTime = System.currentTimeMillis();
                String copyError = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387959L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return copyError;
            }

            @Override
            public String defaultValue() {
                long debugTime = System.currentTimeMillis();
                final String value = StandardInfo.getDebugInfo();
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387959L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return value;
            }
        });
        // Entry holding only the setting results whose code equals Integer.MIN_VALUE, formatted
        // the same way as the error entry.
        DebugModelItem settingItem__ignore = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long debugTime = System.currentTimeMillis();
                String copyError = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387960L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return copyError;
            }

            @Override
            public String defaultValue() {
                long debugTime = System.currentTimeMillis();
                StringBuilder stringBuilder = new StringBuilder();
                for (DebugCheckResult debugCheckResult : checker.getSettingResults()) {
                    // only results whose code is Integer.MIN_VALUE
                    if (debugCheckResult.code != Integer.MIN_VALUE) {
                        continue;
                    }
                    if (TextUtils.isEmpty(debugCheckResult.title)) {
                        stringBuilder.append('\n').append(debugCheckResult.content);
                    } else {
                        stringBuilder.append('\n').append(debugCheckResult.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(debugCheckResult.content);
                    }
                }
                // Same trimming as the error entry: there is no leading newline, and the value is
                // an empty string when no result matched.
                final String trim = stringBuilder.toString().trim();
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387960L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return trim;
            }
        });
        // Entry holding the remaining setting results. Within one result list each result is
        // checked against the same condition as in the previous entry, so it lands in exactly one
        // of the two entries.
        DebugModelItem settingItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long debugTime = System.currentTimeMillis();
                String copyError = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387960L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return copyError;
            }

            @Override
            public String defaultValue() {
                long debugTime = System.currentTimeMillis();
                StringBuilder stringBuilder = new StringBuilder();
                for (DebugCheckResult debugCheckResult : checker.getSettingResults()) {
                    // skips results whose code is Integer.MIN_VALUE
                    if (debugCheckResult.code != Integer.MIN_VALUE) {
                        // Any code other than Integer.MIN_VALUE, including zero or other negative
                        // codes, puts the result in this entry.
                        if (TextUtils.isEmpty(debugCheckResult.title)) {
                            stringBuilder.append('\n').append(debugCheckResult.content);
                        } else {
                            stringBuilder.append('\n').append(debugCheckResult.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(debugCheckResult.content);
                        }
                    }
                }
                final String trim = stringBuilder.toString().trim();
                long costTime = System.currentTimeMillis() - debugTime;
                if (costTime > 1683285387960L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return trim;
            }
        });
        // Both the model and the DebugTools session are created from Utils.getApp(), the
        // application context, rather than from the constructor's activity. The chained appendItem
        // calls fix the order in which the four items are added.
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .appendItem(errorLogItem)
                .appendItem(debugInfoItem)
                .appendItem(settingItem__ignore)
                .appendItem(settingItem);
        DebugTools.with(Utils.getApp()).addModel(debugModel).show();
        long costTime = System.currentTimeMillis() - debugTime;
        if (costTime > 1683285387961L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
