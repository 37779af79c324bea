/*
 * Holds an image url, a label and a date string for one list entry, with plain getters and
 * setters. The date drives ordering: compareTo parses both dates with parseTime and puts newer
 * before older. toString joins a decoded prefix, the date text and a closing quote and brace.
 */
package app.adapter.list.bind.model.entity.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.adapter.list.bind.StringDecoder;

public class Function2 implements Comparable<Function2>{
    public String url;
    public String label;

    public String dateText;

    public String getDateText() {
        return dateText;
    }


    public void setLabel(String url) {
        this.label = url;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.jpegQuality(""));
        sb.append( dateText);
        sb.append("'}");
        return sb.toString();
    }

    public String getLabel() {
        return label;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setDateText(String url) {
        this.dateText = url;
    }



    // Later dates sort first; an entry without a date sorts before the other.
    @Override
    public int compareTo(Function2 o) {
        if (dateText == null) {
            return o.dateText == null ? 0 : -1;
        }
        if (o.dateText == null) {
            return 1;
        }
        // An unparsable date yields 0, so it ranks as older than any valid date after 1970.
        long l1 = parseTime(dateText);
        long l2 = parseTime(o.dateText);
        if (l1 == l2) {
            return 0;
        }
        if (l1 < l2) {
            return 1;
        } else {
            return -1;
        }
    }

    public final long parseTime(String time) {
        // A fresh SimpleDateFormat is built on each call, because one shared instance is not
        // thread-safe.
        String format = StringDecoder.jpegQuality("");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date date = sdf.parse(time);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing throws or yields null. The result 0 is the epoch.
        return 0;
    }
}
