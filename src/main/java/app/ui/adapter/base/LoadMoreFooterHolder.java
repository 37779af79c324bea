/*
 * Footer row for a paging list that shows a progress bar and a message matching the current
 * LoadState. The owning LoadMoreList is held weakly so this holder does not keep it alive. In the
 * network-error state, tapping the message runs the list's callback through retry.
 */
package app.ui.adapter.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.base.AbstractCacheBase;
import kotlin.jvm.functions.Function0;

public final class LoadMoreFooterHolder extends AbstractCacheBase.ViewHolder {
    /**
     * Weak reference, so retry does nothing once the list has been collected.
     */
    public final WeakReference<LoadMoreList<?>> listener;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public LoadMoreFooterHolder(View view, LoadMoreList<?> listener) {
        super(view);
        this.listener = new WeakReference<>(listener);
        this.progressBar = view.findViewById(R.id.pb_loading);
        this.messageView = view.findViewById(R.id.tv_message);
    }

    /**
     * Static helper called by the click listener; the view argument is not read, and a collected
     * list or a null callback makes the call a no-op.
     */
    public static final void retry(LoadMoreFooterHolder holder, View view) {
        LoadMoreList<?> listener = holder.listener.get();
        if (listener != null) {
            Function0<?> callback = listener.getCallback();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final void setState(LoadState state) {
        // Cleared on every state change, so only the LAST_CLEAN_TIME_KEY case leaves a retry
        // listener on the message.
        this.messageView.setOnClickListener(null);
        switch (state) {
            // Loading: spinner and loading text are both shown.
            case URL_FORMAT:
                this.progressBar.setVisibility(View.VISIBLE);
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(this.itemView.getResources().getString(R.string.loading));
                return;
            // End of data: spinner hidden and no-more text shown, with no click action.
            case CACHE_KEY_PREFIX:
                this.progressBar.setVisibility(View.GONE);
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(this.itemView.getResources().getString(R.string.store_no_more));
                return;
            // Network error: the message becomes tappable to retry.
            case LAST_CLEAN_TIME_KEY:
                this.progressBar.setVisibility(View.GONE);
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(this.itemView.getResources().getString(R.string.no_network));
                this.messageView.setOnClickListener(view -> LoadMoreFooterHolder.retry(this, view));
                return;
            // Both views are hidden, though the done text is still written to the message.
            case LAST_UPDATE_KEY:
                this.progressBar.setVisibility(View.GONE);
                this.messageView.setVisibility(View.GONE);
                this.messageView.setText(this.itemView.getResources().getString(R.string.done));
                return;
            // Hides both views and leaves the message text as it was.
            case CHECK_KEY_FORMAT:
                this.progressBar.setVisibility(View.GONE);
                this.messageView.setVisibility(View.GONE);
                return;
            // Any other state keeps visibility and text unchanged; only the click listener has
            // been removed.
            default:
                break;
        }
    }
}
