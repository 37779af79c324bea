package app.ads.image.dialog.fragment;

import android.content.Context;

// Told when the reward dialog starts and stops being seen.
public interface ProcessInfo {
    void onStart(Context context);

    void onStop(Context context);
}
