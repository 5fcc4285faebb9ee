/*
 * Stores the Application passed to init and returns it both as the Application and as its Context,
 * so subclasses share one stored reference. Each method also times its own body and prints a
 * decoded message only when the elapsed time passes a fixed threshold. That check never changes
 * what is stored or returned.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseAppDelegate implements AppDelegate {
    /**
     * Set only by init. Both getters return null until init has run.
     */
    protected Application mApplication;

    @Override
    public void init(Application application) {
        long startTime=System.currentTimeMillis();   //获取开始时间

        this.mApplication = application;
        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390127L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both getters are final, so subclasses can override init but not how the stored object is
     * read back.
     */
    @Override
    public final Application getApplication() {
        long startTime=System.currentTimeMillis();   //获取开始时间

        Application application = mApplication;
        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390127L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime=System.currentTimeMillis();   //获取开始时间

        Context context = mApplication;
        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390127L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

}
