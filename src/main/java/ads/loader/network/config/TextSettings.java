package ads.loader.network.config;

import android.content.Context;
import android.content.SharedPreferences;

// The settings of the ad's replacement text, kept in the app's settings file "ad_text": whether it is on, the ads it
// applies to, the words of the text it replaces, and the short and long texts put in their place.
public final class TextSettings {
    private TextSettings() {
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("ad_text", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return settings(context).getBoolean("enabled", false);
    }

    // The ads that the text applies to; empty: every ad.
    public static String getAds(Context context) {
        return settings(context).getString("ads", "");
    }

    public static String getKeywords(Context context) {
        return settings(context).getString("keywords", "");
    }

    public static String loadText(Context context) {
        return settings(context).getString("short", "");
    }

    public static String loadSummary(Context context) {
        return settings(context).getString("long", "");
    }
}
