package app.adapter.list.bind.listener.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoragePathTest {
    @Test
    public void theBaseFolderIsMadeOnceAndThenRemembered() {
        Context context = RuntimeEnvironment.getApplication();
        String path = StoragePaths.getBasePath(context);
        assertTrue(new File(path).isDirectory());
        assertEquals(path, StoragePaths.getStoredPath(context));
        assertEquals(path, StoragePaths.getBasePath(context));
    }
}
