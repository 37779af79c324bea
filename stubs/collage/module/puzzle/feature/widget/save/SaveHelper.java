package collage.module.puzzle.feature.widget.save;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

// Stand-in for the collage's save helper with its ad (ad slot): no ad is loaded or shown; it shows the saving message
// until the save is done and the screen is in front, then hands on to the save listener.
public class SaveHelper {

    public interface OnSaveListener {
        void onSaved();
    }

    // The ad's close report, which never comes here.
    public static class SaveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private ProgressDialog dialog;
    private OnSaveListener listener;
    private boolean saveFinished;
    private boolean resumed;

    public static void preload(Context context, int slot) {
    }

    public SaveReceiver createReceiver() {
        return new SaveReceiver();
    }

    public void registerReceiver(Context context, SaveReceiver receiver) {
    }

    public void unregisterReceiver(Context context, SaveReceiver receiver) {
    }

    public void show(Activity activity, String message, Bitmap preview, int slot, OnSaveListener l) {
        listener = l;
        saveFinished = false;
        dialog = ProgressDialog.show(activity, null, message, true, false);
    }

    public void setSaveFinished(boolean finished) {
        saveFinished = finished;
        finishIfReady();
    }

    public void setResumed(boolean value) {
        resumed = value;
        finishIfReady();
    }

    private void finishIfReady() {
        if (!saveFinished || !resumed || listener == null) return;
        if (dialog != null) dialog.dismiss();
        OnSaveListener l = listener;
        listener = null;
        l.onSaved();
    }

    public void release() {
        if (dialog != null) dialog.dismiss();
        listener = null;
    }
}
