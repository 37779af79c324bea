package app.adapter.list.bind.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.filter.camera.lite.R;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.adapter.list.bind.story.base.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class StoryPagerTest {
    public static class Stories extends MediaItem2 {
        int shown = -1;

        @Override
        public void loadData() {
            ArrayList<StoryItem> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(new StoryItem("", "cover" + i));
            }
            setData(1, list);
        }

        @Override
        public MediaItem2 initFragment() {
            return this;
        }

        @Override
        public void onItemShown(int position) {
            shown = position;
        }
    }

    private static void layout(View host) {
        host.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 480, 800);
    }

    @Test
    public void pagesShowTheStoriesAndSwipingRecordsThem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        Stories page = new Stories();
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        ViewPager2 pager = page.getView().findViewById(R.id.story_viewpager2);
        layout(host);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2, false);
        layout(host);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.getCurrentPosition());
        assertEquals(2, page.shown);
        assertNotNull(page.getPagerAdapter().getHolder(2));
        assertTrue(StoryHistory.Companion.getInstance().history.contains(page.getPagerAdapter().getItem(2)));

        activity.finish();
    }

    public static class Listening extends Stories {
        final List<String> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            heard.add(event);
        }
    }

    @Test
    public void aPageHearsTheStoryBusUntilItIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout host = new FrameLayout(controller.get());
        host.setId(View.generateViewId());
        controller.get().setContentView(host);
        Listening page = new Listening();
        controller.get().getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        MediaItem2.EVENT_BUS.post("shown");
        controller.destroy();
        MediaItem2.EVENT_BUS.post("gone");
        assertEquals(List.of("shown"), page.heard);
    }
}
