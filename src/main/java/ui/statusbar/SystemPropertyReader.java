/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String), which
 * is looked up once when the lazily created singleton is built and then kept in a static field.
 * getProperty never returns null: a null key, a missing method, a failed call or a null result all
 * give an empty string, and any other value comes back trimmed.
 */
package ui.statusbar;

import android.util.Log;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SystemPropertyReader instance;

    /**
     * The system property getting method
     */
    public static Method getPropertyMethod;

    public SystemPropertyReader() {
        Class<?> spClass = null;
        try {
            spClass = Class
                    .forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            Log.e("ILLllIiili", e.getMessage());
            // If Class.forName fails, the system class loader is tried; if both fail,
            // getPropertyMethod ends up null.
            try {
                spClass = ClassLoader.getSystemClassLoader().loadClass(
                        "android.os.SystemProperties");
            } catch (ClassNotFoundException e1) {
                Log.e("ILLllIiili", e1.getMessage());
            }
        }
        Method getMethod = null;
        if (spClass != null) {
            try {
                getMethod = spClass.getMethod("get", String.class);
            } catch (Exception e) {
                Log.e("ILLllIiili", e.getMessage());
            }
        }
        getPropertyMethod = getMethod;
    }

    /**
     * Gets singleton instance
     *
     * @return SystemPropertyReader instance
     */
    public static SystemPropertyReader getInstance() {
        if (null == instance) {
            synchronized (SystemPropertyReader.class) {
                if (null == instance) {
                    instance = new SystemPropertyReader();
                }
            }
        }
        return instance;
    }

    /**
     * Gets system property value
     *
     * @param key
     * @return the value
     */
    public final String getProperty(String key) {
        if (null == key) {
            return "";
        }

        String result = null;
        try {
            // The call is made with a null receiver because get is static, and any exception it
            // throws is swallowed, which yields an empty string.
            result = (String) (null != getPropertyMethod ? getPropertyMethod
                    .invoke(null, key) : null);
        } catch (Exception e) {
        }

        if (null != result) {
            result = result.trim();
        } else {
            result = "";
        }
        return result;
    }
}
