package app.feature.core.ui.main.ads;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdsTest {
    private final List<String> heard = new ArrayList<>();

    @After
    public void reset() {
        FeatureAds.INSTANCE.setVipCallback(null);
        VipManager.INSTANCE.setVip(false);
    }

    private Function0<Unit> note(String what) {
        return () -> {
            heard.add(what);
            return Unit.INSTANCE;
        };
    }

    private void trial(ComponentActivity activity) {
        FeatureAds.INSTANCE.showRewardedTrial(activity, note("skip"), note("reward"), note("close"), note("cancel"), note("fallback"));
    }

    @Test
    public void theTrialAdIsSkippedForMembersAndWhenNoAdComes() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FeatureAds.INSTANCE.setVipCallback(() -> true);
        trial(activity);
        assertEquals(List.of(), heard);

        FeatureAds.INSTANCE.setVipCallback(null);
        VipManager.INSTANCE.setVip(true);
        trial(activity);
        assertEquals(List.of("skip"), heard);

        VipManager.INSTANCE.setVip(false);
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit()
                .putString("adPosId.am.rewarded.trial.function", "am1")
                .putString("adPosId.groMore.rewarded.trial.function", "gm1").commit();
        trial(activity);
        assertEquals(List.of("skip", "skip"), heard);

        FeatureAds.INSTANCE.showChangeTabInsert(activity, () -> false, note("skip"), note("close"), note("fallback"));
        assertEquals(2, heard.size());
    }
}
