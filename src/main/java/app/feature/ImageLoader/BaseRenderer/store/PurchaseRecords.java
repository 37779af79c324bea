package app.feature.ImageLoader.BaseRenderer.store;

import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipNotesActivity;

// Opens the list of the user's VIP orders.
public final class PurchaseRecords {
    private PurchaseRecords() {
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, VipNotesActivity.class));
    }
}
