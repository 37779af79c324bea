package app.adapter.list.bind.ui.callback2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.ui.callback2.callback2.BaseCallback;

@RunWith(RobolectricTestRunner.class)
public class PostItemTest {
    @Test
    public void aPostShowsItsLikesAndReviewStateAndHandsOnADelete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseCallback holder = BaseCallback.KEY_BUILDER.create(activity);
        holder.bind("moments/1.jpg", 12, true, 2, "3:4");
        assertEquals("12", holder.likeTimes.getText().toString());
        assertEquals(View.VISIBLE, holder.likeIcon.getVisibility());
        assertEquals(View.VISIBLE, holder.checkStatus.getVisibility());
        holder.bind("moments/1.jpg", -1, false, 1, "3:4");
        assertEquals(View.INVISIBLE, holder.likeTimes.getVisibility());
        assertEquals(View.GONE, holder.checkStatus.getVisibility());
        List<View> deleted = new ArrayList<>();
        holder.setDeleteListener(view -> {
            deleted.add(view);
            return Unit.INSTANCE;
        });
        View delete = holder.itemView.findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(List.of(delete), deleted);
    }
}
