package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {

    private static Field tnField;
    private static Field handlerField;
    static {
        try
        {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e){
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {

        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);

            HandlerWrapper privateHandler = new HandlerWrapper(preHandler);
            handlerField.set(tn,privateHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
