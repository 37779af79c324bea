package app.notification.ui;

import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import app.notification.ui.headsup.Callback2;

// A notification's heads-up view shown at the top of the screen in a dialog: a tap opens the
// notification's content intent, dragging it tells the dragging listener, and refresh() (five
// seconds after it was shown or last dragged) takes it away.
public final class HeadsUpDialog {
    public interface StateDraggingListener {
        void onStateDragging();
    }

    private final Dialog dialog;
    private Callback2.BaseCallback dismissListener;
    private StateDraggingListener draggingListener;

    public HeadsUpDialog(Context context, RemoteViews remoteViews, Notification notification) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        if (remoteViews != null) {
            frame.addView(remoteViews.apply(context, frame));
        }
        frame.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && draggingListener != null) {
                draggingListener.onStateDragging();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        });
        frame.setOnClickListener(v -> {
            try {
                if (notification.contentIntent != null) {
                    notification.contentIntent.send();
                }
            } catch (android.app.PendingIntent.CanceledException ignored) {
            }
            dismiss();
        });
        dialog.setContentView(frame);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public void setOnDismissListener(Callback2.BaseCallback listener) {
        dismissListener = listener;
    }

    public void setStateDraggingListener(StateDraggingListener listener) {
        draggingListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void refresh() {
        dismiss();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        dialog.cancel();
    }
}
