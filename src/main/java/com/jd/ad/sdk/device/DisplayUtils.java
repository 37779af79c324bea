package com.jd.ad.sdk.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.adapter.list.bind.StringDecoder;

public class DisplayUtils {
    /** 取得画面密度 */
    public static int getDensityDpi(Context context) {
        return getDisplayMetrics2(context).densityDpi;
    }

    /**
     * 画面的方向
     */
    public static int getOrientation(Context context) {
        if(context == null){
            return 0;
        }
        return context.getResources().getConfiguration().orientation;
    }

    /** The DisplayMetrics */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Returns the current display metrics that are in effect for this resource object.
        // The returned object should be treated as a read-only object and should not be modified.

        return displayMetrics;
    }

    /** screen height */
    public static int getScreenHeight(Context context) {
        // get the screen height. Measured in pixels.
        final int height = getDisplayMetrics2(context).heightPixels;
        return height;
    }

    /** screen width */
    public static int getScreenWidth(Context context) {
        // get the screen width. Measured in pixels.
        final int width = getDisplayMetrics2(context).widthPixels;
        return width;
    }

    public static int getWindowDensityDpi(Context context) {
        String serviceName = StringDecoder.jpegQuality("FgNXMQIW");
        WindowManager windowManager = (WindowManager) context.getSystemService(serviceName);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return metrics.densityDpi;
    }

    public static int getYDpi(Context context) {
        // physical pixels per inch on the Y axis
        final int dpi = (int) getDisplayMetrics2(context).ydpi;
        return dpi;
    }

    public static int getXDpi(Context context) {
        // physical pixels per inch on the X axis
        final int dpi = (int) getDisplayMetrics2(context).xdpi;
        return dpi;
    }

    /**
     * 获取屏幕大小
     */
    public static int getScreenLayoutSize() {
        // 1:small, 2:normal, 3:large, 4:xlarge. Applications should consider a screen size greater
        // than normal to be a tablet, and less than normal to be a handset (even if they are using
        // a physical keypad).
        int screenLayout = Resources.getSystem().getConfiguration().screenLayout;
        int screenSize = 0;
        screenSize = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        return screenSize;
    }

    /** 获取屏幕大小 */
    public static int getScreenSizeType() {
        /*
         * 注意: Configuration.SCREENLAYOUT_SIZE_NORMAL=2
         * Configuration.SCREENLAYOUT_SIZE_SMALL=1
         * Configuration.SCREENLAYOUT_SIZE_LARGE=3
         * Configuration.SCREENLAYOUT_SIZE_XLARGE=4
         */
        int screenLayout = Resources.getSystem().getConfiguration().screenLayout;

        int screenSize = 0;

        switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = 3;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = 1;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = 4;
                break;
        }
        return screenSize;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getDensityLevel() {
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        int level;

        if(densityDpi == 0) {
            level = 1;
            return level;
        }
        if(densityDpi < 140) {
            level = 0;
        } else {
            if(densityDpi > 200) {
                level = 2;
            } else {
                level = 1;
            }
        }

        return level;
    }

    // 宽度超过屏幕时按屏幕宽度等比缩放高度
    public static int adaptSize(Context context, int originWidth, int originHeight) {
        int width = dpToPx(context, originWidth);
        int height = dpToPx(context, originHeight);

        int screenWidth = getScreenWidth(context);

        if (width > screenWidth) {
            int screenHeight = height * screenWidth / width;
            return screenHeight;
        }

        return height;
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
