/*
 * Appends lines to a named file under the application's external files directory, doing the disk
 * work on an I/O thread taken from ThreadUtils. write returns at once. The background task looks
 * up the Application through ServiceManager, deletes the file once it exceeds maxFileSize, and
 * then appends the message with a trailing newline. The callbacks take no action, so a failed
 * write leaves no trace with the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.utils.FileHelper;

import java.io.File;

public class FileLogWriter {
    
    //默认日志最大256m    
    private static final long maxFileSize = 256*1024*1024; // 256M
    
    /**
     * Held as a constant next to maxFileSize; write builds its directory name with its own decode
     * call instead of reading this field.
     */
    private static final String logDirName = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    /**
     * Fixed at construction and used as the file name inside the external files subdirectory on
     * every write.
     */
    private final String fileName;
    
    /**
     * An empty or null name falls back to a constant default file name, so every writer always has
     * a usable name.
     */
    FileLogWriter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {
            this.fileName = fileName;
        }
    }
    
    /**
     * Asynchronous: the caller does not wait, and each call submits its own task, so several
     * writes queue separate appends to the same file.
     */
    public void write(final String message) {
        long oldTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            
            @Override
            public Object doInBackground() throws Throwable {
                long oldTime = System.currentTimeMillis();
                
                // With no Application available from the service, the message is silently dropped
                // and nothing is written.
                Context app = ServiceManager.getService(IModuleSceneAdService.class).getApplication();
                if (app == null) {
                    long elapsed = System.currentTimeMillis() - oldTime;
                    if (elapsed > 1683285390139L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return null;
                }
                // getExternalFilesDir takes a subdirectory name under the app-specific external
                // storage area; the file is resolved inside that subdirectory.
                final File logFile = new File(app.getExternalFilesDir(StringDecoder.decode(new byte[] {},
                        new byte[] {})), fileName);
                long fileSize = FileHelper.getFileSize(logFile);
                // The size limit is checked before appending, so once the file passes 268,435,456
                // bytes it is deleted and restarts containing only this message.
                if (logFile.exists() && fileSize > maxFileSize) {
                    FileHelper.deleteFile(logFile.getPath());
                }
                // The true flag opens the file in append mode; each message becomes one
                // newline-terminated line.
                FileIOUtils.writeFileFromString(logFile, message + "\n", true);
                long elapsed = System.currentTimeMillis() - oldTime;
                if (elapsed > 1683285390139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            
            @Override
            public void onSuccess(Object result) {
                
                long oldTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - oldTime;
                if (elapsed > 1683285390139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            @Override
            public void onCancel() {
                
                long oldTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - oldTime;
                if (elapsed > 1683285390139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            // Exceptions thrown in doInBackground arrive here and are not reported further, so a
            // failed write goes unnoticed by the caller.
            @Override
            public void onFail(Throwable t) {
                
                long oldTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - oldTime;
                if (elapsed > 1683285390139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - oldTime;
        if (elapsed > 1683285390139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
