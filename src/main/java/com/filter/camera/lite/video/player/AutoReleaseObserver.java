package com.filter.camera.lite.video.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import base.ClickGuard.Callback2.core.media.Layer.MenuActionListener;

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
                    currentPlayer.畦怏黐垨黹嘺柳梏禫迤(true);
                }

                MenuActionListener.LAST_UPDATE_KEY.CHARSET_NAME();
                break;
            case ON_PAUSE:
                if (controlPlayback && currentPlayer != null) {
                    currentPlayer.畦怏黐垨黹嘺柳梏禫迤(false);
                }

                MenuActionListener.LAST_UPDATE_KEY.INSTANCE();
                break;
            case ON_DESTROY:
                // Hand the player back to the pool and stop observing.
                if (currentPlayer != null) {
                    pool.release(currentPlayer);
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
