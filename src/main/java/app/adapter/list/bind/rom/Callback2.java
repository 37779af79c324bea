package app.adapter.list.bind.rom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

import app.adapter.list.bind.StringDecoder;

import kotlin.text.StringsKt;

public final class Callback2 {
    public static final Callback2 INSTANCE;
    public static final String MANUFACTURER_FEATURE = StringDecoder.jpegQuality("");
    public static final String MANUFACTURER_HOOK = StringDecoder.jpegQuality("");
    public static final String MANUFACTURER_PROP = StringDecoder.jpegQuality("");
    public static final String MANUFACTURER_REFLECT = StringDecoder.jpegQuality("");

    public final boolean checkStaticFlag(Context context) {
        if (!StringsKt.equals(MANUFACTURER_HOOK, Build.MANUFACTURER, true)) {
            return false;
        } else {
            boolean result;
            try {
                boolean flag;
                Object loadedClass = context.getClassLoader().loadClass(StringDecoder.jpegQuality(""));
                Object value = ((Class)loadedClass).getMethod(StringDecoder.jpegQuality("")).invoke(loadedClass);
                if (value == null) {
                    throw new NullPointerException(StringDecoder.jpegQuality(""));
                }

                flag = (Boolean)value;
                result = flag;
            } catch (Exception e) {
                result = false;
            }

            return result;
        }
    }

    // Runs the manufacturer specific checks, only on API 19 and later
    public static final boolean isFlagged(Context context) {
        boolean flagged = android.os.Build.VERSION.SDK_INT >= 19;
        if (flagged) {
            flagged = checkSystemFeature(context) || checkReflectiveMethod(context) || INSTANCE.checkStaticFlag(context) || INSTANCE.checkSystemProperty();
        }

        return flagged;
    }

    public final boolean checkSystemProperty() {
        if (!StringsKt.equals(MANUFACTURER_PROP, Build.MANUFACTURER, true)) {
            return false;
        } else {
            boolean result;
            try {
                boolean enabled = true;
                boolean matched = false;
                Class propertiesClass = Class.forName(StringDecoder.jpegQuality(""));
                Object value = propertiesClass.getMethod(StringDecoder.jpegQuality(""), String.class, Integer.TYPE).invoke(propertiesClass, StringDecoder.jpegQuality(""), 0);
                if (value == null) {
                    throw new NullPointerException(StringDecoder.jpegQuality(""));
                }

                if ((Integer)value == 1) {
                    matched = enabled;
                }

                result = matched;
            } catch (Exception e) {
                result = false;
            }

            return result;
        }
    }

    public static final boolean checkReflectiveMethod(Context context) {
        if (!StringsKt.equals(MANUFACTURER_REFLECT, Build.MANUFACTURER, true)) {
            return false;
        } else {
            boolean result;
            try {
                Class loadedClass = context.getClassLoader().loadClass(StringDecoder.jpegQuality(""));
                Class[] parameterTypes = new Class[1];
                Class intType = Integer.TYPE;
                parameterTypes[0] = intType;
                Method method = loadedClass.getMethod(StringDecoder.jpegQuality(""), parameterTypes);
                Object argument = 32;
                Object value = method.invoke(loadedClass, argument);
                if (value == null) {
                    throw new NullPointerException(StringDecoder.jpegQuality(""));
                }

                boolean flag = (Boolean)value;
                result = flag;
            } catch (Exception e) {
                result = false;
            }

            return result;
        }
    }

    static {
        Callback2 instance = new Callback2();
        INSTANCE = instance;
    }

    public static final boolean checkSystemFeature(Context context) {
        if (!StringsKt.equals(MANUFACTURER_FEATURE, Build.MANUFACTURER, true)) {
            return false;
        } else {
            String feature = StringDecoder.jpegQuality("");
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature(feature);
        }
    }
}
