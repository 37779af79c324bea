/*
 * Runs a decoder function on a callback at most once across all calls, using a static flag checked
 * under a static lock; the lock guards only the check and set, and the invoke happens after
 * release.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Ensures callback runs once atomically
public final class OnceRunner {
  public static final OnceRunner INSTANCE = new OnceRunner();

  public static final AtomicBoolean executed = new AtomicBoolean(false);
  public static final ReentrantLock lock = new ReentrantLock();

  public final void runOnce(
            AdPageEvents.Callback2 callback,
            Function1<? super AdPageEvents.Callback2, Unit> decoder
        ) {
    Lock lock = OnceRunner.lock;
    lock.lock();
    try {
      if (executed.get()) {
        return;
      }
      // Setting the flag while holding the lock makes any later or concurrent caller see true and
      // return, so only the first caller reaches invoke.
      executed.compareAndSet(false, true);
    } finally {
      lock.unlock();
    }
    // Runs outside the lock, so a slow decoder blocks no one; if it throws, the flag stays set and
    // it never runs again.
    decoder.invoke(callback);
  }
}
