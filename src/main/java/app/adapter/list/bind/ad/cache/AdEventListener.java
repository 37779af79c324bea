package app.adapter.list.bind.ad.cache;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

// The exit question of the video-ad dialog: title, text and two buttons (the prompt's layout);
// each button, and the dialog's closing, runs its own action.
public final class AdEventListener extends AppCompatDialog {
    public final String title;
    public final String message;
    public final String cancelText;
    public final String confirmText;
    public final Function1<Dialog, Unit> onCancel;
    public final Function1<Dialog, Unit> onConfirm;
    public final Function1<Dialog, Unit> onClose;

    public AdEventListener(Activity activity, String title, String message, String cancelText, String confirmText,
                           Function1<Dialog, Unit> onCancel, Function1<Dialog, Unit> onConfirm, Function1<Dialog, Unit> onClose) {
        super(activity);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    // Default arguments: bits 2 to 16 leave the title, the text and the button texts to the layout.
    public AdEventListener(Activity activity, String title, String message, String cancelText, String confirmText,
                           Function1<Dialog, Unit> onCancel, Function1<Dialog, Unit> onConfirm, Function1<Dialog, Unit> onClose,
                           int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : cancelText,
                (mask & 16) != 0 ? null : confirmText, onCancel, onConfirm, onClose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6w);
        setText(R.id.title, title);
        setText(R.id.content, message);
        setText(R.id.m6, cancelText);
        setText(R.id.ut, confirmText);
        findViewById(R.id.m6).setOnClickListener(view -> onCancel.invoke(this));
        findViewById(R.id.ut).setOnClickListener(view -> onConfirm.invoke(this));
        setOnDismissListener(dialog -> onClose.invoke(this));
    }

    public final void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
