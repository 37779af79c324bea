/*
 * Builds Android notification channels and maps numeric codes to channel-group strings. getGroupId
 * folds many integer codes into a few shared decoded strings, and any unlisted code falls to the
 * default branch. createChannel turns a channel id into a NotificationChannel whose name and
 * description come from string resources, with importance lowered for three specific ids. Both
 * methods keep no state and are reached through the shared INSTANCE. createChannel needs API level
 * 26 or higher, the first level with the NotificationChannel type it constructs.
 */
package app.adapter.list.bind.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;

public final class Callback2 {

    /**
     * Single shared instance; the class has no other fields, so calls through it never affect each
     * other.
     */
    public static final Callback2 INSTANCE = new Callback2();

    /**
     * Codes that share a case label resolve through the same decode call, so 5200, 5400, 6100,
     * 6200 and 7400 all return from one branch, while any code not listed, such as 0 or a negative
     * value, returns the default branch's string.
     */
    public final String getGroupId(int code) {
        switch (code) {
            case 1100:
            case 1200:
            case 2100:
                return StringDecoder.jpegQuality("");
            case 3100:
                return StringDecoder.jpegQuality("");
            case 3200:
            case 5100:
                return StringDecoder.jpegQuality("");
            case 4100:
                return StringDecoder.jpegQuality("");
            case 5200:
            case 5400:
            case 6100:
            case 6200:
            case 7400:
                return StringDecoder.jpegQuality("");
            case 5300:
                return StringDecoder.jpegQuality("");
            case 7200:
            case 7300:
                return StringDecoder.jpegQuality("");
            default:
                return StringDecoder.jpegQuality("");
        }
    }

    // Unknown channel ids get the default name and description.
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createChannel(Context ctx, String code) {
        // Starts at default importance; only three of the id branches below lower it to
        // IMPORTANCE_LOW before the channel is built.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        String name;
        String desc;
        // Each case first matches on hashCode and then confirms with equals, so a different id
        // that happens to share one of these hashes fails the equals check and takes that case's
        // fallback name and description.
        switch (code.hashCode()) {
            // Example: an id whose hash is -1807127770 and which equals the decoded string gets
            // resources a9n and a9g at default importance.
            case -1807127770:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9n);
                    desc = ctx.getResources().getString(R.string.a9g);
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            // A matching id here gets a9p and a9i with low importance, so its notifications appear
            // without making a sound.
            case -996960501:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9p);
                    desc = ctx.getResources().getString(R.string.a9i);
                    importance = NotificationManager.IMPORTANCE_LOW;
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            // In this case the match and the mismatch both produce the default name a9m and
            // description a9l at default importance.
            case -170331136:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9m);
                    desc = ctx.getResources().getString(R.string.a9l);
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            case 837418842:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9o);
                    desc = ctx.getResources().getString(R.string.a9h);
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            // Example: an id hashing to 951487610 that equals the decoded string yields a9r, a9k
            // and IMPORTANCE_LOW, while one with the same hash but different text yields a9m, a9l
            // and IMPORTANCE_DEFAULT.
            case 951487610:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9r);
                    desc = ctx.getResources().getString(R.string.a9k);
                    importance = NotificationManager.IMPORTANCE_LOW;
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            case 1215851135:
                if (code.equals(StringDecoder.jpegQuality(""))) {
                    name = ctx.getResources().getString(R.string.a9q);
                    desc = ctx.getResources().getString(R.string.a9j);
                    importance = NotificationManager.IMPORTANCE_LOW;
                    break;
                }
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
            // Ids with no listed hash land here; every branch assigns both name and desc, so both
            // are set before the channel is built.
            default:
                name = ctx.getResources().getString(R.string.a9m);
                desc = ctx.getResources().getString(R.string.a9l);
                break;
        }
        // The caller's id string becomes the channel id unchanged, so notifications must be posted
        // with this same id to use the channel.
        final NotificationChannel channel = new NotificationChannel(code, name, importance);
        channel.setDescription(desc);
        return channel;
    }
}
