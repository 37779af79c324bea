package app.core.slot.ads.loader;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import adsdk.render.slot.config.ViewHolderImpl;
import app.core.slot.ads.loader.bean.Callback2;

// Stand-in for the native ad loader of a list (ad network, not served): no ad ever loads (no fill),
// so it has no next slot and never tells its listener of one.
public class AdLoader {
    public final SlotListener listener;
    public int page;
    public int mode;
    public boolean paused;

    public AdLoader(Context context, int firstType, String firstId, int secondType, String secondId, String screen,
            SlotListener listener, RecyclerView recyclerView) {
        this.listener = listener;
    }

    public void load() {
    }

    public void remove(int slotId) {
    }

    public void clear() {
    }

    public int size() {
        return 0;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int index() {
        return -1;
    }

    public boolean hasNext() {
        return false;
    }

    public ViewHolderImpl createHolder() {
        return null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public interface SlotListener {
        void onSlotLoaded(int position, Callback2 slot, boolean replace);

        void onSlotReady(int position, Callback2 slot);
    }
}
