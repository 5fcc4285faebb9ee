package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service registry of the SDK: the SDK's init registers an implementation for each service interface,
 * callers look it up by the interface.
 */
public final class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> serviceClass, T service) {
        // A second registration for the same interface replaces the first. ConcurrentHashMap
        // rejects a null key or service with a NullPointerException.
        SERVICES.put(serviceClass, service);
    }

    public static <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        // Unlike getByInterface, a missing service throws, with the interface's name as the
        // message.
        if (service == null) {
            throw new IllegalStateException(serviceClass.getName());
        }
        return serviceClass.cast(service);
    }

    /** The registered service, or null when none is. */
    public static <T> T getByInterface(Class<T> serviceClass) {
        return serviceClass.cast(SERVICES.get(serviceClass));
    }
}
