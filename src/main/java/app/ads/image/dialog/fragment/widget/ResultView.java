package app.ads.image.dialog.fragment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.image.dialog.fragment.AdManager;

// The picture of the photo-effect page: the effect's result once it may be seen, otherwise the blurred picture, also
// while the work or the save goes on and after a failure. Tapping a locked result asks for the reward ad that unlocks it.
public class ResultView extends FrameLayout {
    public static final int EMPTY = 0;
    public static final int RESULT = 1;
    public static final int LOCKED = 2;
    public static final int FAILED = 3;
    public static final int SAVING = 4;

    private final ImageView image;
    private ResultViewListener mListener;
    private int state = EMPTY;
    private TextView freeView;

    public ResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(view -> requestUnlock());
    }

    // A locked result asks for the reward ad that unlocks it.
    public final void requestUnlock() {
        if (state == LOCKED && mListener != null && getContext() instanceof Activity) {
            AdManager.INSTANCE.getRewardAdHelper().show((Activity) getContext(), mListener);
        }
    }

    // The "free" button shows while the result is locked.
    public final void updateFreeView(TextView freeView) {
        this.freeView = freeView;
        if (freeView != null) {
            freeView.setVisibility(state == LOCKED ? View.VISIBLE : View.GONE);
        }
    }

    public final void setMListener(ResultViewListener listener) {
        mListener = listener;
    }

    private void show(Bitmap bitmap, int state) {
        image.setImageBitmap(bitmap);
        this.state = state;
        updateFreeView(freeView);
    }

    public final void setBitmap(Bitmap bitmap) {
        show(bitmap, RESULT);
    }

    public final void showFallback(Bitmap blurred) {
        show(blurred, LOCKED);
    }

    public final void showError(Bitmap blurred) {
        show(blurred, FAILED);
    }

    public final void showProgress(Bitmap blurred, String trickInfo, String text, String extra) {
        show(blurred, SAVING);
    }

    public final void show(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public final boolean isResultShown() {
        return state == RESULT;
    }

    // Stops showing the save of the last result when another effect is chosen.
    public final void stop() {
        if (state == SAVING) {
            state = RESULT;
        }
    }

    public final void setResultHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public final void clearAll() {
        image.setImageDrawable(null);
        mListener = null;
        state = EMPTY;
    }
}
