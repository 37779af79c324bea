/*
 * Wraps a caller's drag-panel state listener so that each state change and each drag progress
 * update is first passed to that listener. After that, the container's view_top is shown for state
 * 0 and hidden for states 1 and 2. DragViewContainer.setOnStateChangeListener installs it and
 * passes itself as the container.
 */
package weltera;

import android.util.Log;
import android.view.View;

import app.core.common.base.R;
import app.adapter.list.bind.StringDecoder;

public final class DragViewContainer$2 implements DragPanelLayout.StateChangeListener {
    public final DragPanelLayout.StateChangeListener $listener;
    public final DragViewContainer container;

    @Override
    public void onStateChanged(int newState) {
        // The wrapped listener runs before the visibility change, so during its call view_top
        // still has the visibility it had for the previous state.
        this.$listener.onStateChanged(newState);

        if (DragViewContainer.debugEnabled) {
            Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), newState));
        }

        // Any state other than 0, 1 or 2 leaves view_top's visibility unchanged.
        switch (newState) {
            case 0:
                this.container.findViewById(R.id.view_top).setVisibility(View.VISIBLE);
                break;

            case 1:
                this.container.findViewById(R.id.view_top).setVisibility(View.GONE);
                break;
            case 2:
                this.container.findViewById(R.id.view_top).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDragProgress(int currentState, float progress, int positionOffset) {
        // Progress is only forwarded, so view_top changes only on discrete state changes and not
        // while a drag is in motion.
        this.$listener.onDragProgress(currentState, progress, positionOffset);
    }

    public DragViewContainer$2(DragPanelLayout.StateChangeListener listener, DragViewContainer container) {
        this.$listener = listener;
        this.container = container;
    }
}
