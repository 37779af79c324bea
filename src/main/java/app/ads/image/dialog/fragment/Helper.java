package app.ads.image.dialog.fragment;

import android.content.Context;
import android.widget.TextView;

// Fills a text of the reward dialog.
public interface Helper {
    void invoke(Context context, TextView textView);
}
