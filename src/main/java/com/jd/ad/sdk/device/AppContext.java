/*
 * Keeps the process Application in a static field so other code can reach it without a Context.
 * init stores the application context and registers an ActLifecycle callback on it. getApplication
 * returns the stored value, or else tries two reflective lookups, each a decoded class name plus a
 * no-argument static method. It logs each failure and returns null when both fail.
 */
package com.jd.ad.sdk.device;

import android.app.Application;
import android.content.Context;

import com.jd.ad.sdk.utils.ActLifecycle;

import java.lang.reflect.Method;

import app.adapter.list.bind.StringDecoder;

public class AppContext {
    public static Application application;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Casts getApplicationContext, so a context whose application context is not an
        // Application throws ClassCastException; each call registers one more ActLifecycle.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActLifecycle());
    }

    public static Application getApplication() {
        //获取Application对象
        if (application != null) {
            return application;
        }

        // Holds the exception from the first attempt so its message can be logged before the
        // fallback runs.
        Exception error = null;
        Class<?> activityThreadClass = null;
        try {
            String className = StringDecoder.jpegQuality("");
            activityThreadClass = Class.forName(className);
        } catch (Exception e) {
            error = e;
        }

        if (activityThreadClass != null) {
            String methodName = StringDecoder.jpegQuality("");
            try {
                Method method = activityThreadClass.getMethod(methodName);
                // invoke with a null target works only for a static method; a null result is
                // returned as is, without trying the fallback.
                Object app = method.invoke(null);
                return (Application) app;
            } catch (Exception e) {
                error = e;
            }
        }

        // Only reached after the first attempt threw, because forName either returns a class or
        // throws, so error is non-null here.
        String message = error.getMessage();
        Logger.error(StringDecoder.jpegQuality(""), message);

        // 第一种方式失败时再用另一个类反射获取
        Class<?> fallbackClass;
        try {
            String fallbackClassName = StringDecoder.jpegQuality("");
            fallbackClass = Class.forName(fallbackClassName);
        } catch (Exception e) {
            String fallbackMessage = e.getMessage();
            Logger.error(StringDecoder.jpegQuality(""), fallbackMessage);
            // Returns null when the fallback class cannot be loaded.
            return null;
        }

        String fallbackMethodName = StringDecoder.jpegQuality("");
        try {
            Method method = fallbackClass.getMethod(fallbackMethodName);
            Object app = method.invoke(null);
            return (Application) app;
        } catch (Exception e) {
            String fallbackMessage = e.getMessage();
            Logger.error(StringDecoder.jpegQuality(""), fallbackMessage);
        }

        return null;
    }
}
