package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.nornevio.llmbzly.R;

// Going back from the photo-effect page: a page that may finish goes at once; otherwise the user is asked whether to
// leave the unsaved result or to save it first.
public final class BackPressHelper {
    public static final BackPressHelper INSTANCE = new BackPressHelper();

    private BackPressHelper() {
    }

    // True when the back press was taken by the question.
    public final boolean show(Activity activity, FragmentManager fragmentManager, boolean directMode,
            boolean forceFinish, Runnable finish, View.OnClickListener save) {
        if (forceFinish || directMode || activity.isFinishing()) {
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.trick_quit_message)
                .setPositiveButton(R.string.trick_quit, (d, which) -> finish.run())
                .setNegativeButton(R.string.trick_save, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
            dialog.dismiss();
            save.onClick(view);
        }));
        dialog.show();
        return true;
    }
}
