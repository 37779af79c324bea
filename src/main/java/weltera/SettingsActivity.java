package weltera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import app.common.list.picker.config.PickerConfig;
import app.ui.detail.page.config.MenuActionListener;
import app.ui.common.dialog.config.PopupConfig;

// Shows a pop-up (PopupConfig) over the screen that asked for it, and closes with it.
public class SettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public static final CaptureDialogs showingSecondary = new CaptureDialogs();
    static PopupConfig pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopupConfig config = pending;
        pending = null;
        if (config == null) {
            finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(config.getPlacement())
                .setCancelable(config.getCancelable())
                .setOnDismissListener(dialog -> {
                    config.getOnDismissHandler().onDismiss(dialog);
                    finish();
                });
        if (config.getShowClose()) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.setPositiveButton(android.R.string.ok, config.getOnClickHandler());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(config.getCanceledOnTouchOutside());
        dialog.show();
    }

    public static final class Companion {
        public final void show(FragmentActivity activity, PopupConfig config) {
            pending = config;
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }

        // A list page's settings (the router's links of another version): they go with the intent.
        public final Intent newIntent(Context context, MenuActionListener config) {
            return new Intent(context, SettingsActivity.class).putExtra("page", config);
        }

        // The gallery picker (the camera screen's gallery button): the system's picture picker, whose
        // pictures come back to the activity's onActivityResult under abi.REQUEST_PICK.
        public final void start(Activity activity, PickerConfig config) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
            activity.startActivityForResult(pick, abi.REQUEST_PICK);
        }
    }

    // The capture dialogs of the photo picker: agreeing opens the camera (10010) or the gallery
    // (10020) for the asking screen's result.
    public static final class CaptureDialogs {
        public final void load(Activity activity, app.feature.Callback2.BaseCallback.capture.MenuActionListener config) {
            Intent source = config.layoutRes == 10010 ? new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK).setType("image/*");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(config.message)
                    .setCancelable(config.cancelable)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (source.resolveActivity(activity.getPackageManager()) == null) {
                            config.onError.onError(activity);
                        } else {
                            config.callback.onConfirm(activity, source, config.layoutRes);
                        }
                    });
            if (config.showTitle) {
                builder.setTitle(R.string.picker_intro_title);
            }
            if (config.showCloseButton) {
                builder.setNegativeButton(android.R.string.cancel, null);
            }
            builder.show();
        }
    }
}
