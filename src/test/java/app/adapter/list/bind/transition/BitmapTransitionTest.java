package app.adapter.list.bind.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.StringUtils.RendererBean.BaseCallback.Lambda;
import app.StringUtils.RendererBean.RendererBean.CurveAdjustment;
import app.StringUtils.RendererBean.RendererBean.BrightnessAdjustment;
import app.StringUtils.RendererBean.renderer.AdAbstractRenderer;
import app.adapter.list.bind.transition.effect.BitmapTransitionView;

@RunWith(RobolectricTestRunner.class)
public class BitmapTransitionTest {
    private static void runGlQueues(AdAbstractRenderer renderer) {
        for (Runnable r; (r = renderer.updates.poll()) != null; ) {
            r.run();
        }
        for (Runnable r; (r = renderer.draws.poll()) != null; ) {
            r.run();
        }
    }

    @Test
    public void transitionCoversTheViewAndAppliesTheSetAdjustments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View picture = new View(activity);
        app.adapter.list.bind.view.TransitionPictureView holder = picture::setVisibility;
        BitmapTransitionView transition = new BitmapTransitionView(container);
        AdAbstractRenderer renderer = transition.renderer;
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        transition.show(holder, bitmap, 100, 100);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(200, transition.glView.getLayoutParams().width);
        assertEquals(100, transition.glView.getLayoutParams().height);

        app.adapter.list.bind.transition.Toaster.PictureAdjustments state = new app.adapter.list.bind.transition.Toaster.PictureAdjustments();
        state.alpha = 0.2f;
        transition.setState(state);
        transition.applyFilters(3, new Lambda[]{new Lambda(0, 10), new Lambda(255, 200)});
        runGlQueues(renderer);
        assertSame(bitmap, renderer.getCache().source);
        assertEquals(2, renderer.getCache().getFilters().size());
        assertEquals(0.2f, ((BrightnessAdjustment) renderer.getCache().getFilters().get(0)).value, 0);
        assertEquals(200, CurveAdjustment.levels(((CurveAdjustment) renderer.getCache().getFilters().get(1)).all)[255]);

        picture.setVisibility(View.INVISIBLE);
        transition.released = false;
        // With adjustments set, the adjusted picture is taken from the next frame and handed over.
        app.adapter.list.bind.transition.ApiException.RendererBean result = new app.adapter.list.bind.transition.ApiException.RendererBean();
        transition.transition(holder, result);
        renderer.task.invoke(bitmap);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(40, result.getBitmap().getWidth());
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(container.getChildCount() == 0);
    }
}
