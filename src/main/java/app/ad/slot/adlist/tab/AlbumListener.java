package app.ad.slot.adlist.tab;

import androidx.fragment.app.Fragment;

import app.ad.slot.adlist.AdsCoreKt.HeaderFragment;

// The home header's own first page (beside the tags' template feeds): it tells the header whether it
// is idle or scrolling, and is paused with the header.
public class AlbumListener extends Fragment {
    public HeaderFragment callback;
    public boolean paused;

    public void setCallback(HeaderFragment headerFragment) {
        callback = headerFragment;
    }

    public void pauseContent() {
        paused = true;
    }
}
