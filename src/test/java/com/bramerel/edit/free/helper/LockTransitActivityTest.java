package com.bramerel.edit.free.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import weltera.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class LockTransitActivityTest {
    @Test
    public void withNoUnlockStepItGoesStraightToTheResult() {
        LockTransitActivity activity = Robolectric.buildActivity(LockTransitActivity.class).setup().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
