/*
 * Shows a centered, full-width confirmation dialog that cannot be cancelled by touch or by the
 * default back handling, and reports each outcome to an optional RendererBean listener. The close
 * icon, the confirm view and the back key all dismiss first, so the listener receives onDismiss
 * before onCancel, onConfirm or onBack. Confirming works only while the checkbox is ticked, and
 * the confirm view's background follows the checkbox state.
 */
package app.adapter.list.bind.dialog.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class FileUtils extends Dialog {
    /**
     * Shared factory; the static create delegates to it.
     */
    public static final Callback2 KEY_PREFIX = new Callback2(null);
    /**
     * Optional listener; every callback is skipped while it is null.
     */
    public RendererBean PREF_RECORDS_KEY;
    public CheckBox URL_FORMAT;
    public TextView CACHE_KEY_PREFIX;
    public TextView LAST_UPDATE_KEY;
    public ImageView CHECK_KEY_FORMAT;
    public TextView LAST_CLEAN_TIME_KEY;

    public FileUtils(Context context) {
        super(context, R.style.y4);
    }

    /**
     * The marker argument is ignored; this only forwards to the one-argument constructor.
     */
    public FileUtils(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final FileUtils create(Context context) {
        return KEY_PREFIX.create(context);
    }

    public final void setListener(RendererBean listener) {
        PREF_RECORDS_KEY = listener;
    }

    public final RendererBean getListener() {
        return PREF_RECORDS_KEY;
    }

    /**
     * The listener's onDismiss runs for every dismissal, including those triggered by the buttons
     * and the back key.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RendererBean listener = PREF_RECORDS_KEY;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Because setCancelable(false) is set in onCreate, the super call does not close the dialog;
     * the explicit dismiss does, so onDismiss fires before onBack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        RendererBean listener = PREF_RECORDS_KEY;
        if (listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ta);
        URL_FORMAT = findViewById(R.id.a_5);
        CACHE_KEY_PREFIX = findViewById(R.id.fr);
        LAST_UPDATE_KEY = findViewById(R.id.axa);
        CHECK_KEY_FORMAT = findViewById(R.id.fj);
        LAST_CLEAN_TIME_KEY = findViewById(R.id.b5r);

        Context context = getContext();
        String string = context.getResources().getString(R.string.qc);
        // Fills the two placeholders of the string resource; the result is parsed as HTML below.
        String format = String.format(string, Arrays.copyOf(new Object[]{StringDecoder.resolve(""), StringDecoder.resolve("")}, 2));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.resolve(""));
        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.setText(Html.fromHtml(format));
        }

        if (LAST_UPDATE_KEY != null) {
            // Without LinkMovementMethod the links in the HTML text would be shown but would not
            // respond to taps.
            LAST_UPDATE_KEY.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centered, full screen width, height sized to content.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (URL_FORMAT != null) {
            // Swaps the confirm view's background to show whether confirming is currently allowed.
            URL_FORMAT.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    if (CACHE_KEY_PREFIX != null) {
                        CACHE_KEY_PREFIX.setBackgroundResource(R.drawable.pu);
                    }
                } else {
                    if (CACHE_KEY_PREFIX != null) {
                        CACHE_KEY_PREFIX.setBackgroundResource(R.drawable.qr);
                    }
                }
            });
        }
        if (URL_FORMAT != null) {
            // Registered after the listener, so if the box starts unticked this change fires it
            // and sets the matching background.
            URL_FORMAT.setChecked(true);
        }
        if (CHECK_KEY_FORMAT != null) {
            CHECK_KEY_FORMAT.setOnClickListener(v -> {
                dismiss();
                RendererBean listener = getListener();
                if (listener != null)
                    listener.onCancel();
            });
        }
        if (CACHE_KEY_PREFIX != null) {
            CACHE_KEY_PREFIX.setOnClickListener(v -> {
                // areEqual against true treats a missing checkbox (null) as not ticked, so confirm
                // is then ignored.
                boolean isEqual = Intrinsics.areEqual(URL_FORMAT == null ? null : URL_FORMAT.isChecked(), true);
                if (isEqual) {
                    dismiss();
                    RendererBean listener = getListener();
                    if (listener != null)
                        listener.onConfirm();
                }
            });
        }

        View HEADER_KEY_PREFIX = findViewById(R.id.aju);
        // The header view is hidden, as is the text view below.
        HEADER_KEY_PREFIX.setVisibility(View.GONE);
        if (LAST_CLEAN_TIME_KEY != null) {
            LAST_CLEAN_TIME_KEY.setVisibility(View.GONE);
        }

    }

    public interface RendererBean {
        public void onCancel();

        public void onConfirm();

        public void onBack();

        public void onDismiss();

    }


    public static final class Callback2 {
        public Callback2() {
        }

        public final FileUtils create(Context context) {
            return new FileUtils(context, null);
        }

        /**
         * The marker is ignored.
         */
        public Callback2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
