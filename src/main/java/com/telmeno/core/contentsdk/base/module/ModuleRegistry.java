/*
 * Keeps one shared instance per module type, created by reflection when the class loads and looked
 * up by the canonical name of the module type. The static block fills the map through
 * registerModule, initModules passes the app and options to every stored instance, and getModule
 * reads an instance back. A type whose implementation cannot be created is simply absent.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentOptions;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Hashtable takes no null keys or values, so registerModule stores only instances it managed
     * to create; only the static block writes here.
     */
    private static final Map<String, BaseModule> modules = new Hashtable<>();

    static {
        //以模块接口的规范名为键，注册对应的实现类
        registerModule(AdSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(EntranceModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(LoaderModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(InfoModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ShowModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ActivityModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both attempts need a public no-argument constructor, since newInstance is used. Every
     * exception is swallowed, including a ClassCastException for a non-BaseModule class, so a
     * failed module leaves no entry instead of stopping the static initializer.
     */
    private static void registerModule(String moduleClassKey, String moduleClass) {
        long functionBegin = System.currentTimeMillis();
        BaseModule baseModule = null;
        try {
            baseModule = (BaseModule) Class.forName(moduleClass).newInstance();
        } catch (Exception e) {
        }
    
        //找不到首选的实现类时，在规范名后加后缀再试一次
        if (baseModule == null) {
            try {
                Class<?> adapterClazz = Class.forName(moduleClassKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // with the suffix hidden this names the interface itself: take the default implementation it holds
                for (Class<?> nested : adapterClazz.getClasses()) if (adapterClazz.isAssignableFrom(nested)) adapterClazz = nested;
                // If several public nested classes qualify, the last in getClasses order wins;
                // with none, the outer class itself is instantiated, which fails for an interface
                // and lands in the catch.
                baseModule = (BaseModule) adapterClazz.newInstance();
            } catch (Exception e) {

            }
        }
        if (baseModule != null) {
            modules.put(moduleClassKey, baseModule);
        }
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391743L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hashtable iteration order is unspecified, so modules must not rely on being initialized in
     * registration order.
     */
    public static void initModules(Application app, ContentOptions options) {
        long functionBegin = System.currentTimeMillis();
        for (Map.Entry<String, BaseModule> entry : modules.entrySet()) {
            BaseModule module = entry.getValue();
            if (module != null) {
                module.init(app, options);
            }
        }
        long s = System.currentTimeMillis() - functionBegin;
        if (s > 1683285391743L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is the canonical name of clazz, so callers pass the module type used in the static
     * block, not its implementation. An unregistered type gives null, and the instance is returned
     * whether or not initModules has run.
     */
    public static <T extends BaseModule> T getModule(Class<T> clazz) {
        long functionBegin = System.currentTimeMillis();
        T s = (T) modules.get(clazz.getCanonicalName());
        long s1 = System.currentTimeMillis() - functionBegin;
        if (s1 > 1683285391743L) {
            System.out.println(s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;

    }
}
