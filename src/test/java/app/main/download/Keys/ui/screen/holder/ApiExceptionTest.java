package app.main.download.Keys.ui.screen.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.download.Keys.list.entity.DownloadEntity;
import weltera.FlowSmallAdView;

@RunWith(RobolectricTestRunner.class)
public class ApiExceptionTest {
    @Test
    public void aBoundAdRowsCloseTellsTheListItsPosition() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        FlowSmallAdView adView = new FlowSmallAdView(context, null);
        adView.setId(R.id.sy);
        row.addView(adView);
        int[] deleted = {-1};
        ApiException holder = new ApiException(row, position -> deleted[0] = position);
        holder.bind(new DownloadEntity(), 4);
        holder.adView.deleteView.performClick();
        assertEquals(4, deleted[0]);
    }
}
