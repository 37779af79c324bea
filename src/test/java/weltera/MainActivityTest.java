package weltera;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.core.common.feature.receiver.AppReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theHomeScreenLetsGoOfItsReceiverWhenDestroyed() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof AppReceiver);
        }
    }
}
