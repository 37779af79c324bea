/*
 * Opens the VIP purchase screen and passes the caller's source string as an extra, under a key
 * from StringDecoder. It can open the screen for a result from an activity, or as a plain start
 * from any context.
 */
package app.ad.slot.adlist.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import app.adapter.list.bind.StringDecoder;
public final class AbstractCacheBase {

    public static final void startVipBuyForResult(Activity activity, String from, int requestCode) {
        Intent vipIntent = new Intent(activity, VipBuyActivity.class);
        vipIntent.putExtra(StringDecoder.jpegQuality(""), from);
        activity.startActivityForResult(vipIntent, requestCode);
    }

    public static final void startVipBuy(Context context, String from) {
        Intent vipIntent = new Intent(context, VipBuyActivity.class);
        vipIntent.putExtra(StringDecoder.jpegQuality(""), from);
        if (!(context instanceof Activity)) {
            // This is FLAG_ACTIVITY_NEW_TASK, added because a non-Activity context has no task of
            // its own to launch into.
            vipIntent.addFlags(268435456);
        }

        context.startActivity(vipIntent);
    }

    // Drops {@code from} when bit 2 of the mask is set.
    public static void startVipBuy$default(Context context, String from, int mask, Object marker) {
        if ((mask & 2) != 0) {
            from = null;
        }

        startVipBuy(context, from);
    }
}
