/*
 * Asks the user to confirm an action, with a toggle that chooses whether a download is included.
 * onCreateView first sets up the window: no title, full width and wrapped height, centred, a
 * transparent background and not cancelable. It then inflates the layout, and onViewCreated sets
 * the title and wires the clicks. The check image's selected state holds the toggle. Confirm logs
 * an event, passes that state to the listener and dismisses. Cancel logs and dismisses without
 * calling the listener.
 */
package app.adapter.list.bind.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.CameraApp;

import app.adapter.list.common.ui.DpConverter;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;

public final class DownloadConfirmDialog extends DialogFragment {
    // The decoded value is discarded; the call only runs the decoder.
    static { StringDecoder.decode(""); }
    /**
     * May be null; if so, confirm still logs and dismisses but reports nothing.
     */
    @Nullable
    public Callback2 listener;

    public interface Callback2 {
        void onResult(boolean containsDownload);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // With no dialog window no view is returned, so the Fragment framework skips onViewCreated
        // and no click handlers are attached.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return null;
        }
        // The 30dp horizontal padding is converted using the application instance rather than the
        // fragment's context.
        window.getDecorView().setPadding(DpConverter.dp(CameraApp.Companion.instance(), 30F), 0, DpConverter.dp(CameraApp.Companion.instance(), 30F), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.t;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's
        // background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
        // Both flags are cleared, so neither back nor an outside tap closes the fragment's dialog.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.r1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from the em string resource, formatted with one argument.
        String result = String.format(getString(R.string.em), StringDecoder.decode(""));
        ((TextView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvTitle))).setText(result);
        (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.llContainsDownload)).setOnClickListener(v -> {
            ((ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ivCheck)))
                    .setSelected(!((ImageView) (getView() == null
                            ? null : getView().findViewById(com.filter.camera.lite.R.id.ivCheck))).isSelected());
        });
        (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvConfirm)).setOnClickListener(v -> {
            // The check state is read when confirm is clicked and chooses the last logged value.
            // Logging happens before the listener runs.
            BaseCallback.logShare(StringDecoder.decode(""), "", StringDecoder.decode(""), StringDecoder.decode(((ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ivCheck))).isSelected() ? "" : ""));
            if (listener != null) {
                // The listener gets the same selected state that was just logged. If the row was
                // tapped twice, the state is back to how the layout set it.
                listener.onResult(((ImageView) (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.ivCheck))).isSelected());
            }
            dismiss();
        });
        (getView() == null ? null : getView().findViewById(com.filter.camera.lite.R.id.tvCancel)).setOnClickListener(v -> {
            // Cancel logs a shorter event and never calls the listener.
            BaseCallback.logShare(StringDecoder.decode(""), "", StringDecoder.decode(""));
            dismiss();
        });
    }

    public final void setListener(@Nullable Callback2 listener) {
        this.listener = listener;
    }
}
