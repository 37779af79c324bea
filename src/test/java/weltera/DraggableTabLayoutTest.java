package weltera;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableTabLayoutTest {
    @Test
    public void aVerticalDragOnTheTabsScrollsTheParentAsFarAsTheFingerMoves() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NestedScrollView parent = new NestedScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        DraggableTabLayout tabs = new DraggableTabLayout(activity, null);
        content.addView(tabs, 300, 50);
        content.addView(new View(activity), 300, 2000);
        parent.addView(content);
        activity.setContentView(parent, new ViewGroup.LayoutParams(300, 300));
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 300);
        parent.scrollTo(0, 500);
        // the finger goes down, then down by 20 three times: the page goes back by 60
        for (int i = 0; i < 4; i++) {
            tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, 10 + 20 * i, 0));
        }
        assertEquals(440, parent.getScrollY());
    }
}
