/*
 * Returns a device identifier kept in a text file on external storage. The first call scans that
 * file for a line that starts with the requested name and takes the text after the separator. If
 * it finds none, it asks NetUtils for the Android ID and appends a new line for it. The result is
 * then held in a class-wide cache, so later calls skip the file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DeviceIdStore {
    /**
     * Built on the first getId call from the external storage root plus decoded path parts, then
     * reused.
     */
    private static String filePath = null;
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile, so the double-checked lock below can read it outside the lock and still see a
     * value published by another thread.
     */
    private static volatile String cachedId;

    public static String getId(Context context, String idName) {
        long startTime=System.currentTimeMillis();   //获取开始时间

        if (filePath == null) {
            String external = Environment.getExternalStorageDirectory().toString();
            filePath = external + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String result;

        if (cachedId == null){
            synchronized (DeviceIdStore.class){
                if (cachedId == null){
                    File outputFile = new File(filePath);
                    if (!outputFile.exists()) {
                        // A missing file is created empty, along with its directories. Creation
                        // errors are ignored, and a failed read is then swallowed too.
                        outputFile.getParentFile().mkdirs();
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    try (BufferedReader br = new BufferedReader(new FileReader(outputFile))) {
                        String line = null;
                        // The loop reads to the end, so when several lines match, the last one
                        // with a value after the separator wins.
                        while ((line = br.readLine()) != null) {
                            if (line.startsWith(idName)) {
                                String[] strings = line.split(separator);
                                if (strings.length >= 2){
                                    cachedId = strings[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (TextUtils.isEmpty(cachedId)) {
                        cachedId = com.telmeno.core.base.net.NetUtils.getAndroidId(context);

                        // Opened in append mode so existing lines are kept. The newLine first
                        // keeps the entry off the previous line. If the write fails, the id stays
                        // cached for this process only.
                        try (BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile, true))) {
                            bw.newLine();
                            bw.write(idName + separator + cachedId);
                            bw.flush();
                        } catch (Exception e) {
                        }

                    }
                }
            }
        }

        result = cachedId;

        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390136L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
