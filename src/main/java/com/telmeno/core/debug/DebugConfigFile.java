/*
 * Keeps one debug override value per product id in a text file on external storage. saveValue does
 * nothing unless debug mode is on. It builds the file path once, reads every existing line, and
 * drops the lines that begin with the current product id. It then rewrites the file with the
 * remaining lines followed by one new entry for this product.
 */
package com.telmeno.core.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 存放调试相关的设置，直接放在sdcard中
 */

public class DebugConfigFile {
    /**
     * Stays null until the first saveValue call made in debug mode, then is reused by every later
     * call.
     */
    private static String logFilePath = null;
    private static final String keyValueSeparator = (StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static void saveValue(String value) {
        long sysTime = System.currentTimeMillis();
        if (!AdCoreContext.isDebugEnabled()) {
            sysTime = System.currentTimeMillis() - sysTime;
            if (sysTime > 1683285387968L) {
                System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // The path is computed only once, so later calls keep writing to the same file.
        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null or empty value leaves the file untouched.
        if (!TextUtils.isEmpty(value)) {
            String allContent = "";
            //如果文件不存在则新建
            File file = new File(logFilePath);
            if (!file.exists()) {
                // Parent directories are created first so that createNewFile can succeed. If
                // creation fails the error is ignored, and the read below then fails and prints
                // its trace.
                File dir = file.getParentFile();
                dir.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            //更新文件
            String line;
            try {
                BufferedReader br = new BufferedReader(new FileReader(file));//构造一个BufferedReader类来读取文件
                while ((line = br.readLine()) != null) {//使用readLine方法，一次读一行
                    // Any line starting with the current product id is dropped, so the new entry
                    // replaces the old one instead of adding to it.
                    if (!line.startsWith(ServiceManager.getService(IModuleSceneAdService.class).getPrdId())) {
                        allContent += line + "\n";
                    }
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Opening with append false truncates the file, so the kept lines must be written
                // back before the new entry.
                FileWriter fw = new FileWriter(file, false);
                BufferedWriter out = new BufferedWriter(fw);
                out.write(allContent);
                //最后追加新的值
                out.write(ServiceManager.getService(IModuleSceneAdService.class).getPrdId() + keyValueSeparator + value);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sysTime = System.currentTimeMillis() - sysTime;
        if (sysTime > 1683285387968L) {
            System.out.println(sysTime + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
