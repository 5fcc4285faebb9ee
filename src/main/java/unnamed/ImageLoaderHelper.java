/*
 * Sets up the app-wide Universal Image Loader singleton and supplies shared display options.
 * initImageLoader must run before images are loaded through ImageLoader.getInstance(). It installs
 * an unbounded disk cache under ContentConstants.IMAGE_CACHE_PATH, whose file names combine the
 * MD5 of the URL with a suffix, and a downloader that turns network IOExceptions into a null
 * stream. getDefaultOptions hands every caller the same options object, which caches images both
 * in memory and on disk.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.common.constants.ContentConstants;
import com.telmeno.core.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once when the class loads and shared by every caller of getDefaultOptions.
     */
    private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Returns the same shared instance on every call, not a new one.
     */
    public static DisplayImageOptions getDefaultOptions() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions defaultOptions1 = defaultOptions;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390118L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return defaultOptions1;
    }

    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // UnlimitedDiskCache does not evict files by total size; the null second argument means no
        // reserve cache directory is used.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(ContentConstants.IMAGE_CACHE_PATH), null, new Md5FileNameGenerator() {

                    // Derives each cached file's name from its URL, so one URL maps to one file.
                    @Override
                    public String generate(String url) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null or empty URL gets one fixed decoded name instead of a hash, so
                        // all such URLs share one cache file.
                        if (url == null || TextUtils.isEmpty(url)) {
                            String result = StringDecoder.decrypt(new byte[0], new byte[0]);
                            long lastTime = System.currentTimeMillis() - currentTimeMillis;
                            if (lastTime > 1683285390118L) {
                                System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
                            }
                            return result;
                        }

                        Uri uri = Uri.parse(url);
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment != null) {
                            // The last path segment is appended after the MD5 only when
                            // FileUtils.encodeFileName returns a non-null value that differs from
                            // it, and the appended text is the raw segment, not the encoded one.
                            // Otherwise, for example when the URL has no path, the name is the MD5
                            // plus a fixed decoded suffix.
                            String nameMd5 = FileUtils.encodeFileName(lastPathSegment);
                            if (nameMd5 != null && !nameMd5.equals(lastPathSegment)) {
                                String result = super.generate(url) + StringDecoder.decrypt(new byte[0], new byte[0]) + lastPathSegment;
                                long lastTime = System.currentTimeMillis() - currentTimeMillis;
                                if (lastTime > 1683285390118L) {
                                    System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
                                }
                                return result;
                            }
                        }
                        String result = super.generate(url) + StringDecoder.decrypt(new byte[0], new byte[0]);
                        long lastTime = System.currentTimeMillis() - currentTimeMillis;
                        if (lastTime > 1683285390118L) {
                            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
                        }
                        return result;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    // Any IOException from the network fetch is caught and null is returned in its
                    // place, so the failure does not reach the loader as an exception.
                    @Override
                    protected InputStream getStreamFromNetwork(String s, Object o) throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        InputStream inputStream = null;
                        try {
                            inputStream = super.getStreamFromNetwork(s, o);
                        } catch (IOException e) {
                            long lastTime = System.currentTimeMillis() - currentTimeMillis;
                            if (lastTime > 1683285390117L) {
                                System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
                            }
                            return null;
                        }
                        long lastTime = System.currentTimeMillis() - currentTimeMillis;
                        if (lastTime > 1683285390117L) {
                            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
                        }
                        return inputStream;
                    }
                });
        ImageLoaderConfiguration configuration = config.build();
        ImageLoader.getInstance().init(configuration);
        FileUtils.createDirs(ContentConstants.IMAGE_CACHE_PATH);
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390118L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

    private static boolean hasPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = ContextCompat.checkSelfPermission(AdCoreContext.getContext(), StringDecoder.decrypt(new byte[0], new byte[0])) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AdCoreContext.getContext(), StringDecoder.decrypt(new byte[0], new byte[0])) == PackageManager.PERMISSION_GRANTED;
        long lastTime = System.currentTimeMillis() - currentTimeMillis;
        if (lastTime > 1683285390118L) {
            System.out.println(lastTime + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return result;
    }

}
