/*
 * Stores promotion state in the "promotion_share_pref" SharedPreferences file: a long per
 * caller-supplied key, stored under that key with "_r_t" appended, and a single int under
 * "last_version". All access goes through the shared nested instance in INSTANCE. Each method
 * reopens the preferences through the app context holder, and writes use apply(), so they are
 * committed asynchronously.
 */
package app.feature.Callback2.Callback2.Callback2.promotion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionPrefs {
    public static final Callback2 INSTANCE = new Callback2(null);

    public static final class Callback2 {

        public Callback2() {
        }

        public Callback2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Default-argument bridge: when bit 2 of the flag is set, the current time is used.
        public static void CACHE_KEY_PREFIX(Callback2 callback2, String param, long timeLong, int flag, Object obj) {
            timeLong = (flag & 2) != 0 ? System.currentTimeMillis() : timeLong;
            callback2.URL_FORMAT(param, timeLong);
        }

        /**
         * Returns 0 when nothing was stored. For example, key "home" reads the entry "home_r_t".
         */
        public final long INSTANCE(String str) {
            return app.AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", 0).getLong(Intrinsics.stringPlus(str, "_r_t"), 0L);
        }

        /**
         * Uses the same "_r_t" suffix as the reader above, so a value written for a key is read
         * back by INSTANCE with that key.
         */
        public final void URL_FORMAT(String str, long j) {
            app.AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", 0).edit().putLong(Intrinsics.stringPlus(str, "_r_t"), j).apply();
        }

        /**
         * Returns 0 until setLastVersion has been called.
         */
        public final int getLastVersion() {
            return app.AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", 0).getInt("last_version", 0);
        }

        public final void setLastVersion(int i) {
            app.AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", 0).edit().putInt("last_version", i).apply();
        }
    }
}
