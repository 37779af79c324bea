/*
 * Frame that inflates one layout holding an image, a divider container and a placeholder. It
 * resizes the image and the divider to the bitmap's aspect ratio at the frame's current width,
 * then shows the bitmap.
 */
package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import custom.view.layout.ImageContainerLayout;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;

public class ComparePreviewLayout extends FrameLayout {
    public ImageView imageView;

    public View placeholderView;

    public ImageContainerLayout dividerView;

    static {
        StringDecoder.decode("");
    }

    public ComparePreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    // 设置图片
    public void setImageBitmap(Bitmap bitmap) {
        // 获取 bitmap 真实宽高
        if (bitmap == null) return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //  将 height 转换为 容器中填充所有 width 下的高度
        height = getWidth() * height / width;
        // For these casts to hold, the image's parent in the layout must be a RelativeLayout and
        // the divider's parent a FrameLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        LayoutParams layoutParams2 = (LayoutParams) dividerView.getLayoutParams();
        layoutParams2.height = height;
        dividerView.setLayoutParams(layoutParams2);
        // The bitmap is set and the placeholder shown 100 ms after the size change is requested.
        imageView.postDelayed(() -> {
            imageView.setImageBitmap(bitmap);
            placeholderView.setVisibility(VISIBLE);
        }, 100);
    }

    // 初始化 View
    public final void initViews(Context context) {
        inflate(context, R.layout.a3u, this);
        imageView = findViewById(R.id.afo);
        placeholderView = findViewById(R.id.ayz);
        dividerView = findViewById(R.id.amn);
    }
}
