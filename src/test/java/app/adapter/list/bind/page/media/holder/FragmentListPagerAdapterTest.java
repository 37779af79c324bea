package app.adapter.list.bind.page.media.holder;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentListPagerAdapterTest {
    @Test
    public void aPageOutOfRangeFallsBackToTheFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new Fragment());
        pages.add(new Fragment());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(pages, activity.getSupportFragmentManager());
        assertSame(pages.get(1), adapter.getItem(1));
        assertSame(pages.get(0), adapter.getItem(5));
    }
}
