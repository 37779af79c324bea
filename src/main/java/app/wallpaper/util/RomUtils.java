/*
 * Sets the static emui flag once, when the class is loaded: true when SystemProps.INSTANCE returns
 * a non-empty value for the key ro.build.version.emui, false otherwise. isEmui returns that flag.
 */
package app.wallpaper.util;

import android.text.TextUtils;

import java.util.Locale;

public class RomUtils {
    /**
     * Public and not final, so other code can overwrite the value set by the static block.
     */
    public static boolean emui;

    public static boolean isEmui() {
        return emui;
    }

    static {
        // null is passed as the default; TextUtils.isEmpty treats null and "" alike, so either
        // leaves emui false.
        String emuiVersion = SystemProps.INSTANCE("ro.build.version.emui", null);
        if (!TextUtils.isEmpty(emuiVersion)) {
            emui = true;
        } else {
            emui = false;
        }

        if (!TextUtils.isEmpty(emuiVersion)) {
            emuiVersion.toLowerCase(Locale.US).contains("emotionui_4.0.1");
        }

        String miuiVersion = SystemProps.INSTANCE("ro.miui.ui.version.name", null);
        if (!TextUtils.isEmpty(miuiVersion) && !TextUtils.isEmpty(miuiVersion)
                && miuiVersion.matches("[Vv]\\d+")) {
            try {
                Integer.parseInt(miuiVersion.split("[Vv]")[1]);
            } catch (Exception e) {
            }
        }

        String vivoVersion = SystemProps.INSTANCE("ro.vivo.os.build.display.id", null);
        if (!TextUtils.isEmpty(vivoVersion)) {
            String lowerVersion = vivoVersion.toLowerCase();
            lowerVersion.contains("funtouch os_2.5");
            lowerVersion.contains("funtouch os_3.0");
            lowerVersion.contains("funtouch os_4.0");
        }

        String displayId = SystemProps.INSTANCE("ro.build.display.id", null);
        if (!TextUtils.isEmpty(displayId)) {
            displayId.toLowerCase(Locale.US).contains("flyme");
        }
    }
}
