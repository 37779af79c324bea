/*
 * Ties a pooled ExoPlayer to a lifecycle owner. When controlPlayback is set, it starts playback on
 * resume and pauses it on pause; on destroy it returns the player to the pool and unregisters
 * itself. Its public fields must be filled in before it is added as an observer.
 */
package com.filter.camera.lite.video.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.adapter.list.bind.metrics.layer.MenuActionListener;

public final class AutoReleaseObserver implements LifecycleEventObserver {
    public boolean controlPlayback;

    public LifecycleOwner lifecycleOwner;

    public MenuActionListener pool;

    public SimpleExoPlayer currentPlayer;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                if (controlPlayback && currentPlayer != null) {
                    currentPlayer.setPlayWhenReady(true);
                }

                // Runs on every resume, as reset runs on every pause, whether or not a player is
                // attached or controlPlayback is set.
                MenuActionListener.Companion.init();
                break;
            case ON_PAUSE:
                if (controlPlayback && currentPlayer != null) {
                    currentPlayer.setPlayWhenReady(false);
                }

                MenuActionListener.Companion.reset();
                break;
            case ON_DESTROY:
                // Hand the player back to the pool and stop observing.
                if (currentPlayer != null) {
                    // pool and lifecycleOwner must be non-null whenever a player is set, or this
                    // step throws.
                    pool.recycle(currentPlayer);
                    lifecycleOwner.getLifecycle().removeObserver(this);
                }
                break;
            case ON_CREATE:
            case ON_START:
            case ON_STOP:
            case ON_ANY:
                break;
        }
    }
}
