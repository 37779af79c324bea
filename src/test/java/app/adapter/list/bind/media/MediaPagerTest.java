package app.adapter.list.bind.media;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.filter.camera.lite.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.media.fragment.MediaPagerFragment;

@RunWith(RobolectricTestRunner.class)
public class MediaPagerTest {
    @Test
    public void pagerShowsTheSessionsPicturesFromTheStartPage() {
        MediaPagerSession.buildPath.getInstance().setPageSource(new PageSource(Arrays.asList("a.png", "b.png", "c.png")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        MediaPagerFragment page = new MediaPagerFragment();
        Bundle args = new Bundle();
        args.putInt("", 2);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = page.getView().findViewById(R.id.story_viewpager2);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(2, page.getCurrentPosition());
        page.navigateNext();
        assertEquals(2, page.getCurrentPosition());
    }
}
