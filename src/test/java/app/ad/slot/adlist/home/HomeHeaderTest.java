package app.ad.slot.adlist.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;

import java.util.Arrays;
import java.util.Collections;

import app.ad.slot.adlist.home.ImageLoader.ImageLoader.layout.Callback2;
import app.core.slot.common.banner.BannerBean;
import app.feature.common.ui.bean.feed.FeedItem;
import weltera.BannerIndicator;
import weltera.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {
    @Test
    public void theHeaderShowsItsBannersAndPlayListAndHidesThemWhenEmpty() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Callback2 header = new Callback2(activity, null, 0);
        activity.setContentView(header);
        header.setBannerList(Arrays.asList(new BannerBean("a.png", null, 1), new BannerBean("b.png", null, 16)));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, header.findViewById(R.id.banner_view).getVisibility());
        assertEquals(2, ((BannerIndicator) header.findViewById(R.id.iv_banner_indicator)).getIndicatorOptions().pageSize);
        header.setPlayList(Collections.singletonList(new FeedItem("1", "play", "c.png")));
        assertEquals(View.VISIBLE, header.findViewById(R.id.rv_play).getVisibility());
        assertEquals(1, header.getMPlayAdapter().getItemCount());

        header.setBannerList(Collections.emptyList());
        header.setPlayList(null);
        assertEquals(View.GONE, header.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.iv_banner_indicator).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.rv_play).getVisibility());
    }

    @Test
    public void aPendingPageActionOpensTheWebPageOnceWhenTheHeaderShows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Callback2 header = new Callback2(activity, null, 0);
        CommonSharedPrefs.putInt("", activity, "", 3);
        header.onShow();
        assertEquals(FeedbackActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, CommonSharedPrefs.getInt("", activity, "", 0));
    }
}
