package app.login.sdk.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    @Test
    public void signInEndsWithAnErrorWhenTheSdkCannotStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {0};
        Layer.INSTANCE.startLogin(activity, (c, message) -> code[0] = c);
        assertEquals(-2000, code[0]);
        assertFalse(Layer.INSTANCE.canUseOneKeyLogin());
    }

    @Test
    public void aSignInCountsAsFreshForThreeDays() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        CommonSharedPrefs.putLong("", context, "", now - 60_000L);
        assertTrue(Layer.INSTANCE.isTokenExpired());
        CommonSharedPrefs.putLong("", context, "", now - 4L * 24 * 60 * 60 * 1000);
        assertFalse(Layer.INSTANCE.isTokenExpired());
    }
}
