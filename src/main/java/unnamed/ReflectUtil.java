package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field the ad SDKs keep private, declared by {@code cls}, from {@code target}.
 */
public class ReflectUtil {

    public static Object getFieldValue(Object target, Class<?> cls, String fieldName) throws Exception {
        // getDeclaredField finds only fields that cls itself declares, not inherited ones. cls
        // must be the declaring class, or NoSuchFieldException is thrown.
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Same as getFieldValue under another name.
     */
    public static Object getField(Object target, Class<?> cls, String fieldName) throws Exception {
        return getFieldValue(target, cls, fieldName);
    }
}
