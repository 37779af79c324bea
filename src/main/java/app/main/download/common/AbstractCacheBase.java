package app.main.download.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The download list's base of its rows.
public final class AbstractCacheBase {
    private AbstractCacheBase() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
