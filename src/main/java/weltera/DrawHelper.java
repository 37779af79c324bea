package weltera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nornevio.llmbzly.R;

import app.main.core.module.wallpaper.WallpaperItem;
import app.main.core.module.wallpaper.WallpaperRepository;
import app.main.core.module.wallpaper.ui.BasePreviewFragment;

// The wallpaper preview's page: the current wallpaper of the list, full screen, and its download
// button (the screen's download).
public final class DrawHelper extends BasePreviewFragment {
    public ImageView image;
    public Button download;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image);
        download = new Button(inflater.getContext());
        download.setText(R.string.weltera_wallpaper_download);
        download.setOnClickListener(v -> {
            ImagePreviewActivity2 activity = (ImagePreviewActivity2) requireActivity();
            activity.download(false, new ImagePreviewActivity2$4$1_(activity), new ImagePreviewActivity2$4$2_(activity));
        });
        page.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshImages();
    }

    @Override
    public void refreshImages() {
        WallpaperItem item = WallpaperRepository.Companion.getInstance().getCurrentItem();
        if (image != null && item != null) {
            Glide.with(this).load(item.getUrl()).into(image);
        }
    }

    // Lets go of the picture shown, once it is saved.
    public final void release() {
        if (image != null) {
            Glide.with(this).clear(image);
        }
    }
}
