package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

// Covers a list or page while it loads, fails or is empty; hides itself for the content.
public class StateLayout extends FrameLayout {

    public enum LayoutState {
        NONE, LOADING, CONTENT, ERROR, EMPTY, NO_NETWORK, NO_DATA, EMPTY_DATA
    }

    public interface OnReloadListener {
        void onReload();
    }

    public final ProgressBar progressBar;
    public final TextView messageView;
    public final Button reloadButton;
    public OnReloadListener reloadListener;
    public LayoutState layoutState = LayoutState.NONE;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        reloadButton = new Button(context);
        reloadButton.setText(R.string.weltera_state_reload);
        reloadButton.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        });
        box.addView(progressBar);
        box.addView(messageView);
        box.addView(reloadButton);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLayoutState(LayoutState.NONE);
    }

    public void setReloadOnclickListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public void setLayoutState(LayoutState state) {
        layoutState = state;
        boolean shown = state != LayoutState.NONE && state != LayoutState.CONTENT;
        setVisibility(shown ? VISIBLE : GONE);
        progressBar.setVisibility(state == LayoutState.LOADING ? VISIBLE : GONE);
        boolean failed = state == LayoutState.ERROR || state == LayoutState.NO_NETWORK;
        reloadButton.setVisibility(failed ? VISIBLE : GONE);
        messageView.setVisibility(shown && state != LayoutState.LOADING ? VISIBLE : GONE);
        if (state == LayoutState.ERROR) {
            messageView.setText(R.string.weltera_state_error);
        } else if (state == LayoutState.NO_NETWORK) {
            messageView.setText(R.string.weltera_state_no_network);
        } else {
            messageView.setText(R.string.weltera_state_empty);
        }
    }
}
