package app.media.ImageLoader.PickerTheme.contract;

import android.content.Context;

import java.util.List;

import app.media.ImageLoader.PickerTheme.model.MediaItem;

// The media picker page as its presenter sees it.
public interface ResourceIds {
    Context getAppContext();

    void setItems(List<? extends MediaItem> items);

    void onCropRequested(String inputPath);

    boolean canDiscard();
}
