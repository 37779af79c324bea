package app.lifecycle;

import android.app.Activity;

import java.io.Serializable;

// Stand-in for the mediation SDK's activity hook (the mediation SDK is not served here): an ad
// network that needs an Activity of its own hands this to DownLoadActivity and is told when it
// is created.
public interface ActivityListener extends Serializable {
    void onActivityCreated(Activity activity);
}
