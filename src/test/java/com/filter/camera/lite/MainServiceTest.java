package com.filter.camera.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.MainFragment;
import app.ads.MainFragment2;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    @Test
    public void serviceLoaderGivesTheHomeFragmentFactory() {
        MainService service = MainService.Companion.getOrNull();
        assertTrue(service instanceof MainServiceImpl);
        assertSame(service, MainService.Companion.get().get());
        Bundle extras = new Bundle();
        extras.putString("screen", "home");
        MainFragment2 fragment = service.createMainFragment(extras);
        assertTrue(fragment instanceof MainFragment);
        assertEquals("home", fragment.getArguments().getString("screen"));
    }
}
