/*
 * Bottom-sheet dialog with three tappable areas: close, a cleanup entry and a picker entry. Each
 * of the two entries shows a ConfirmDialog on the held activity and closes the sheet at once.
 * Confirming runs a nested Function0 that logs an analytics event and calls startCleanup or
 * requestStorage. Those methods check permissions through PermissionHelper, then open
 * ResultActivity or the image picker, and register a callback to do the same later. The static
 * call* methods give the nested actions and anonymous callbacks a single entry point into the
 * sheet.
 */
package app.adapter.list.bind.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import weltera.ResultActivity;
import weltera.PickerActivity;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.gallery.dialog.ConfirmDialog;
import app.base.core.view.dialog.BaseSheetDialog;
import app.permission.request.DefaultPermissionCallback;
import app.permission.request.PermissionHelper;
import app.permission.request.PermissionCallback;
import app.picker.lib.config.entity.PickerConfig;
import app.picker.lib.handler.impl.ToastErrorListener;
import app.picker.lib.handler.impl.ImageFileFilter;
import app.tools.core.ui.toast.Toaster;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbstractCacheBase extends BaseSheetDialog {
    /**
     * The constructor's Activity, kept so that the confirm dialogs, the toasts and the picker
     * launch all use the activity rather than the dialog's own context.
     */
    public final Activity activity;

    public AbstractCacheBase(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static final void onCloseClicked(AbstractCacheBase sheet, View view) {
        // Plain dismiss with no analytics event and no confirmation.
        sheet.dismiss();
    }

    /**
     * The sheet is dismissed right after the confirm dialog is shown. That dialog is built on the
     * held activity, not on the sheet, so it stays up after the sheet closes.
     */
    public static final void onCleanupClicked(AbstractCacheBase sheet, View view) {
        // Runs once the user confirms the dialog
        final class StartCleanupAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                AbstractCacheBase.callStartCleanup(sheet);
                // In the Kotlin default-argument mask, 131070 is 2^17 − 2. Bits 1 through 16 are
                // set, so only the first argument is passed and the sixteen nulls take their
                // defaults. The final null is the unused marker argument.
                app.core.common.feature.analytics.BaseCallback.logShare$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
            }

            public StartCleanupAction() {
                // Arity 0 matches Function0. invoke returns Unit.INSTANCE so Kotlin callers
                // receive Unit.
                super(0);
            }
        }
        // ClearLogAction2 is the second action handed to ConfirmDialog. It only logs an event and
        // starts no cleanup.
        new ConfirmDialog(sheet.getActivity(),
                sheet.getContext().getString(com.nornevio.llmbzly.R.string.auk),
                sheet.getContext().getString(com.nornevio.llmbzly.R.string.aul), new StartCleanupAction(),
                ClearLogAction2.INSTANCE).show();
        sheet.dismiss();
    }

    // Static accessors used by the click handlers and permission callbacks
    public static final void callShowPicker(AbstractCacheBase sheet) {
        sheet.showPicker();
    }

    public static final void callOpenResult(AbstractCacheBase sheet, Context context, String source) {
        sheet.openResult(context, source);
    }

    public static final void callStartCleanup(AbstractCacheBase sheet) {
        sheet.startCleanup();
    }

    public static final void onPickClicked(AbstractCacheBase sheet, View view) {
        Activity activity = sheet.getActivity();
        // Uses the same title and message resources as the cleanup confirmation, so the two
        // prompts read the same.
        String title = sheet.getContext().getString(com.nornevio.llmbzly.R.string.auk);
        String message = sheet.getContext().getString(com.nornevio.llmbzly.R.string.aul);
        // Runs once the user confirms the dialog
        final class RequestStorageAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                AbstractCacheBase.callRequestStorage(sheet);
                // Same 131070 mask as the cleanup action: only the first argument is passed
                // explicitly.
                app.core.common.feature.analytics.BaseCallback.logShare$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131070, null);
            }

            public RequestStorageAction() {
                super(0);
            }
        }
        new ConfirmDialog(activity, title, message, new RequestStorageAction(),
                ClearLogAction.INSTANCE).show();
        // As in onCleanupClicked, the sheet closes while the activity-hosted confirm dialog stays
        // open.
        sheet.dismiss();
    }

    public static final void callRequestStorage(AbstractCacheBase sheet) {
        sheet.requestStorage();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls dismiss after the base handling, so Back closes the sheet even when the base class
        // does not.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.nornevio.llmbzly.R.layout.a58);
        Window WindowStop = getWindow();
        if (WindowStop != null) {
            // 80 is Gravity.BOTTOM, which pins the window to the bottom edge.
            WindowStop.setGravity(80);
        }
        Window WindowStop2 = getWindow();
        if (WindowStop2 != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the
            // content.
            WindowStop2.setLayout(-1, -2);
        }
        ImageView imageView = (ImageView) findViewById(com.nornevio.llmbzly.R.id.m9);
        if (imageView != null) {
            // Each view lookup is null-checked, so a layout without one of these ids just leaves
            // that action unwired instead of crashing.
            imageView.setOnClickListener(view -> onCloseClicked(this, view));
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(com.nornevio.llmbzly.R.id.asq);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(view -> onCleanupClicked(this, view));
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(com.nornevio.llmbzly.R.id.aot);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(view -> onPickClicked(this, view));
        }
    }

    public final void requestStorage() {
        // If all three entries are already granted, the picker opens at once and no helper is
        // created.
        if (PermissionHelper.checkPermissions(getContext(),
                CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")}))) {
            showPicker();
            return;
        }
        PermissionHelper helper = PermissionHelper.create(getContext());
        helper.setPermissions(CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                StringDecoder.decode("")}));
        helper.setCallback(new PermissionCallback() {
            @Override
            public void dataSource(List<String> permissions, boolean never) {
                DefaultPermissionCallback.dataSource(this, permissions, never);
                // When the helper reports permissions with never set, a toast is shown on the
                // activity after the default handling.
                if (never) {
                    Toaster.show(AbstractCacheBase.this.getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean all) {
                // Only when all is true does the picker open. A partial result leaves the sheet's
                // flow stopped.
                if (all) {
                    AbstractCacheBase.callShowPicker(AbstractCacheBase.this);
                }
            }
        });
    }

    public final void startCleanup() {
        // Same grant check as requestStorage, but on success it opens ResultActivity with a fixed
        // source value instead of the picker.
        if (PermissionHelper.checkPermissions(getContext(),
                CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")}))) {
            openResult(getContext(), StringDecoder.decode(""));
            return;
        }
        PermissionHelper helper = PermissionHelper.create(getContext());
        helper.setPermissions(CollectionsKt.listOf(new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")}));
        helper.setCallback(new PermissionCallback() {
            @Override
            public void dataSource(List<String> permissions, boolean never) {
                // Delegates to the shared default handling first, then adds a toast when never is
                // set.
                DefaultPermissionCallback.dataSource(this, permissions, never);
                if (never) {
                    Toaster.show(AbstractCacheBase.this.getActivity());
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean all) {
                if (all) {
                    AbstractCacheBase sheet = AbstractCacheBase.this;
                    // Goes through the static accessor with the sheet's own context. The result is
                    // the same as the direct openResult call above.
                    AbstractCacheBase.callOpenResult(sheet, sheet.getContext(), StringDecoder.decode(""));
                }
            }
        });
    }

    public final void showPicker() {
        PickerActivity.Companion companion = PickerActivity.Companion;
        Activity activity = this.activity;
        PickerConfig.Builder builder = new PickerConfig.Builder();
        // The timeout is 50000 ms, that is 50 seconds.
        builder.setTimeoutMillis(50000);
        builder.setListener(new OpenResultListener());
        builder.setCancelable(true);
        // Multi-select is on, but setMaxCount(1) below limits the selection to one item.
        builder.setMultiSelect(true);
        builder.setShowGif(false);
        // Cropping is off. The 3 and 4 are only passed along as the ratio arguments.
        builder.setCrop(false, 3, 4);
        builder.setSaveDir(StringDecoder.decode(""));
        builder.setFilter(new ImageFileFilter());
        builder.setOnError(new ToastErrorListener());
        builder.setMaxCount(1);
        builder.setShowPreview(true);
        // The config is built only after every setter has run, and the picker is launched on the
        // held activity.
        companion.show(activity, builder.build());
    }

    public final void openResult(Context context, String source) {
        // Packs fixed flags and strings together with the caller's source into one Bundle, which
        // becomes the ResultActivity intent's extras.
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), true);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), source);
        bundle.putBoolean(StringDecoder.decode(""), true);
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putBoolean(StringDecoder.decode(""), false);
        // The only integer extra, fixed at 1.
        bundle.putInt(StringDecoder.decode(""), 1);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        // Several keys are put explicitly with null values, so they exist in the extras with a
        // null value.
        bundle.putString(StringDecoder.decode(""), null);
        bundle.putString(StringDecoder.decode(""), null);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), null);
        bundle.putString(StringDecoder.decode(""), null);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtras(bundle);
        // Starts the activity from whatever context the caller passes. Both call paths here pass
        // the dialog's getContext().
        context.startActivity(intent);
    }
}
