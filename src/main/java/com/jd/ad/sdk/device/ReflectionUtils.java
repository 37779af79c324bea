/*
 * Looks up classes, fields and methods by name through three methods of Class itself. Those three
 * are fetched reflectively once, in the static initializer. Every lookup first checks
 * isReflectionAvailable, so if any of the three could not be fetched, all lookups return null.
 * Field reads and writes and method calls then go through the resolved members, which are made
 * accessible. Every failure is caught and printed instead of thrown, so callers see null, a
 * default value or no effect.
 */
package com.jd.ad.sdk.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.adapter.list.bind.StringDecoder;

public class ReflectionUtils {

    public static final String TAG = StringDecoder.decode("");

    public static Method classLookupMethod;

    public static Method methodLookupMethod;

    public static Method fieldLookupMethod;

    // Class's own lookup methods, fetched reflectively
    static {
        // The three lookups run in order; if one throws, it and any later ones stay null.
        try {
            classLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
            methodLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class, Class[].class);
            fieldLookupMethod = Class.class.getDeclaredMethod(StringDecoder.decode(""), String.class);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public static Object getFieldValue(@NonNull Object object, @NonNull String className, @NonNull String fieldName, @NonNull Object defaultValue) {
        // Returns defaultValue when the field can't be found or the read fails, such as when
        // object is not an instance of the class.
        Object result = defaultValue;
        try {
            Field field = findField(className, fieldName);
            if (field != null) {
                result = field.get(object);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setFieldValue(@NonNull Object object, @NonNull String className, @NonNull String fieldName, Object value) {

        try {
            Field field = findField(className, fieldName);
            if (field != null) {
                // A failed lookup or write changes nothing and raises nothing to the caller.
                field.set(object, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static Field findField(@NonNull String className, @NonNull String fieldName) {
        Field field = null;
        if (isReflectionAvailable()) {
            try {
                // Invoked with a null receiver, so this lookup acts as a static method taking only
                // the class name.
                Class clz = (Class) classLookupMethod.invoke(null, className);
                field = (Field) fieldLookupMethod.invoke(clz, fieldName);
                field.setAccessible(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return field;
    }

    @Nullable
    public static Method findMethod(@NonNull String className, @NonNull String methodName, Class[] paramTypes) {
        Method method = null;
        if (isReflectionAvailable()) {
            try {
                Class clz = (Class) classLookupMethod.invoke(null, className);
                // paramTypes is passed as the single Class[] argument of the lookup, so it must
                // match the declared parameter types exactly.
                method = (Method) methodLookupMethod.invoke(clz, methodName, paramTypes);
                method.setAccessible(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return method;
    }

    /**
     * Invokes the named method of the class on the target.
     *
     * @return the method's result, or null if it can't be found or the call fails
     */
    public static Object invokeMethod(@NonNull Object target, @NonNull String className, @NonNull String methodName, Class[] paramTypes, Object... args) {
        Method method = findMethod(className, methodName, paramTypes);
        Object result = null;
        if (method != null) {
            try {
                // Exceptions thrown by the target method are caught here as well. A null return
                // therefore can't be told apart from a void method, a null result or a failure.
                result = method.invoke(target, args);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    /**
     * True only if all three lookups in the static initializer succeeded.
     */
    public static boolean isReflectionAvailable() {
        return classLookupMethod != null &&
                methodLookupMethod != null &&
                fieldLookupMethod != null;
    }

}
