/*
 * Contract for image helpers: blur a given bitmap, and load a bitmap from a url, which may fail
 * while waiting.
 */
package app.ads.image.dialog.fragment;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;

public interface SubscriptionInfo {

    Bitmap blur(Context context, Bitmap bitmap, int radius);

    Bitmap load(Context context, String url) throws InterruptedException, ExecutionException;
}
