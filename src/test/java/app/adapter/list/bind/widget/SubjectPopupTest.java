package app.adapter.list.bind.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.adapter.list.bind.adapter.SubjectTab;

@RunWith(RobolectricTestRunner.class)
public class SubjectPopupTest {
    @Test
    public void aPickedSubjectIsHandedOnAndClosesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        ResourceIds popup = new ResourceIds(activity, index -> {
            picked.add(index);
            return Unit.INSTANCE;
        });
        popup.setData(List.of(new SubjectTab("A"), new SubjectTab("B"), new SubjectTab("C")));
        popup.selectPosition(7);
        assertEquals(0, popup.adapter.getSelectedPosition());
        popup.selectPosition(2);
        assertEquals(2, popup.adapter.getSelectedPosition());
        View anchor = new View(activity);
        activity.setContentView(anchor);
        popup.show(anchor);
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.amc);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        assertEquals("B", ((TextView) list.getChildAt(1).findViewById(R.id.b4h)).getText().toString());
        list.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of(1), picked);
        assertFalse(popup.isShowing());
    }
}
