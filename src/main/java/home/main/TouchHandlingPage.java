package home.main;

import android.view.MotionEvent;

import app.core.common.feature.config.Permission;

// A home fragment that may consume (URL_FORMAT), block (CACHE_KEY_PREFIX) or pass on (LAST_CLEAN_TIME_KEY) touch events.
public interface TouchHandlingPage {
    Permission dispatchTouchEvent(MotionEvent ev);
}
