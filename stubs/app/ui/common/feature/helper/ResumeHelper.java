package app.ui.common.feature.helper;

import android.app.Activity;

// Stand-in for the ad that the camera host shows each time it comes back to the front (the key names
// its slot): no ad network here, so no ad ever fills and nothing is shown.
public final class ResumeHelper {
    public final void show(Activity activity, String slot) {
    }
}
