/*
 * Reports an analytics event through BaseCallback each time the template list's scrolling comes to
 * rest; scrolling itself reports nothing.
 */
package weltera;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only the first and seventh arguments are passed on. In mask 65470 every bit of the
            // low sixteen is set except bits 0 and 6, so all other parameters use their defaults.
            BaseCallback.report$default(
                    StringDecoder.decode(""), null, null, null, null,
                    null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, 65470, null
            );

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 滑动时触发
    }
}
