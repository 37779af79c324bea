package weltera;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.common.StringDecoder;
import app.core.base.common.stat.StatReporter;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            StatReporter.report$default(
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
