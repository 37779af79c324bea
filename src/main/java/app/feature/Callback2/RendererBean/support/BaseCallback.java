package app.feature.Callback2.RendererBean.support;

import android.app.Activity;
import android.content.Intent;

// What a capture dialog does once agreed to: opens its source for the asking screen's result.
public class BaseCallback {
    public void onConfirm(Activity activity, Intent source, int requestCode) {
        activity.startActivityForResult(source, requestCode);
    }
}
