package app.adapter.list.bind.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.adapter.list.bind.listener.RotationListener;

// Turns the sensor's angle into the nearest right angle and tells the listener when it changes.
public class DeviceOrientationListener extends OrientationEventListener {
    public final RotationListener listener;
    public int orientation = -1;

    public DeviceOrientationListener(Context context, RotationListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int angle) {
        if (angle == ORIENTATION_UNKNOWN) {
            return;
        }
        int rounded = ((angle + 45) / 90 * 90) % 360;
        if (rounded != orientation) {
            orientation = rounded;
            listener.onOrientationChanged(rounded);
        }
    }
}
