/*
 * ProcessInfo hooks for start and stop that each write one error-level log line under
 * RewardVideoEventListener's tag, but only while its debug flag is on.
 */
package app.ads.image.dialog.fragment;

import android.content.Context;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;
public final class RewardVideoEventListener$6
        implements ProcessInfo {
    @Override
    public void onStart(Context context) {
        // The debug flag is read on each call, so logging follows its current value.
        if (RewardVideoEventListener.isDebug()) {
            Log.e(RewardVideoEventListener.getTAG(), StringDecoder.jpegQuality(""));
        }
    }

    @Override
    public void onStop(Context context) {
        if (RewardVideoEventListener.isDebug()) {
            Log.e(RewardVideoEventListener.getTAG(), StringDecoder.jpegQuality(""));
        }
    }
}
