/*
 * Conditionally overwrites a TextView with stored text from TextSettings. applyText goes on only
 * when settings are enabled, the keyword is found in the stored keywords and the candidate is
 * allowed. It then writes the short text or the long text, depending on the email flag. Both texts
 * are cut to at most four characters, and an empty result leaves the view untouched.
 */
package ads.loader.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import ads.loader.network.config.TextSettings;
import app.adapter.list.bind.StringDecoder;
public class TextHelper {

    static {
        StringDecoder.jpegQuality("");
    }

    public static boolean isTextAllowed(Context context, String ad) {
        String allowed = TextSettings.getAds(context);
        // A null or empty allow string permits every candidate; otherwise the test is a substring
        // match, so "ab" passes against "xabc".
        if (TextUtils.isEmpty(allowed)) {
            return true;
        } else {
            return allowed.contains(ad);
        }
    }

    public static void applyText(Context context, TextView view, String keyword, String candidate, boolean email) {

        // A null context or view throws at once, before any settings are read.
        if (context == null || view == null) {
            throw new RuntimeException(StringDecoder.jpegQuality(""));
        }

        if (!TextSettings.isEnabled(context)) {
            return;
        }

        if (!containsKeyword(context, keyword)) {
            return;
        }

        if (!isTextAllowed(context, candidate)) {
            return;
        }

        String shortContent = shortText(context);

        // With email true the loadText value is written; otherwise the loadSummary value.
        if (email) {
            if (TextUtils.isEmpty(shortContent)) {
                return;
            }
            view.setText(shortContent);
            return;
        }

        String longContent = longText(context);
        if (TextUtils.isEmpty(longContent)) {
            return;
        }
        view.setText(longContent);
    }

    public static String shortText(Context context) {
        // loadText is read up to three times. "abcdef" yields "abcd", while "abc" is returned
        // whole.
        if (TextSettings.loadText(context).length() > 4) {
            return TextSettings.loadText(context).substring(0, 4);
        } else {
            return TextSettings.loadText(context);
        }
    }

    public static boolean containsKeyword(Context context, String keyword) {
        return TextSettings.getKeywords(context).contains(keyword);
    }

    public static String longText(Context context) {
        // This applies the same four-character cut as shortText, to loadSummary.
        if (TextSettings.loadSummary(context).length() > 4) {
            return TextSettings.loadSummary(context).substring(0, 4);
        } else {
            return TextSettings.loadSummary(context);
        }
    }
}
