package app.base.slot.adlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The rows of the app's paged lists.
public final class AbstractCacheBase {
    private AbstractCacheBase() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
