/*
 * Date helpers on the single Companion in INSTANCE: a year-gap check against the current clock and
 * two formatters from epoch milliseconds to text.
 */
package app.adapter.list.bind.pref.RendererBean;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.adapter.list.bind.StringDecoder;

public final class RendererBean {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public Companion() {
        }

        // true when the given time's year lies more than 50 years after the current year
        public final boolean isOlderThan50Years(long creationTimeMillis) {
            Date currentDate = new Date(System.currentTimeMillis());
            Date creationDate = new Date(creationTimeMillis);
            Calendar now = Calendar.getInstance();
            Calendar creation = Calendar.getInstance();
            now.setTime(currentDate);
            creation.setTime(creationDate);
            // Field 1 is Calendar.YEAR, so only years in the default time zone count: 51 years
            // ahead gives true, exactly 50 or any past time gives false.
            return creation.get(1) - now.get(1) > 50;
        }

        @SuppressLint({"SimpleDateFormat"})
        public final String formatDate(long timeInMillis) {
            // A fresh SimpleDateFormat per call means no formatter is shared between callers;
            // default locale and time zone apply.
            String format = new SimpleDateFormat(StringDecoder.decode("")).format(new Date(timeInMillis));
            return format;
        }

        @SuppressLint({"SimpleDateFormat"})
        public final String formatTime(long timeInMillis) {
            String format = new SimpleDateFormat(StringDecoder.decode("")).format(new Date(timeInMillis));
            return format;
        }
    }
}
