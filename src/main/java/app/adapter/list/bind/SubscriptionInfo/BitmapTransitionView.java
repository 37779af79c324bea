/*
 * Opens PhotoPreviewActivity through a built Intent, carrying either one image address or a
 * JSON-or-address string plus a start index, together with the preview type read from the
 * Callback2. Both static methods work on their own and share no state.
 */
package app.adapter.list.bind.SubscriptionInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import weltera.PhotoPreviewActivity;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.model.preview.PreviewKinds.Callback2;

/**
 * 打开图片预览页：
 * - start(ctx, imageUrl, type) 传入单个地址
 * - startWithIndex(ctx, jsonOrUrl, startIndex, type) 另外传入起始下标
 */
public final class BitmapTransitionView {
    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
    }

    public static final void start(Context ctx, String imageUrl, Callback2 type) {
        Intent it = new Intent(ctx, PhotoPreviewActivity.class);
        it.putExtra(StringDecoder.jpegQuality(""), imageUrl);
        it.putExtra(StringDecoder.jpegQuality(""), type.getType());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, because such a context has no task to launch into.
        if (!(ctx instanceof Activity)) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(it);
    }

    public static final void startWithIndex(Context ctx, String jsonOrUrl, int startIndex, Callback2 type) {
        Intent it = new Intent(ctx, PhotoPreviewActivity.class);
        it.putExtra(StringDecoder.jpegQuality(""), type.getType());
        it.putExtra(StringDecoder.jpegQuality(""), jsonOrUrl);
        // The start index goes in as an int extra, next to the JSON-or-address string under its
        // own key.
        it.putExtra(StringDecoder.jpegQuality(""), startIndex);
        if (!(ctx instanceof Activity)) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(it);
    }
}
