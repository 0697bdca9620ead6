package com.garrivio.novelenders.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls methods found by reflection on a class (static methods, target null) or on an object; the
 * result of the last call becomes the new target.
 */
public final class ReflectiveInvoker {
    public final Class<?> type;
    public Object target;

    public ReflectiveInvoker(Class<?> type) {
        this.type = type;
    }

    /** Invokes the method and keeps its result as the target. */
    public ReflectiveInvoker callMethod(Method method, Object on, Object[] args) {
        try {
            method.setAccessible(true);
            target = method.invoke(on, args);
            return this;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new ReflectionError(e);
        }
    }

    /**
     * A method with this name whose parameters accept the given argument types (primitive and
     * boxed types match each other, NullType matches any non-primitive), searched from the type up
     * through its superclasses.
     */
    public Method findSimilarMethod(String name, Class<?>[] argTypes) throws NoSuchMethodException {
        for (Class<?> owner = type; owner != null; owner = owner.getSuperclass()) {
            for (Method method : owner.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), argTypes)) {
                    return method;
                }
            }
        }
        throw new NoSuchMethodException("No similar method " + name + " on " + type.getName());
    }

    private static boolean accepts(Class<?>[] declared, Class<?>[] actual) {
        if (declared.length != actual.length) {
            return false;
        }
        for (int i = 0; i < declared.length; i++) {
            if (actual[i] == NullType.class) {
                if (declared[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(declared[i]).isAssignableFrom(box(actual[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == byte.class) return Byte.class;
        if (c == short.class) return Short.class;
        if (c == char.class) return Character.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        return Void.class;
    }

    /** The type given for a null argument, which matches any non-primitive parameter. */
    public static final class NullType {
        private NullType() {
        }
    }

    /** A reflective call that failed. */
    public static final class ReflectionError extends RuntimeException {
        public ReflectionError(Throwable cause) {
            super(cause);
        }
    }
}
