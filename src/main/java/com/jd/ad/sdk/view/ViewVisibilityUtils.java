/*
 * Answers, at different strictness, whether an Android view can be seen. isViewVisible needs the
 * VISIBLE flag, a parent and a non-empty clipped on-screen rectangle. isViewActuallyVisible adds
 * isShown, and isViewVisiblePercent adds a minimum share of the view's area. isViewShowingOnScreen
 * instead combines screen state, window attachment, isShown and an overlap check. The methods are
 * stateless and can be called in any order.
 */
package com.jd.ad.sdk.view;

import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

import com.jd.ad.sdk.device.AppContext;
import app.adapter.list.bind.StringDecoder;

public class ViewVisibilityUtils {

    /**
     * 判断传入的View是否可见
     *
     * @param view 待判断的View
     * @return 是否可见
     **/
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }

        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        if (view.getParent() == null) {
            return false;
        }
        Rect rect = new Rect();
        // The result is false when parents or the screen clip away the whole view.
        return view.getGlobalVisibleRect(rect);
    }

    public static boolean isViewShowingOnScreen(View view) {
        if (view == null) {
            return false;
        }

        // 屏幕是否亮着
        if (!ViewVisibilityUtils.isScreenOn()) {
            return false;
        }

        // 是否依附在 window 上
        if (!ViewCompat.isAttachedToWindow(view)) {
            return false;
        }

        // 当前 view 以及全部父级 View 均为 visible
        if (!view.isShown()) {
            return false;
        }
        // 当前 View 是否被其他控件覆盖
        if (ViewOverlapChecker.isOverlapped(view)) {
            return false;
        }
        return true;

    }

    /**
     * 判断传入的View是否实际可见
     *
     * @param view 待判断的View
     * @return 是否可见
     */
    public static boolean isViewActuallyVisible(View view) {

        if (view == null) {
            return false;
        }

        // isShown also requires every ancestor to be VISIBLE, which isViewVisible alone does not
        // check.
        if (!view.isShown()) {
            return false;
        }


        boolean isVisible = isViewVisible(view);

        if (!isVisible) {
            return false;
        }

        return true;
    }

    public static boolean isViewVisiblePercent(View view, int percent) {
        if (view == null) {
            return false;
        }

        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        if (view.getParent() == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // The areas are long so that multiplying by 100 cannot overflow int.
        long visibleArea = (long) rect.height() * rect.width();
        long totalArea = (long) view.getHeight() * view.getWidth();
        // A fully clipped view fails here even when percent is 0.
        if (visibleArea <= 0) {
            return false;
        }
        // Example: a 100x200 view showing 100x100 gives 1,000,000 on the left. That passes for
        // percent 50 (1,000,000) but fails for 51 (1,020,000).
        if (visibleArea * 100 >= percent * totalArea) {
            return true;
        }

        return false;
    }

    // 通过反射调用 PowerManager 判断屏幕是否亮着，反射失败时视为未亮屏
    public static boolean isScreenOn() {
        boolean isScreenOn = false;
        Method method = null;
        PowerManager powerManager = (PowerManager) AppContext.getApplication().getSystemService(StringDecoder.jpegQuality(""));
        try {
            if (powerManager != null) {
                Class<?> cls = powerManager.getClass();
                method = cls.getMethod(StringDecoder.jpegQuality(""));
            }
            // If the method lookup is skipped, the result is false; an exception from lookup or
            // invoke is caught, leaving false.
            isScreenOn = (Boolean) (method == null ? Boolean.FALSE : method.invoke(powerManager));
        } catch (Throwable e) {
        }
        return isScreenOn;
    }
}
