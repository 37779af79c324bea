/*
 * Shows a centered, non-cancelable alert with optional title, message and button text, and passes
 * the dialog to caller-supplied callbacks when it is shown and when the button is clicked. The
 * constructor stores the texts and callbacks and turns off cancelling by back press and by
 * touching outside. onCreate sets the layout and window size, fills in only the non-empty texts,
 * and wires the button and the show listener. No code here dismisses the dialog, so the confirm
 * callback must close it.
 */
package app.adapter.DownloadResult.Keys.list.bind;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornevio.llmbzly.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextListener extends Dialog {
    public final String title;
    public final String message;
    public final Function1<Dialog, Unit> confirmListener;
    public final Function1<Dialog, Unit> showListener;
    public final String buttonText;

    /**
     * str, str2 and str3 become the title, message and button text. The casts only narrow the
     * wildcard types for storage; each callback accepts a Dialog or a supertype, so calling it
     * with this dialog stays valid.
     */
    public TextListener(final Activity activity, final String str, final String str2, final String str3, final Function1<? super Dialog, Unit> extractListener, final Function1<? super Dialog, Unit> extractListener2) {
        super(activity);

        this.title = str;
        this.message = str2;
        this.buttonText = str3;
        this.confirmListener = (Function1<Dialog, Unit>) extractListener;
        this.showListener = (Function1<Dialog, Unit>) extractListener2;
        // With both cancel paths turned off, the dialog can be closed only by code, typically the
        // confirm callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    // Kotlin default-arguments constructor: bits 2, 4 and 8 of the mask null out the texts
    public TextListener(Activity activity, String str, String str2, String str3, Function1 extractListener, Function1 extractListener2, int i, DefaultConstructorMarker constructorDefaultsMarker) {
        this(activity, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, extractListener, extractListener2);
    }

    /**
     * Passes the dialog itself to the confirm callback and does not dismiss it here.
     */
    public static final void handleConfirmClick(TextListener confirmDialog, View view) {
        confirmDialog.getConfirmListener().invoke(confirmDialog);
    }

    /**
     * Forwards the show event to the second constructor callback, with this dialog as the
     * argument.
     */
    public static final void handleShow(TextListener confirmDialog, DialogInterface dialogInterface) {
        confirmDialog.getOnShowListener().invoke(confirmDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a6x);
        Window window = getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER. Together with WRAP_CONTENT (-2) in both directions below, the
            // window is sized to its content and centered.
            window.setGravity(17);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(-2, -2);
        }
        // The button R.id.ut is looked up twice: here to attach the click listener, and again
        // below to set its text.
        TextView textView = (TextView) findViewById(R.id.ut);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    TextListener.handleConfirmClick(TextListener.this, view);
                }
            });
        }
        TextView textView2 = (TextView) findViewById(R.id.title);
        if (textView2 != null) {
            CharSequence charSequence = getTitle();
            // A null or empty title keeps the text defined in the layout; the message and the
            // button text follow the same rule below.
            boolean isTitleEmpty = charSequence == null || charSequence.length() == 0;
            if (!isTitleEmpty) {
                textView2.setText(getTitle());
            }
        }
        TextView textView3 = (TextView) findViewById(R.id.content);
        if (textView3 != null) {
            CharSequence charSequence2 = getMessage();
            boolean isMessageEmpty = charSequence2 == null || charSequence2.length() == 0;
            if (!isMessageEmpty) {
                textView3.setText(getMessage());
            }
        }
        TextView textView4 = (TextView) findViewById(R.id.ut);
        if (textView4 != null) {
            CharSequence charSequence3 = getButtonText();
            boolean isButtonTextEmpty = charSequence3 == null || charSequence3.length() == 0;
            if (!isButtonTextEmpty) {
                textView4.setText(getButtonText());
            }
        }
        // Registered in onCreate, which runs before the dialog first appears, so the show callback
        // fires on that first showing.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override // android.content.DialogInterface.OnShowListener
            public final void onShow(DialogInterface dialogInterface) {
                TextListener.handleShow(TextListener.this, dialogInterface);
            }
        });
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Function1<Dialog, Unit> getConfirmListener() {
        return this.confirmListener;
    }

    public final Function1<Dialog, Unit> getOnShowListener() {
        return this.showListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }
}
