/*
 * Declares the entry point that builds the main screen fragment, and finds its implementation at
 * run time through ServiceLoader. The companion caches the loaded implementation in a volatile
 * field guarded by a lock, so a successful lookup runs once per process; get wraps the same lookup
 * in an Optional.
 */
package com.filter.camera.lite;

import android.os.Bundle;

import androidx.annotation.AnyThread;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ServiceLoader;
import java.util.concurrent.locks.ReentrantLock;

import app.adapter.list.bind.StringDecoder;

import app.ads.MainFragment2;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

/**
 * Interface for creating the main screen.
 */
public interface MainService {
  /**
   * Provides companion object for `MainService`.
   */
  Companion Companion = MainService.Companion.INSTANCE;

  MainFragment2 createMainFragment(Bundle arguments);

  final class Companion {
    public static final Companion INSTANCE = new Companion();

    public static final ReentrantLock LOCK = new ReentrantLock();

    public static volatile MainService instance = null;

    /**
     * @return the loaded `MainService` implementation, if there is one.
     */
    @AnyThread
    public final Optional<MainService> get() {
      return Optional.fromNullable(getOrNull());
    }

    @AnyThread
    public final MainService getOrNull() {
      // Double-checked lookup: the volatile read skips the lock once the field is set, and the
      // second check inside the lock stops two threads from both loading. With no provider the
      // field stays null, so each later call loads again.
      if (instance == null) {
        LOCK.lock();
        try {
          if (instance == null) {
            Iterable<MainService> services = ServiceLoader.load(MainService.class);
            int count = Iterables.size(services);
            // More than one provider throws, and the finally block still releases the lock.
            switch (count) {
              case 0:
                instance = null;
                break;
              case 1:
                instance = CollectionsKt.single(services);
                break;
              default:
                throw new IllegalStateException(StringDecoder.decrypt("") + (count)
                        + StringDecoder.decrypt("") + String.valueOf(MainService.class) + "."
                );
            }
          }
          Unit unit = Unit.INSTANCE;
        } finally {
          LOCK.unlock();
        }
      }
      return instance;
    }
  }
}
