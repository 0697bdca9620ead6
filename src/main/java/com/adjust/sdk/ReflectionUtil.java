package com.adjust.sdk;

import java.lang.reflect.Method;

/** Calls a public method by name, for objects whose class is only known at run time. */
public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * Calls {@code methodName} on {@code target}; {@code args} may be null for a method without
     * parameters, whose types are then taken from the arguments' classes.
     */
    public static Object callMethod(Object target, String methodName, Object[] args) throws Exception {
        Object[] actual = args == null ? new Object[0] : args;
        Class<?>[] types = new Class<?>[actual.length];
        for (int i = 0; i < actual.length; i++) {
            types[i] = actual[i].getClass();
        }
        Method method = target.getClass().getMethod(methodName, types);
        return method.invoke(target, actual);
    }
}
