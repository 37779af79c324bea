package com.filter.camera.lite.video.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.list.bind.metrics.layer.MenuActionListener;

@RunWith(RobolectricTestRunner.class)
public class AutoReleaseObserverTest {
    @Test
    public void thePlayerFollowsTheScreenAndGoesBackToThePoolAtItsEnd() {
        MenuActionListener pool = MenuActionListener.Companion.get();
        SimpleExoPlayer player = pool.obtain();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create();
        AutoReleaseObserver observer = new AutoReleaseObserver();
        observer.controlPlayback = true;
        observer.lifecycleOwner = screen.get();
        observer.pool = pool;
        observer.currentPlayer = player;
        screen.get().getLifecycle().addObserver(observer);

        screen.start().resume();
        assertTrue(player.getPlayWhenReady());
        screen.pause();
        assertFalse(player.getPlayWhenReady());
        assertFalse(pool.contains(player));
        screen.stop().destroy();
        assertTrue(pool.contains(player));
        // a player already back in the pool is not taken twice
        assertFalse(pool.recycle(player));
    }
}
