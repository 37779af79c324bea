package app.feature.Callback2.RendererBean.widget;

import android.content.Context;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

// The photo picker's introduction title.
public final class Callback2 {
    private Callback2() {
    }

    public static void setTitle(Context context, TextView title) {
        if (title != null) {
            title.setText(context.getString(R.string.picker_intro_title));
        }
    }
}
