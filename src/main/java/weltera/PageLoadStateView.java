package weltera;

import android.content.Context;
import android.util.AttributeSet;

// The template feed's cover while it loads or fails: StateLayout under the feed's names (a network error shows the
// reload button as a failure does).
public class PageLoadStateView extends StateLayout {
    public enum LayoutState {
        LOADING, CONTENT, ERROR, NETWORK_ERROR
    }

    // Told when the user asks to load again.
    public interface OnRefreshListener {
        void onRefresh();
    }

    public PageLoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutState(LayoutState state) {
        setLayoutState(StateLayout.LayoutState.valueOf(state == LayoutState.NETWORK_ERROR ? "NO_NETWORK" : state.name()));
    }

    public void setReloadOnclickListener(OnRefreshListener listener) {
        setReloadOnclickListener((OnReloadListener) listener::onRefresh);
    }
}
