package com.selbetor.utils.reflection;

/**
 * Creates objects of classes known only at run time.
 */
public class ReflectionUtil {

    /**
     * Calls the class's no-argument constructor.
     */
    public static <T> T instantiate(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot instantiate " + clazz, e);
        }
    }
}
