package app.adapter.list.bind.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.list.bind.guide.core.bubble.RendererBean;
import app.widget.list.Anchor;
import app.widget.list.ArrowSide;
import app.widget.list.BubbleGuide;

@RunWith(RobolectricTestRunner.class)
public class BubbleGuideTest {

    @Test
    public void theGuideShowsItsModesArrowOnceAndGoesOnDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button target = new Button(activity);
        activity.setContentView(target);
        assertTrue(RendererBean.lacksFlag(256));

        BubbleGuide guide = RendererBean.show(activity, target, ArrowSide.TOP, Anchor.CENTER, 256, Gravity.BOTTOM);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(RendererBean.isShowing());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.a7o).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.a7n).getVisibility());
        // The mode is recorded as shown; other modes are not.
        assertFalse(RendererBean.lacksFlag(256));
        assertTrue(RendererBean.lacksFlag(1));

        RendererBean.dismiss();
        assertFalse(guide.isAttached());
        assertNull(RendererBean.show(RuntimeEnvironment.getApplication(), target, ArrowSide.TOP, Anchor.CENTER, 1, 0));
    }
}
