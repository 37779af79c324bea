package app.gallery.ImageLoader.PickerTheme.config;

import java.util.ArrayList;
import java.util.List;

import app.gallery.ImageLoader.PickerTheme.app.LoadingResources;
import app.gallery.ImageLoader.PickerTheme.model.TitleBar;

// The portrait picker's settings: its title bar, its loading animation and the pictures already picked.
public class PickerConfig {
    public final TitleBar titleBar = new TitleBar();
    public final LoadingResources resourceIds = new LoadingResources();
    public final List<Long> ids = new ArrayList<>();

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public LoadingResources getResourceIds() {
        return resourceIds;
    }

    public List<Long> getIds() {
        return ids;
    }
}
