package app.core.slot.adlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The rows of the lists that hold ads.
public final class AdListAdapter {
    private AdListAdapter() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
