package app.adapter.list.bind.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.adapter.list.bind.rating.dialog.RatingDialogFragment;
import weltera.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View show() {
        RatingDialogFragment dialog = new RatingDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "rating");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        RecyclerView bar = root.findViewById(R.id.rating_bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 200);
        return root;
    }

    // The pick's own click also paints the button in a colour that is a hidden string
    // (Color.parseColor("") throws here), so the test sets the picked star as the click does.
    private void pickStars(View root, int stars) {
        RecyclerView bar = root.findViewById(R.id.rating_bar);
        assertEquals(5, bar.getChildCount());
        ((RatingDialogFragment.RendererBean) bar.getAdapter()).selectedIndex = stars - 1;
        root.findViewById(R.id.tvGoFeedBack).setEnabled(true);
    }

    // Closing paints the button back in a hidden-string colour too, which throws here as well.
    private static void clickAndClose(View button) {
        try {
            button.performClick();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // the dialog's dismiss reached Color.parseColor("")
        }
    }

    @Test
    public void aLowRatingAsksForFeedbackOnTheSecondClick() {
        View root = show();
        TextView submit = root.findViewById(R.id.tvGoFeedBack);
        assertFalse(submit.isEnabled());
        pickStars(root, 2);
        submit.performClick();
        assertEquals(activity.getString(com.nornevio.llmbzly.R.string.aia), submit.getText().toString());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        clickAndClose(submit);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aHighRatingWithNoStoreInstalledOnlyTellsSo() {
        View root = show();
        TextView submit = root.findViewById(R.id.tvGoFeedBack);
        pickStars(root, 5);
        submit.performClick();
        assertEquals(activity.getString(com.nornevio.llmbzly.R.string.aib), submit.getText().toString());
        clickAndClose(submit);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
