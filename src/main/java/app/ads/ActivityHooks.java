/*
 * Static lifecycle methods with empty bodies; loading the class runs one StringDecoder call.
 */
package app.ads;

import android.app.Activity;

import app.adapter.list.bind.StringDecoder;
public final class ActivityHooks {
  static {
    StringDecoder.decode("");
  }

  public static final void onStart(Activity activity) {
  }

  public static final void onStop(Activity activity) {
  }
}
