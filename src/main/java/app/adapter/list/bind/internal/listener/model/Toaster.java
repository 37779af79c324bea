/*
 * Wraps a list item View as a RecyclerView view holder without adding state.
 */
package app.adapter.list.bind.internal.listener.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Toaster extends RecyclerView.ViewHolder {

    public Toaster(final View itemView) {
        super(itemView);
    }
}
