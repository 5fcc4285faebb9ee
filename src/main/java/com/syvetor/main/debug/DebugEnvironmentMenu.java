/*
 * Builds the in-app debug menu that switches the server environment, edits stored debug values,
 * the channel and a time offset, and rewrites a shared config file on external storage.
 * buildDebugModel creates nine items, including the one from buildEnvironmentItem, and appends
 * them to a DebugModel in a fixed order. State is shared only through singletons: SpUtils
 * preferences, NetConfig, DebugSettings and the debug service. The items that change the
 * environment or the config file clear the cache, show a toast and relaunch the process after 2000
 * ms, so the new values take effect on a fresh start. writeDebugConfig is the single path by which
 * those items reach the file, the preferences and the debug service.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentHub.ApiProvider;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.DebugSettings;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigConstants;
import unnamed.ChannelManager;
import unnamed.TaskScheduler;
import unnamed.HexCodeUtils;
import unnamed.PackageUtils;

/**
 * Holds only static builders and helpers and no fields, so every value it shows is re-read from
 * the singletons when an item is built or displayed.
 */
public class DebugEnvironmentMenu {

    /**
     * Creates the selectable item for the server environment; its options carry environment
     * strings, and choosing a different one persists it through NetConfig and restarts the app.
     */
    public static DebugModelItem buildEnvironmentItem(final Activity activity) {
        return new DebugModelItemChangeFac().createItem(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {
                // The label is built from the raw environment string plus a newline and the raw
                // value, so the page shows both a name and the exact value.
                StringBuilder sb = new StringBuilder();
                String json = NetConfig.getServerEnvironment(true);
                // Branches are tried in order and the first match appends the label; an
                // unrecognised value appends nothing, so the result is just a newline followed by
                // the raw value.
                if (NetConfig.ENV_ONLINE.equals(json)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(json)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                sb.append("\n");
                sb.append(json);
                return sb.toString();
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                // Four fixed options are returned, and only the first takes its data from
                // NetConfig.ENV_ONLINE; each data value is the string passed to setEnvironment
                // when that option is picked.
                List<ExpandItem<String>> list = new ArrayList<>();
                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return NetConfig.ENV_ONLINE;
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                list.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                return list;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> expandItem) {
                String env = expandItem.data();
                // Picking the environment already in use returns early, so it causes no cache
                // clear, no toast and no restart.
                String currentEnv = NetConfig.getServerEnvironment(true);
                if (currentEnv.equals(env)) {
                    return;
                }
                // The environment is stored before the cache is cleared and the restart is
                // scheduled, so the relaunched process reads the new value.
                NetConfig.getInstance().setEnvironment(env);
                CacheManager.clear(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                // After 2000 ms the analytics agent is told the process is ending, and then
                // ProcessPhoenix kills and relaunches the app; the delay leaves the toast visible
                // first.
                TaskScheduler.runDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Builds every menu item and returns the assembled model; values such as the config string are
     * read once here, when the menu is built.
     */
    public static DebugModel buildDebugModel(final Activity activity) {
        DebugModelItem runtimeItem = buildEnvironmentItem(activity);
        // Edit item for a numeric preference; its shown value is the stored string, or null when
        // the key is absent.
        DebugModelItem spClearItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }

            @Override
            public boolean onChangeValue(Context context, String msg) {
                // Input must be empty or parse as an int: "42" is stored, "4x" shows an error
                // toast and returns false without storing, and an empty string is stored as it is.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Integer.parseInt(msg);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });

        // Selectable item whose three options carry the integers 0, 1 and 2, each choosing which
        // path writeDebugConfig receives.
        DebugModelItem currentEnvItem = new DebugModelItemChangeFac().createItem(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultChange() {

                // The stored preference defaults to "", and two nested contains checks pick one of
                // three labels: both substrings present, only the outer one present, or neither.
                String environment = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (environment != null && environment.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (environment.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            @Override
            public List<ExpandItem<Integer>> defaultValue() {
                // Option order fixes the integer each entry carries: 0, then 1, then 2.
                List<ExpandItem<Integer>> list = new ArrayList<>();
                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 0;
                    }
                });
                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 1;
                    }
                });
                list.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 2;
                    }
                });
                return list;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<Integer> expandItem) {
                // Mode 0 clears the config line by writing "", while modes 1 and 2 write the
                // external storage directory joined with a decoded suffix; any other integer skips
                // the write but still clears the cache and restarts.
                int which = expandItem.data();
                switch (which) {
                    case 0:
                        writeDebugConfig("");
                        break;
                    case 1:
                        String homePath = PackageUtils.getExternalStorageDir() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        writeDebugConfig(homePath);
                        break;
                    case 2:
                        String configPath = PackageUtils.getExternalStorageDir() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        writeDebugConfig(configPath);
                        break;
                }
                // Unlike the environment item there is no check for an unchanged choice, so
                // reselecting the current option still clears the cache and restarts.
                CacheManager.clear(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                TaskScheduler.runDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Jump item seeded with getSavedValue(); it applies the same rule as the numeric item
        // above (empty or a parseable int) and stores through saveValue, with no cache clear or
        // restart.
        DebugModelItem envItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getSavedValue(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {


            @Override
            public boolean onChangeValue(Context context, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Integer.parseInt(msg);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                saveValue(msg);
                return true;
            }
        });

        // Read once, so the three items below start from the value stored when the menu was built,
        // not from later edits.
        String debugConfig = getSavedValue();

        // Shows the stored config passed through HexCodeUtils.composeCode; input goes through
        // HexCodeUtils.buildCode, and an empty result is rejected with a toast before anything is
        // written.
        DebugModelItem versionItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(HexCodeUtils.composeCode(debugConfig),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String msg) {
                String code = HexCodeUtils.buildCode(msg);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // Only a non-empty built code reaches the file and preferences, followed by the
                // same cache clear and delayed restart as the environment item.
                writeDebugConfig(code);
                CacheManager.clear(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                TaskScheduler.runDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000);
                // The restart is already scheduled when this returns false.
                return false;
            }

        });

        // Writes the input verbatim unless it equals the decoded reset string, which becomes "";
        // empty input is passed on and writeDebugConfig treats it as a reset.
        DebugModelItem rawConfigItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(debugConfig,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String msg) {
                writeDebugConfig(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg) ? "" : msg);
                CacheManager.clear(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                TaskScheduler.runDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000);
                return false;
            }
        });

        // Like the item above, except that empty input is replaced with the current time in
        // milliseconds, so an empty entry still writes a fresh non-empty value instead of clearing
        // the line.
        DebugModelItem configItem = DebugModelItemEditFac.createJumpItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(debugConfig,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {

            @Override
            public boolean onChangeValue(Context context, String msg) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg)) {
                    msg = "";
                } else if (TextUtils.isEmpty(msg)) {
                    // empty input falls back to the current timestamp
                    msg = String.valueOf(System.currentTimeMillis());
                }
                writeDebugConfig(msg);
                CacheManager.clear(activity);
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                TaskScheduler.runDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000);
                return false;
            }
        });

        // Edit item for the distribution channel; its shown value comes from ChannelManager, and
        // input is stored in preferences rather than applied at once.
        DebugModelItem channelItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return ChannelManager.getChannel(AppContextHolder.getContext());
            }

            @Override
            public boolean onChangeValue(Context context, String msg) {
                // Empty input returns false with no toast and stores nothing; the decoded reset
                // string is stored as "", and any other text is stored verbatim.
                if (!TextUtils.isEmpty(msg)) {
                    String channel = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg) ? "" : msg;
                    SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });

        // Edit item for the time offset held by DebugSettings, shown as its decimal string.
        DebugModelItem timeOffItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return DebugSettings.getInstance().getTimeOffset() + "";
            }

            @Override
            public boolean onChangeValue(Context context, String msg) {
                // Only a value that parses as an int is saved: "-3600" is accepted, while "1.5" or
                // "3000000000" (beyond the int range) throws NumberFormatException and is
                // rejected; empty input returns false and changes nothing.
                if (!TextUtils.isEmpty(msg)) {
                    int timeOff = 0;
                    try {
                        timeOff = Integer.parseInt(msg);
                    } catch (NumberFormatException e) {
                        // Toasts here use the application context from AppContextHolder rather
                        // than the context passed in.
                        ToastUtils.show(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    DebugSettings.getInstance().setTimeOffset(timeOff);
                    ToastUtils.show(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        });

        // Items are appended in this order, with the environment item first and the time offset
        // last.
        return DebugModel.newDebugModel(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(runtimeItem)
                .appendItem(spClearItem)
                .appendItem(currentEnvItem)
                .appendItem(envItem)
                .appendItem(versionItem)
                .appendItem(rawConfigItem)
                .appendItem(configItem)
                .appendItem(channelItem)
                .appendItem(timeOffItem);
    }


    /**
     * Public accessor for the stored config string; it returns "" when the key is absent, and
     * builds the initial value of several items.
     */
    public static String getSavedValue() {
        return SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Used only by the numeric jump item, which stores its input here without restarting.
     */
    private static void saveValue(String msg) {
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
    }

    /**
     * Persists a config value in three steps: store the raw content in preferences, rewrite this
     * app's line in the shared file, then hand the stored preference to the debug service as an
     * int.
     */
    private static void writeDebugConfig(String content) {
        // The raw content is stored before normalisation, so the preferences keep the reset string
        // as entered while the file gets an empty value.
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        // Empty input and the decoded reset string both become "", leaving a line that holds only
        // the key and separator.
        if (TextUtils.isEmpty(content) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(content)) {
            content = "";
        }
        // The file lives at the root of external storage plus a decoded relative path, so other
        // apps can share the same file.
        String configPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File testFile = new File(configPath);
        // Missing parent directories and the file are created first; an IOException is swallowed,
        // and the read and write below then run against whatever exists.
        if (!testFile.exists()) {
            testFile.getParentFile().mkdirs();
            try {
                testFile.createNewFile();
            } catch (IOException e) {
                //ignore
            }
        }

        // keep the lines of other apps, replace this app's line
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(testFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Matching is by prefix, so every line beginning with this app's key string is
                // dropped, however many there are, and all other lines are kept with a newline
                // each.
                if (!line.startsWith(ApiProvider.getInstance().getAppService().getKey())) {
                    sb.append(line).append('\n');
                }
            }
        } catch (Exception ignored) {
            //ignore exception
        }

        // The new keyed line is appended last with no trailing newline; for example, "other=1\n"
        // followed by "key" + separator + "5" gives "other=1\nkey" + separator + "5", and the next
        // rewrite restores the newline if that line is kept.
        sb.append(ApiProvider.getInstance().getAppService().getKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(content);

        // Opening with append set to false truncates the file, so the assembled text replaces the
        // whole contents.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(testFile, false))) {
            writer.write(sb.toString());
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preference under this decoded key is read back after the file write; when non-empty
        // it is parsed as an int and passed to the debug service's apply with two null arguments.
        String storedValue = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

        if (!TextUtils.isEmpty(storedValue)) {
            ApiProvider.getInstance().getDebugService().apply(Integer.parseInt(storedValue), null, null);
        }
    }
}
