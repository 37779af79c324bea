/*
 * Renders one wallpaper entry: a title, an optional thumbnail and a preview image. initViews,
 * called from the constructor, looks up the three child views, and bind fills them from a
 * WallpaperItem. The preview loader depends on layout state: a measured preview goes through
 * ImageLoader.loadInto with its size and a listener that reports both failure and success, while
 * an unmeasured one falls back to CellImageLoader. debugLog only gates extra logging of the path
 * and title.
 */
package weltera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.data.core.core.core.bean.WallpaperItem;
import app.adapter.list.bind.ImageLoader;
import app.adapter.list.bind.StringDecoder;
import app.common.core.util.config.FeatureFlags;
import app.common.core.util.image.lib.CellImageLoader;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.text.StringsKt;

/**
 * 壁纸列表项视图
 * 显示预览、标题和缩略图
 */
public final class WallpaperItemView extends FrameLayout {
    public TextView titleView;//标题视图
    public final String logTag = StringDecoder.jpegQuality("");
    public ImageView thumbnailView;//缩略图视图
    /**
     * Defaults to false, and nothing in this class sets it, so callers turn on the debug logging
     * in bind.
     */
    public boolean debugLog;//调试日志开关
    public ImageView previewView;//预览图视图

    public WallpaperItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.va, this);
        previewView = findViewById(R.id.ee);
        titleView = findViewById(R.id.eb);
        thumbnailView = findViewById(R.id.a0_);
        if (FeatureFlags.isEnabled()) {
            ImageView iv = previewView;
            if (iv != null) iv.setBackgroundColor(Color.parseColor(StringDecoder.jpegQuality("")));
        } else {
            ImageView iv = previewView;
            if (iv != null) iv.setBackgroundColor(Color.parseColor(StringDecoder.jpegQuality("")));
        }
    }

    /**
     * A null item leaves every child view as it was, so a recycled view keeps showing its previous
     * entry.
     */
    public final void bind(@Nullable WallpaperItem renderer) {
        if (renderer == null) {
            return;
        }

        // 1. 设置标题
        if (titleView != null) {
            titleView.setText(renderer.getTitle());
        }

        // 2. 设置缩略图
        if (thumbnailView != null) {
            // Null or whitespace-only URLs both count as missing. For example "  " is blank, and
            // the thumbnail becomes GONE so it takes up no layout space.
            boolean shouldHide = renderer.getThumbUrl() == null || StringsKt.isBlank(renderer.getThumbUrl());
            if (!shouldHide) {
                // The raw thumbnail URL is passed through ImageLoader.formatUrl before Glide loads
                // it.
                Glide.with(getContext())
                        .load(ImageLoader.formatUrl(renderer.getThumbUrl()))
                        .into(thumbnailView);
                thumbnailView.setVisibility(VISIBLE);
            } else {
                thumbnailView.setVisibility(GONE);
            }
        }

        // 3. 加载预览图
        ImageView preview = previewView;
        // Without a preview view, bind stops here, after the title and thumbnail are already set.
        if (preview == null) {
            return;
        }

        if (debugLog) {
            Log.d(logTag, String.format(StringDecoder.jpegQuality(""), renderer.getPath()));
            Log.d(logTag, String.format(StringDecoder.jpegQuality(""), renderer.getTitle()));
        }

        // Width or height is 0 before the first layout pass, for example when binding happens
        // before measurement. In that case no size can be passed, so the unsized CellImageLoader
        // path is used.
        boolean useGlideFallback = preview.getWidth() == 0 || preview.getHeight() == 0;

        if (!useGlideFallback) {
            // 4. 使用 ImageLoader.loadInto 加载
            final WallpaperItem renderer1 = renderer;
            // Passes the measured pixel size so the load matches the view, with the same drawable
            // used for both the placeholder and the error image.
            ImageLoader.loadInto(
                    preview,
                    preview.getWidth(),
                    preview.getHeight(),
                    renderer.getPath(),
                    0.0f,
                    R.drawable.a4k,
                    R.drawable.a4k,
                    null,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The same report call is made on failure and on success, and only the
                            // item's path differs between items.
                            BaseCallback.report(
                                    StringDecoder.jpegQuality(""),
                                    null, null, null, null,
                                    renderer1.getPath(),  // 图片路径
                                    null, null,
                                    StringDecoder.jpegQuality(""),
                                    null, null, null, null, null, null, null,
                                    65246, null
                            );
                            // Returning false tells Glide the listener did not handle the event,
                            // so Glide still shows the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            BaseCallback.report(
                                    StringDecoder.jpegQuality(""),
                                    null, null, null, null,
                                    renderer1.getPath(),  // 图片路径
                                    null, null,
                                    StringDecoder.jpegQuality(""),
                                    null, null, null, null, null, null, null,
                                    65246, null
                            );
                            // Animated WebP results are set to loop indefinitely (-1) instead of
                            // using the file's own loop count.
                            if (resource instanceof WebpDrawable) {
                                ((WebpDrawable) resource).setLoopCount(-1);
                            }
                            // Returning false lets Glide set the resource on the target itself.
                            return false;
                        }
                    },
                    72,
                    null
            );
        } else {
            // 5. 尺寸未知时的降级加载
            String targetUrl = renderer.getPath();
            // CellImageLoader is always given a non-null string, even when the item has no path.
            if (targetUrl == null) targetUrl = "";
            CellImageLoader.loadImage(
                    CellImageLoader.INSTANCE,
                    targetUrl,
                    preview,
                    R.drawable.a4k,
                    R.drawable.a4k,
                    null,
                    16,
                    null
            );
        }
    }
}
