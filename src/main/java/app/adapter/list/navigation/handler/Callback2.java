package app.adapter.list.navigation.handler;

import android.content.Context;
import android.net.Uri;

// The link handler that the host hands to the link router (links.RendererBean.Companion.updateCallback):
// it tells which links it opens, turns a link into a Uri and opens it.
public interface Callback2 {
    Uri toUri(String url);

    boolean canHandle(String url);

    void open(Context context, String url, int requestCode, String data, boolean newTask);

    final class DefaultImpls {
        // Bit 16 of the mask leaves newTask at its default, false.
        public static void openWithDefaults(Callback2 callback, Context context, String url, int requestCode, String data, boolean newTask, int mask, Object marker) {
            callback.open(context, url, requestCode, data, (mask & 16) == 0 && newTask);
        }
    }
}
