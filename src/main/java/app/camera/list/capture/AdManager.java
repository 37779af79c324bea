package app.camera.list.capture;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.image.dialog.ads.banner.BoxBlur;

/**
 * The result page's leave and result helpers: leaving asks first (leave, or try again), and a
 * result is the page's picture blurred beside the picture itself, both kept as files.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public boolean showExitDialog(Activity activity, FragmentManager fragmentManager, boolean fullScreen,
            boolean shownMore, Runnable onLeave, android.view.View.OnClickListener onRetry) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.preview_leave)
                .setPositiveButton(R.string.preview_leave_yes, (d, which) -> onLeave.run())
                .create();
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.preview_retry), (d, which) ->
                onRetry.onClick(((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE)));
        dialog.show();
        return true;
    }

    public List<String> URL_FORMAT(Activity activity, Bitmap picture, Bitmap original) {
        List<String> paths = new ArrayList<>();
        try {
            paths.add(save(activity, BoxBlur.blur(activity, picture, 8), "blurred"));
            paths.add(save(activity, original, "original"));
        } catch (java.io.IOException e) {
            paths.clear();
        }
        return paths;
    }

    private static String save(Activity activity, Bitmap bitmap, String name) throws java.io.IOException {
        File file = new File(activity.getCacheDir(), "result_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
