package app.adapter.list.bind.cache;

import android.content.Context;

import app.data.list.base.model.ResourceIds;
import weltera.ResultActivity;

// Opens the result screen on a result picture (its original beside it), named by where it comes from.
public final class ResultOpener {
    private ResultOpener() {
    }

    public static void open(Context context, String result, String original, ResourceIds source,
            Object extra, int count, int kind, int flags, int mask, Object marker) {
        ResultActivity.start(context, result, false, false);
    }
}
