package weltera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DownloadResult.util.prefs.SettingsHolder;

@RunWith(RobolectricTestRunner.class)
public class SwitchListenerTest {
    @Test
    public void theSwitchSetsTheCameraOpenLock() {
        Switch lock = new Switch(RuntimeEnvironment.getApplication());
        lock.setOnCheckedChangeListener(new SwitchListener(null));
        lock.setChecked(true);
        assertTrue(SettingsHolder.cameraOpenLock().isLocked());
        lock.setChecked(false);
        assertFalse(SettingsHolder.cameraOpenLock().isLocked());
    }
}
