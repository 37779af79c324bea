package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.Collections;

import app.promo.dialog.adapter.VideoListAdapter;
import core.billing.lib.client.api.flow.SourceAdapter;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPromoDialogTest {
    @Test
    public void subscribeStaysOpenUnpaidAndClosesOnceBought() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPromoDialog dialog = new VideoPromoDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.aof).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(dialog.isShowing());

        SourceAdapter.INSTANCE.setPaid(true);
        try {
            dialog.lastClickTime = 0;
            dialog.findViewById(R.id.aof).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            SourceAdapter.INSTANCE.setPaid(false);
        }
    }

    @Test
    public void videoListItemShowsItsTextsAndReportsItsActions() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] clicked = new int[2];
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VideoListAdapter(activity,
                Collections.singletonList(new Video.Item(R.string.as2, R.string.a6f, R.drawable.app_rest_close, 0)),
                (action, position) -> {
                    clicked[0] = action;
                    clicked[1] = position;
                    return Unit.INSTANCE;
                }));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals(activity.getString(R.string.as2), title.getText().toString());
        list.getChildAt(0).findViewById(R.id.ac1).performClick();
        assertEquals(3, clicked[0]);
        assertEquals(0, clicked[1]);
    }
}
