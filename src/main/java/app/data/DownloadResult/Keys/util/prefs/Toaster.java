/*
 * Counts an action once per call, per calendar day, keeping a timestamp and a count through
 * CommonSharedPrefs with the context from AppContextHolder. update adds one when the stored
 * timestamp formats to the same date string as now; otherwise it restarts the count at 1 with a
 * fresh timestamp. getCount reads the count back, treating a new day as 0. getText turns that
 * count into the remaining allowance out of 10.
 */
package app.data.DownloadResult.Keys.util.prefs;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.adapter.list.bind.StringDecoder;
import com.nornevio.llmbzly.R;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.AppContextHolder;

/**
 * 广告解锁次数
 */
public final class Toaster {

    /**
     * The class has no fields, so this shared instance holds no state; everything lives in
     * preferences.
     */
    public static final Toaster INSTANCE = new Toaster();

    public final void update() {
        try {
            long lastMills = CommonSharedPrefs.getLong(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 0L);
            SimpleDateFormat formater = new SimpleDateFormat(StringDecoder.jpegQuality(""), Locale.getDefault());
            // Two times count as the same day only when their formatted strings are equal in the
            // default locale.
            if (Intrinsics.areEqual(formater.format(lastMills), formater.format(new Date()))) {
                int clickCount = CommonSharedPrefs.getInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 0);
                CommonSharedPrefs.putInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), clickCount + 1);
            } else {
                // The timestamp is rewritten only here and in the catch block, so it marks the
                // first count of the current day.
                CommonSharedPrefs.putLong(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), System.currentTimeMillis());
                CommonSharedPrefs.putInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 1);

            }
        } catch (Exception e) {
            // Any failure while reading or writing resets to the same state as a new day: count 1
            // with the current time.
            CommonSharedPrefs.putLong(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), System.currentTimeMillis());
            CommonSharedPrefs.putInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 1);
        }
    }

    public final int getCount() {
        try {
            long lastMills = CommonSharedPrefs.getLong(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 0L);
            SimpleDateFormat formater = new SimpleDateFormat(StringDecoder.jpegQuality(""), Locale.getDefault());
            String lastDate = formater.format(lastMills);
            String today = formater.format(new Date());
            int count = 0;
            // A stored count from an earlier day is ignored, and 0 is returned.
            if (Intrinsics.areEqual(lastDate, today)) {
                count = CommonSharedPrefs.getInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 0);
            }
            return count;
        } catch (Exception e) {
            // 读取失败时按0次处理
        }
        return 0;
    }

    public final String getText() {
        int rewardCount = getCount();
        // The toast is shown on every call made while the count is exactly 9.
        if (rewardCount == 9)
            app.core.common.toast.Toaster.show(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.reward_count_ad_show_toast));
        // At 9 or more, the no-limits string is returned instead of a remaining number.
        if (rewardCount >= 9) {
            String zeroLeft = AppContextHolder.getContext().getString(R.string.reward_count_title_no_limits);
            Intrinsics.checkNotNull(zeroLeft, StringDecoder.jpegQuality(""));
            return zeroLeft;
        }
        StringCompanionObject holder = StringCompanionObject.INSTANCE;
        String text = AppContextHolder.getContext().getString(R.string.reward_count_title_limits);
        Intrinsics.checkNotNull(text, StringDecoder.jpegQuality(""));
        // Remaining = 10 - count; for example, a count of 3 puts 7 into the format, and a count of
        // 0 puts 10.
        String format = String.format(text, Arrays.copyOf(new Object[]{Integer.valueOf(10 - rewardCount)}, 1));
        Intrinsics.checkNotNull(format, StringDecoder.jpegQuality(""));
        return format;

    }
}
