/*
 * Abstract base for an ad source. Subclasses must supply a slot type, a placement name and a
 * helper, and may override the other hooks, whose defaults mostly answer false or null. The config
 * and helper fields are filled lazily under a lock on the instance and then reused. If the primary
 * route gives nothing, reflection on a decoded class name is tried: getConfig falls back from
 * reflection to DefaultConfig, while getHelper falls back from createHelper to reflection.
 */
package app.ads.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;

import sdk.api.ResourceIds;
import sdk.api.WatermarkLayer;
import sdk.api.MenuActionListener;
import sdk.api.Toaster;
import sdk.api.event.model.AdEvent;
import sdk.api.render.RendererBean;
import sdk.api.request.AdRequest;
import app.adapter.list.bind.StringDecoder;
import fallback.config.DefaultConfig;

public abstract class AdProvider {
    public RendererBean helper;
    public MenuActionListener config;

    public boolean isSupported(Context context, String placement) {
        return false;
    }

    /**
     * 获取广告提供商的广告类型
     *
     * @return 表示广告位类型的整数
     */
    public abstract int getSlotType();

    /**
     * The default is 15 minutes, which is 900,000 ms.
     */
    public long getReloadInterval() {
        return TimeUnit.MINUTES.toMillis(15);
    }

    /**
     * 返回广告的有效期（毫秒）
     *
     * @return 一个长整型值，表示广告的有效期（毫秒）
     */
    public long getExpireInterval() {
        return TimeUnit.HOURS.toMillis(1);
    }

    /**
     * 获取重试间隔时间
     *
     * @return 重试间隔时间（毫秒）
     */
    public long getRetryInterval() {
        return TimeUnit.HOURS.toMillis(1);
    }

    /**
     * 获取最大年龄
     *
     * @return 最大年龄（毫秒）
     */
    public long getMaxAge() {
        // The default of 48 hours is 172,800,000 ms.
        return TimeUnit.HOURS.toMillis(48);
    }

    public boolean shouldPreload(Context context, AdRequest previous) {
        return false;
    }

    /**
     * 获取广告提供者的配置对象。
     *
     * @return 配置对象。
     */
    public MenuActionListener getConfig() {
        // Checks, locks on this, then checks again, so threads that meet inside the lock don't
        // each build a config.
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    MenuActionListener stub;
                    // 通过反射调用静态方法获取实例，失败时使用默认配置
                    try {
                        // Invokes a no-argument static method on the decoded class. Any exception
                        // falls back to DefaultConfig, including a missing class or method or a
                        // result that isn't a MenuActionListener.
                        stub = (MenuActionListener) Class.forName(StringDecoder.jpegQuality(""))
                                .getDeclaredMethod(StringDecoder.jpegQuality(""))
                                .invoke(null);
                    } catch (Exception e) {
                        stub = new DefaultConfig();
                    }
                    // The field is written once, with whichever stub was chosen, so later calls
                    // return the same object.
                    config = stub;
                }
            }
        }
        return config;
    }

    public RendererBean getHelper() {
        // Uses the same check, lock and recheck pattern as getConfig.
        if (helper == null) {
            synchronized (this) {
                if (helper == null) {
                    helper = createHelper();
                    if (helper == null) {
                        // createInstance returns null on failure, so helper can stay null here,
                        // and the next call tries both routes again.
                        helper = createInstance(StringDecoder.jpegQuality(""));
                    }
                }
            }
        }
        return helper;
    }

    public abstract RendererBean createHelper();

    @SuppressWarnings("unchecked")
    public <T> T createInstance(String className) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(className);
            @SuppressWarnings("unchecked")
            Constructor<T> decl = (Constructor<T>) cls.getDeclaredConstructor();
            decl.setAccessible(true);
            T  obj=decl.newInstance();
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    public abstract String getPlacementName();

    public int getPriority() {
        return 4;
    }

    public WatermarkLayer createNotifier() {
        return null;
    }

    public ResourceIds createTracker(AdEvent view) {
        return null;
    }

    public boolean isTestMode() {
        return false;
    }

    public boolean isLoaded(Context context) {
        return false;
    }

    public Toaster createView(Activity activity, AdRequest loader) {
        return null;
    }

    public boolean onEventReceived(Context context, AdEvent provider) {
        // Unlike most hooks here, the default returns true.
        return true;
    }

    public boolean canShow(Context context, @Nullable AdRequest provider) {
        return false;
    }

    public boolean shouldSkip(Context context, AdRequest target) {
        return false;
    }

    public boolean isBlocked(Context context, AdRequest provider) {
        return false;
    }

    public boolean hasPermission(Context context) {
        return false;
    }

    public Toaster createAdapter(Context context,AdRequest provider) {
        return null;
    }

    public Drawable getIcon(Context context) {
        return null;
    }

    public boolean shouldRetry(Context context) {
        // The default allows a retry by returning true.
        return true;
    }

    public Class<AdProvider> getType() {
        // Returns the base class itself, not the runtime subclass, unless overridden.
        return AdProvider.class;
    }

}
