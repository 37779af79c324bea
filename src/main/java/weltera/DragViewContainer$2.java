package weltera;

import android.util.Log;
import android.view.View;

import app.core.common.base.R;
import app.core.common.base.StringDecoder;

public final class DragViewContainer$2 implements DragPanelLayout.StateChangeListener {
    public final DragPanelLayout.StateChangeListener $listener;
    public final DragViewContainer container;

    @Override
    public void onStateChanged(int newState) {
        this.$listener.onStateChanged(newState);

        if (DragViewContainer.debugEnabled) {
            Log.d(StringDecoder.decode(""), u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.嬏亂滛槆树唊上脰憕鶝(StringDecoder.decode(""), newState));
        }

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
        this.$listener.onDragProgress(currentState, progress, positionOffset);
    }

    public DragViewContainer$2(DragPanelLayout.StateChangeListener listener, DragViewContainer container) {
        this.$listener = listener;
        this.container = container;
    }
}
