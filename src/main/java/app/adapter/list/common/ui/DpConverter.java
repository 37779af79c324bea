package app.adapter.list.common.ui;

import android.content.Context;

// Converts dp to pixels for the dialogs' paddings.
public final class DpConverter {
    private DpConverter() {
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
