package app.ui.toaster;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// The rewarded trial ad's listener, made as FeatureAds.showRewardedTrial makes it.
@RunWith(RobolectricTestRunner.class)
public class ToasterAdListenerTest {
    private final List<String> heard = new ArrayList<>();

    private Function0<Unit> note(String what) {
        return () -> {
            heard.add(what);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void aFailedAdIsAskedForTwiceMoreThenFailsAndAnImpressionSlidesInOneHint() {
        // utilcode follows this run's screens (an earlier test's may still stand in its list).
        Utils.init(RuntimeEnvironment.getApplication());
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ToasterAdListener listener = new ToasterAdListener(note("cancel"), "gm1", activity, note("skip"), note("reward"), note("close"), note("fallback"), "am1", 8000L);
        // Each retry asks for the trial ad again; with no placement configured it goes on without one.
        listener.onAdFailed();
        listener.onAdFailed();
        assertEquals(List.of("skip", "skip"), heard);
        listener.onAdFailed();
        assertEquals(List.of("skip", "skip", "close"), heard);

        listener.onAdImpression();
        listener.onAdImpression();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int hints = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            hints += "<tag_hookview>".equals(content.getChildAt(i).getTag()) ? 1 : 0;
        }
        assertEquals(1, hints);
        assertEquals(List.of("skip", "skip", "close", "reward", "reward"), heard);
        listener.onAdDismissed();
        assertEquals("cancel", heard.get(5));
    }
}
