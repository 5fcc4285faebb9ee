/*
 * Builds directory path strings under the external storage root once, when the interface is first
 * initialized; nothing here creates or checks the directories.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public interface StoragePaths {
    String externalRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Every later path is built on appRootDir, so it must stay declared above them; a forward
     * reference to it would not compile.
     */
    String appRootDir = externalRoot + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String imageDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String logDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String tempDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String downloadDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String apkDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * PATH_PREFIX is joined straight to the decoded name with no separator between them, and
     * reading it initializes ConfigConstants, which runs all of its provider getters.
     */
    String pluginDir = appRootDir + File.separator + ConfigConstants.PATH_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{});
    String pluginDataDir = appRootDir + File.separator + ConfigConstants.PATH_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashDir = appRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

}
