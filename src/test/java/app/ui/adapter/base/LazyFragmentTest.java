package app.ui.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {
    public static class Page extends MediaItem2 {
        int inits;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container) {
            return new TextView(inflater.getContext());
        }

        @Override
        public void lazyInit(Bundle savedInstanceState) {
            inits++;
        }
    }

    @Test
    public void aHiddenPageInitialisesOnlyWhenItBecomesVisible() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.inits);
        assertNotNull(page.getRootView());

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.inits);
    }
}
