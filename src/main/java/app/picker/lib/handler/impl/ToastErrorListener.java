package app.picker.lib.handler.impl;

import android.content.Context;
import android.widget.Toast;

import com.nornevio.llmbzly.R;

import app.picker.lib.config.entity.PickerConfig;

// The picker's error handler: tells the user that the pictures could not be listed.
public final class ToastErrorListener implements PickerConfig.OnErrorListener {
    @Override
    public void onError(Context context, Throwable error) {
        Toast.makeText(context, R.string.picker_load_failed, Toast.LENGTH_SHORT).show();
    }
}
