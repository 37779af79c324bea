package app.adapter.list.bind.ui.dialog;

import android.app.Activity;

import java.util.List;

import weltera.ResultActivity;

import app.picker.lib.config.entity.PickerConfig;

// The clean-up sheet's picks: the picked picture opens the result screen.
public final class OpenResultListener implements PickerConfig.OnResultListener {
    @Override
    public void onResult(Activity activity, List<String> paths) {
        if (!paths.isEmpty()) {
            ResultActivity.start(activity, paths.get(0), false, false);
        }
    }
}
