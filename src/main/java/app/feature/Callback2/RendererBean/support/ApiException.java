package app.feature.Callback2.RendererBean.support;

import android.app.Activity;
import android.widget.Toast;

import com.nornevio.llmbzly.R;

// What a capture dialog does when no app of the device can give the picture: it tells so.
public class ApiException {
    public void onError(Activity activity) {
        Toast.makeText(activity, R.string.picker_no_source, Toast.LENGTH_SHORT).show();
    }
}
