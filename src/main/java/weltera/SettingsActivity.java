package weltera;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.ui.common.dialog.config.PopupConfig;

// Shows a pop-up (PopupConfig) over the screen that asked for it, and closes with it.
public class SettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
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
    }
}
