/*
 * Turns a fully qualified class name into a new BaseCustomNetWork object by reflection.
 * createInstance resolves the class, checks its type and passes it to the shared adView instance,
 * whose instantiate calls the no-argument constructor.
 */
package ads.loader.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

/**
 * 广告工厂类
 */
public class NetworkFactory {

    public static NetworkFactory adView = new NetworkFactory();

    /**
     * 初始化具体广告代码
     */
    @NonNull
    public final BaseCustomNetWork instantiate(@NonNull Class<? extends BaseCustomNetWork> cls) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Preconditions.checkNotNull(cls);
        Constructor<? extends BaseCustomNetWork> noArgConstructor = cls.getDeclaredConstructor();
        // setAccessible lets a private or package-private no-argument constructor be called; a
        // class without one fails earlier with NoSuchMethodException.
        noArgConstructor.setAccessible(true);
        return noArgConstructor.newInstance();
    }

    public static BaseCustomNetWork createInstance(@Nullable String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (className != null) {
            // asSubclass throws ClassCastException when the named class does not extend
            // BaseCustomNetWork.
            Class<? extends BaseCustomNetWork> cls = Class.forName(className).asSubclass(BaseCustomNetWork.class);
            return adView.instantiate(cls);
        }
        // A null name yields null instead of an exception.
        return null;
    }
}
