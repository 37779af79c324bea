package weltera;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FragmentHostActivityTest {
    @Test
    public void hostsTheHomeFragmentInItsContainer() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.fragment, activity.getSupportFragmentManager().findFragmentById(R.id.sj));
        assertTrue(activity.fragment.isVisible());
    }
}
