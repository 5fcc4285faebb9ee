package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * 上报对象序列化时只保留该类（及其父类）声明的字段
 */
public class AdPropertyFilter implements PropertyFilter {

    private final Class<?> beanClass;

    public AdPropertyFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        // Objects of any other class keep all their properties.
        if (!beanClass.isInstance(object)) {
            return true;
        }
        // Walks up to, but not including, Object. Properties with no declared field of that name,
        // such as getter-only ones, are dropped.
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredField(name);
                return true;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return false;
    }
}
