package app.ads.image.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.image.dialog.fragment.model.AgeOptions;

@RunWith(RobolectricTestRunner.class)
public class AgePickerTest {
    @Test
    public void picksTheNeighbourAgeOnTheAskedSide() {
        AgeTextListener picker = new AgeTextListener();
        assertEquals("25\u5c81", picker.adjacentAgeLabel(new ArrayList<>(Arrays.asList(40, 18, 25)), 30, true));
        assertEquals("40\u5c81", picker.adjacentAgeLabel(new ArrayList<>(Arrays.asList(40, 18, 25)), 30, false));
        assertEquals("10\u5c81", picker.adjacentAgeLabel(new ArrayList<>(Arrays.asList(18, 25)), 10, true)); // at the front: the age itself
        assertEquals("40\u5c81", picker.neighbourAgeLabel(new ArrayList<>(Arrays.asList(40, 18, 25)), 25, false));
        assertEquals("18\u5c81", picker.neighbourAgeLabel(new ArrayList<>(Arrays.asList(40, 18, 25)), 18, true));
    }

    @Test
    public void agesWhoseNumberCantBeReadAreDropped() {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit()
                .putString("age_map", "{\"twenty\":[{\"name\":\"a\",\"value\":\"1\"}]}").commit();
        AgeOptions result = new AgeTextListener().resolveAge("", "20", false, false, 0);
        assertTrue(result.getAges().isEmpty());
        assertNull(result.getDefault());
    }
}
