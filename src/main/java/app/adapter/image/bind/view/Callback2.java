package app.adapter.image.bind.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

// Makes the links in a text view open when tapped.
public final class Callback2 {
    private Callback2() {
    }

    public static void EMPTY(Context context, TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }
}
