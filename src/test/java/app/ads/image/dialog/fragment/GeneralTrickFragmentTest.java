package app.ads.image.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.ads.image.dialog.server.EffectServer;
import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class GeneralTrickFragmentTest {
    private EffectServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("image.server.url");
        VipManager.INSTANCE.setVip(false);
    }

    // The page is opened with the picture; it loads, lists the effects and has the first applied. Returns when the
    // page's busy indicator stops.
    private GeneralTrickFragment open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GeneralTrickFragment fragment = new GeneralTrickFragment();
        Bundle arguments = new Bundle();
        // The arguments' keys are hidden strings, which stay undecoded (empty) here.
        arguments.putString("", ApiServiceTest.picture(0x3366cc).getPath());
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View busy = fragment.getView().findViewById(R.id.circle_progress_bar);
        for (int i = 0; i < 200 && busy.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void theChosenEffectsResultShowsToAMemberAndStaysBlurredForOthers() throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());

        GeneralTrickFragment locked = open();
        assertEquals(View.GONE, locked.getView().findViewById(R.id.circle_progress_bar).getVisibility());
        assertFalse(locked.resultView.isResultShown());
        assertEquals(View.VISIBLE, locked.getView().findViewById(R.id.tvFreeView).getVisibility());

        VipManager.INSTANCE.setVip(true);
        GeneralTrickFragment open = open();
        assertTrue(open.resultView.isResultShown());
        assertEquals(View.GONE, open.getView().findViewById(R.id.tvFreeView).getVisibility());
    }

    @Test
    public void withoutTheServerThePageSaysSo() throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());
        server.stop();
        server = null;

        GeneralTrickFragment fragment = open();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_try_again_later),
                ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.resultView.isResultShown());
    }
}
