/*
 * Keeps a process-wide map from package name to InstallAppData behind a lazily created singleton.
 * putApp stores an entry, replacing any earlier one for the same package name. The maps are
 * static, so their contents are shared by every reference to the instance.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 *    App安装小助手导出安装应用的缓存
 */
public class InstallAppCache {
    private static Map<String, InstallAppData> installApps = new ConcurrentHashMap<>();
    private static Map<String, InstallAppData> cachedApps = new ConcurrentHashMap<>();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile InstallAppCache instance = null;
    private InstallAppCache(){}
    public static InstallAppCache getInstance() {
        long mtdStartTime = System.currentTimeMillis();
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock keeps racing threads from building two.
        if(instance == null){
            synchronized (InstallAppCache.class){
                if(instance == null){
                    instance = new InstallAppCache();
                }
            }
        }

        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387879L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void putApp(String pkgName, InstallAppData appData){
        long mtdStartTime = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys and values, so this guard silently drops a null or
        // empty package name and null data instead of letting put throw.
        if(!TextUtils.isEmpty(pkgName) && appData != null){
            installApps.put(pkgName, appData);
        }
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387879L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public void addApp(InstallAppData appData){
        long mtdStartTime = System.currentTimeMillis();
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387879L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public void removeApp(String pkgName){
        long mtdStartTime = System.currentTimeMillis();
        long mtdEndTime = System.currentTimeMillis();
        if (mtdEndTime-mtdStartTime>1683285387879L){
            System.out.println((mtdEndTime-mtdStartTime)+com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }
}
