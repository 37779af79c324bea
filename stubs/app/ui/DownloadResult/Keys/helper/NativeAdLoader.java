package app.ui.DownloadResult.Keys.helper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DownloadResult.Keys.helper.holder.NativeAdItem;
import sdk.nativead.DownloadResult.params.AdSlotConfig;

// Stand-in for the native ads of the ad network in a list (an ad service, not rebuilt here): no
// ad is filled, so it names no place for one and never adds one.
public final class NativeAdLoader {
    public interface Listener {
        void onPageSelected(int pageIndex, NativeAdItem page, boolean isMax);

        void onPageRemoved(int pageIndex, NativeAdItem page);
    }

    public boolean enabled;

    public NativeAdLoader(Context context, int slot, int style, int bannerSlot, int bannerStyle, String page,
            Listener listener, RecyclerView recyclerView) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public Integer getAdPosition() {
        return null;
    }

    public AdSlotConfig getAdConfig() {
        return null;
    }

    public void refresh() {
    }

    public void scrollTo(int position) {
    }

    public void setIndex(int index) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }
}
