package app.ad.slot.adlist;

import static org.junit.Assert.assertTrue;

import app.core.common.lib.ads.AdInitializer;
import core.events.slot.EventDispatcher;
import core.frame.slot.BaseRouter;
import core.provider.slot.ComponentRegistry;
import weltera.RegisteredComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameStartTest {
    @Test
    public void theAppStartSetsUpTheFrameInTheMainProcess() {
        RuntimeEnvironment.getApplication();
        assertTrue(BaseRouter.enabled);
        assertTrue(EventDispatcher.listener instanceof MediaItem2$4);
        assertTrue(ComponentRegistry.components.contains(RegisteredComponent.class));
        assertTrue(AdInitializer.initialized);
    }
}
