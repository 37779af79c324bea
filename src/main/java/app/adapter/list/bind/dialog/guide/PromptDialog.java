/*
 * A small centered prompt dialog that shows a title, a message and two buttons, and hands every
 * user action to caller-supplied functions. The four strings replace the layout's text only when
 * they are non-empty, so null or "" keeps the layout's own text. Clicking either button, and each
 * time the dialog is shown, invokes the matching function with this dialog as its argument. The
 * dialog never dismisses itself and ignores the back key, so closing it is left to those
 * functions.
 */
package app.adapter.list.bind.dialog.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromptDialog extends AppCompatDialog {
    /**
     * Text for R.id.title; the next three fields fill R.id.content, R.id.m6 and R.id.ut in that
     * order.
     */
    public final String LAST_CLEAN_TIME_KEY;
    public final String LAST_UPDATE_KEY;
    public final String CHECK_KEY_FORMAT;
    public final String PREF_RECORDS_KEY;
    /**
     * Run on a click of R.id.ut; CACHE_DIR_NAME runs on R.id.m6 and TEMPLATE_KEY whenever the
     * dialog is shown.
     */
    public final Function1<Dialog, Unit> KEY_PREFIX;
    public final Function1<Dialog, Unit> CACHE_DIR_NAME;
    public final Function1<Dialog, Unit> TEMPLATE_KEY;

    @Override
    public void onBackPressed() {
    }

    public PromptDialog(Activity activity, String lastCleanTimeKey, String lastUpdateKey, String checkKeyFormat, String prefRecordsKey, Function1<? super Dialog, Unit> keyPrefix, Function1<? super Dialog, Unit> cacheDirName, Function1<? super Dialog, Unit> templateKey) {
        super(activity);
        this.LAST_CLEAN_TIME_KEY = lastCleanTimeKey;
        this.LAST_UPDATE_KEY = lastUpdateKey;
        this.CHECK_KEY_FORMAT = checkKeyFormat;
        this.PREF_RECORDS_KEY = prefRecordsKey;
        // A function that accepts any supertype of Dialog also accepts this dialog, which is what
        // the narrowing cast relies on.
        this.KEY_PREFIX = (Function1<Dialog, Unit>) keyPrefix;
        this.CACHE_DIR_NAME = (Function1<Dialog, Unit>) cacheDirName;
        this.TEMPLATE_KEY = (Function1<Dialog, Unit>) templateKey;
    }

    // Each bit set in mask replaces the matching text argument with null.
    public PromptDialog(Activity context, String lastCleanTimeKey, String lastUpdateKey, String checkKeyFormat, String prefRecordsKey, Function1 keyPrefix, Function1 cacheDirName, Function1 templateKey, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so the title and message become null and keep the
        // layout's text; bit 1 is never checked, and the activity and the functions always pass
        // through.
        this(context, (mask & 2) != 0 ? null : lastCleanTimeKey, (mask & 4) != 0 ? null : lastUpdateKey, (mask & 8) != 0 ? null : checkKeyFormat, (mask & 16) != 0 ? null : prefRecordsKey, keyPrefix, cacheDirName, templateKey);
    }

    public static final void onConfirmClick(final PromptDialog this$0, View it) {
        // The dialog is passed in so the function can dismiss it; nothing here closes it.
        this$0.getKeyPrefix().invoke(this$0);
    }

    public static final void onCancelClick(final PromptDialog this$0, View it) {
        this$0.getCacheDirName().invoke(this$0);
    }

    public static final void onShowDialog(final PromptDialog this$0, DialogInterface it) {
        this$0.getTemplateKey().invoke(this$0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6w);
        Window window = getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER, placing the dialog in the middle of the screen.
            window.setGravity(17);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // -2 is WRAP_CONTENT, so the window is only as large as its content.
            window2.setLayout(-2, -2);
        }
        // R.id.ut acts as the confirm button; its text is replaced later from PREF_RECORDS_KEY.
        TextView textView = (TextView) findViewById(R.id.ut);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PromptDialog.onConfirmClick(PromptDialog.this, view);
                }
            });
        }
        // R.id.m6 acts as the cancel button; its text is replaced later from CHECK_KEY_FORMAT.
        TextView textView2 = (TextView) findViewById(R.id.m6);
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PromptDialog.onCancelClick(PromptDialog.this, view);
                }
            });
        }
        TextView textView3 = (TextView) findViewById(R.id.title);
        if (textView3 != null) {
            CharSequence charSequence = getLastCleanTimeKey();
            // Null or empty text is skipped, leaving whatever the layout defines; "OK" would
            // replace it.
            if (!(charSequence == null || charSequence.length() == 0) == true) {
                textView3.setText(getLastCleanTimeKey());
            }
        }
        TextView textView4 = (TextView) findViewById(R.id.content);
        if (textView4 != null) {
            CharSequence charSequence2 = getLastUpdateKey();
            if (!(charSequence2 == null || charSequence2.length() == 0) == true) {
                textView4.setText(getLastUpdateKey());
            }
        }
        TextView textView5 = (TextView) findViewById(R.id.m6);
        if (textView5 != null) {
            CharSequence charSequence3 = getCheckKeyFormat();
            if (!(charSequence3 == null || charSequence3.length() == 0) == true) {
                textView5.setText(getCheckKeyFormat());
            }
        }
        TextView textView6 = (TextView) findViewById(R.id.ut);
        if (textView6 != null) {
            CharSequence charSequence4 = getPrefRecordsKey();
            if (!(charSequence4 == null || charSequence4.length() == 0) == true) {
                textView6.setText(getPrefRecordsKey());
            }
        }
        // Registered in onCreate, which runs before the first show, so TEMPLATE_KEY also sees the
        // first show and then fires on every later one.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                PromptDialog.onShowDialog(PromptDialog.this, dialogInterface);
            }
        });
    }

    /**
     * Each getter returns the stored value as given, with no copy or default.
     */
    public final Function1<Dialog, Unit> getTemplateKey() {
        return this.TEMPLATE_KEY;
    }

    public final String getPrefRecordsKey() {
        return this.PREF_RECORDS_KEY;
    }

    public final String getLastUpdateKey() {
        return this.LAST_UPDATE_KEY;
    }

    public final Function1<Dialog, Unit> getKeyPrefix() {
        return this.KEY_PREFIX;
    }

    public final Function1<Dialog, Unit> getCacheDirName() {
        return this.CACHE_DIR_NAME;
    }

    public final String getLastCleanTimeKey() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    public final String getCheckKeyFormat() {
        return this.CHECK_KEY_FORMAT;
    }
}
