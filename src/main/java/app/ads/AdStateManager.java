/*
 * Reads and clears one boolean kept in a keyed settings store, serialising both on the singleton's
 * monitor; a separate static AtomicBoolean is exposed alongside.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import app.adapter.list.bind.StringDecoder;
import lib.settings.core.store.MediaItem2;

// Persists ad state in a keyed store
public final class AdStateManager {
  public static final AdStateManager INSTANCE = new AdStateManager();
  public static final AtomicBoolean flag = new AtomicBoolean(false);

  public static final String prefKey = StringDecoder.decode("");
  public static final String stateKey = StringDecoder.decode("");

  public final AtomicBoolean getFlag() {
    return flag;
  }

  /**
   * Returns the stored value, or true when nothing is stored yet, so it yields true until reset
   * runs; it writes nothing.
   */
  public final boolean tryEnable() {
    boolean z;
    synchronized (this) {
      z = MediaItem2.initialized(prefKey)
          .get(stateKey, true);
    }
    return z;
  }

  /**
   * Stores false under the same keys, so later tryEnable calls return false.
   */
  public final void reset() {
    synchronized (this) {
      MediaItem2.initialized(prefKey)
          .set(stateKey, false);
    }
  }
}
