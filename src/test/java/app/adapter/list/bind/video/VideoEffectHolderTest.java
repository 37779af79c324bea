package app.adapter.list.bind.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.video.preview.item.EffectItem;
import app.adapter.list.bind.video.preview.item.MediaItem2;

@RunWith(RobolectricTestRunner.class)
public class VideoEffectHolderTest {
    private static <T extends View> T add(FrameLayout root, T view, int id) {
        view.setId(id);
        root.addView(view);
        return view;
    }

    @Test
    public void effectRowMarksTheSelectedEffectItsBadgeAndProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView picture = add(root, new ImageView(activity), R.id.a0_);
        ImageView frame = add(root, new ImageView(activity), R.id.a08);
        ImageView badge = add(root, new ImageView(activity), R.id.a16);
        View progressBack = add(root, new View(activity), R.id.acy);
        SeekBar progress = add(root, new SeekBar(activity), R.id.anp);
        MediaItem2 holder = new MediaItem2(root);

        holder.bind(new EffectItem(1500000, null, false), 1500000);
        assertTrue(picture.isSelected());
        assertEquals(R.drawable.pl, Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, badge.getVisibility());

        EffectItem special = new EffectItem(7, "a.png", true);
        special.progress = 40;
        holder.bind(special, 7);
        assertFalse(picture.isSelected());
        assertFalse(frame.isSelected());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.drawable.an4, Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, progressBack.getVisibility());
        assertEquals(40, progress.getProgress());
    }
}
