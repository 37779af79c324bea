/*
 * Singleton hook handed to the activity tracker; each lifecycle callback forwards the activity to
 * one of the static ActivityHooks methods, whose bodies are empty.
 */
package app.ads;

import android.app.Activity;

import lib.lifecycle.activity.current.ActivityTracker;

// Implements activity lifecycle hooks
public final class ActivityHookImpl implements ActivityTracker.Hook {
  public static final ActivityHookImpl INSTANCE = new ActivityHookImpl();
  @Override
  public void onStart(Activity activity) {
    ActivityHooks.onStop(activity);
  }

  @Override
  public void onStop(Activity activity) {
    ActivityHooks.onStart(activity);
  }
}
