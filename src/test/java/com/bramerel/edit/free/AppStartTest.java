package com.bramerel.edit.free;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndFillsTheContextHolder() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CameraApp);
        assertSame(app, AppContextHolder.getContext());
        assertSame(app, CameraApp.getGlobalContext());
    }
}
