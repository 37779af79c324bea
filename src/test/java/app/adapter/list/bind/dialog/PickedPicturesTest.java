package app.adapter.list.bind.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.list.bind.dialog.helper.BaseCallback;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PickedPicturesTest {

    @Test
    public void aTapPicksAndALongPressAsksBeforeRemoving() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickedPictures store = PickedPictures.buildPath.getInstance();
        store.getItems().addAll(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg"));
        store.selectedIndex = 2;
        BaseCallback adapter = new BaseCallback();
        List<String> picked = new ArrayList<>();
        adapter.setListener((item, position) -> {
            picked.add(item + "@" + position);
            return Unit.INSTANCE;
        });
        FrameLayout parent = new FrameLayout(activity);
        BaseCallback.ActionRef first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        BaseCallback.ActionRef marked = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(marked, 2);
        assertEquals(View.GONE, first.itemView.findViewById(R.id.i3).getVisibility());
        assertEquals(View.VISIBLE, marked.itemView.findViewById(R.id.i3).getVisibility());

        first.itemView.findViewById(R.id.image).performClick();
        assertEquals(Arrays.asList("file:///a.jpg@0"), picked);

        first.itemView.findViewById(R.id.image).performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.ut).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        // The first picture is gone; the marked one keeps its mark at its new place.
        assertEquals(Arrays.asList("file:///b.jpg", "file:///c.jpg"), store.getItems());
        assertEquals(1, store.getSelectedIndex());
        assertEquals(2, adapter.getItemCount());
    }
}
