/*
 * Turns request failures into VolleyError values for the content SDK and supplies the server
 * addresses. The URL getters pick one of two decoded strings from the net mode reported by the
 * IModuleSceneAdService. wrapVolleyError swaps connectivity errors for messages read from string
 * resources through the AdSceneModule application context. convertException maps plain exceptions
 * to StarbabaServerError objects that carry a NetworkConstants.ErrorCodes value. All members are
 * static.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.contentsdk.base.R;
import com.telmeno.core.contentsdk.base.module.AdSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 错误的描述信息
 */
final class NetworkErrors {

    /**
     * Throwing here blocks instantiation even through reflection, which keeps the class a
     * static-only holder.
     */
    private NetworkErrors(){
        throw new RuntimeException(NetworkErrors.class.getSimpleName() +  StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The service is looked up on every call; net mode 0 selects the first string, and every other
     * mode value selects the second.
     */
    static String getServerUrl(){
        long mStartTime = System.currentTimeMillis();
        IModuleSceneAdService mIModuleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        if(mIModuleSceneAdService.getNetMode() == 0){
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return url;
        }else{
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return url;
        }
    }

    /**
     * Follows the same mode test as getServerUrl(): mode 0 gives one backup address and any other
     * value gives the other.
     */
    static String getBackupServerUrl(){
        long mStartTime = System.currentTimeMillis();
        IModuleSceneAdService mIModuleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        if(mIModuleSceneAdService.getNetMode() == 0){
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return url;
        }else{
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return url;
        }
    }

    /**
     * The context is fetched before any test, so the module registry is consulted even when cause
     * is passed back unchanged.
     */
    static VolleyError wrapVolleyError(VolleyError cause){
        long mStartTime = System.currentTimeMillis();
        Context context = ModuleRegistry.getModule(AdSceneModule.class).getApplicationContent();
        if(cause == null){
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A null cause still yields a non-null error carrying the generic resource message.
            return new VolleyError(context.getString(R.string.content_sdk_error_message));
        }else if(cause instanceof NoConnectionError){
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The replacement error carries only the localized message, without the original cause
            // attached.
            return new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        }else if(cause instanceof NetworkError){
            long mEndTime = System.currentTimeMillis();
            long mConsumeTime = mEndTime - mStartTime;
            if (mConsumeTime > 1683285391751L){
                System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391751L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Every other Volley error, such as a timeout or server error, is returned as the same
        // instance.
        return cause;
    }

    /**
     * Null input matches no instanceof test and falls through to the final branch, so it gets
     * UNKNOWN_ERROR. Branch order matters: java.net.ConnectException extends SocketException, so
     * it must be checked before the SocketException group, or a refused connection would be coded
     * NETWORK_ERROR (-11110005) instead of CONNECT_ERROR (-11110003).
     */
    static VolleyError convertException(Exception ex) {
        long mStartTime = System.currentTimeMillis();
        VolleyError result = null;
        // An existing StarbabaServerError keeps its own code and message and is returned without
        // wrapping.
        if(ex instanceof  StarbabaServerError){
            result = (VolleyError) ex;
        }else if(ex instanceof JSONException){
            String msg =  StringDecoder.decode(new byte[]{}, new byte[]{});
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(NetworkConstants.ErrorCodes.JSON_ERROR);
            error.setMessage(msg);
            result = error;
        }else if(ex instanceof ConnectException){
            String msg =  StringDecoder.decode(new byte[]{}, new byte[]{});
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(NetworkConstants.ErrorCodes.CONNECT_ERROR);
            error.setMessage(msg);
            result = error;
        }else if(ex instanceof SocketTimeoutException){
            String msg =  StringDecoder.decode(new byte[]{}, new byte[]{});
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(NetworkConstants.ErrorCodes.TIMEOUT_ERROR);
            error.setMessage(msg);
            result = error;
        }else if(ex instanceof CancellationException){
            // Cancellation is the one case that returns null, so callers must treat null as no
            // error to report.
            result = null;
        }else if(ex instanceof UnknownHostException
                || ex instanceof UnknownServiceException
                || ex instanceof SocketException){
            String msg =  StringDecoder.decode(new byte[]{}, new byte[]{});
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(NetworkConstants.ErrorCodes.NETWORK_ERROR);
            error.setMessage(msg);
            result = error;
        }else{
            String msg =  StringDecoder.decode(new byte[]{}, new byte[]{});
            StarbabaServerError error = new StarbabaServerError();
            error.setErrorCode(NetworkConstants.ErrorCodes.UNKNOWN_ERROR);
            error.setMessage(msg);
            result = error;
        }
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391751L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


}
