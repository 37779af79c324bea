package app.main.core.module.wallpaper.ui;

import androidx.fragment.app.Fragment;

// A page that previews the wallpaper list's pictures; refreshImages shows the list again.
public abstract class BasePreviewFragment extends Fragment {
    public abstract void refreshImages();
}
