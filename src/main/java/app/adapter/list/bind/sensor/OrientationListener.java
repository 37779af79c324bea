/*
 * Forwards device orientation readings in degrees to an optional callback and drops readings the
 * sensor cannot resolve. Updates arrive only after enable() is called.
 */
package app.adapter.list.bind.sensor;

import android.content.Context;
import android.view.OrientationEventListener;

import app.adapter.list.bind.callback.OrientationCallback;

public class OrientationListener extends OrientationEventListener {
    public OrientationCallback callback = null;

    public OrientationListener(Context context, OrientationCallback request) {
        super(context);
        callback = request;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN.
        if (orientation == -1) {
            //手机平放时，检测不到有效的角度
            return;
        }
        if (null != callback){
            callback.onOrientation(orientation);
        }
    }
}
