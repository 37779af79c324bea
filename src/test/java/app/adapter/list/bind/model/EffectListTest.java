package app.adapter.list.bind.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.list.bind.holder.Layer.BaseCallback.RendererBean.EffectListItem;
import app.adapter.list.bind.model.entity.util.AdsCoreKt.Toaster;

@RunWith(RobolectricTestRunner.class)
public class EffectListTest {
    @Test
    public void itemsShowTheirKindAndTheSelectedOneIsFramed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        Toaster adapter = new Toaster(activity, position -> {
            clicked.add(position);
            return Unit.INSTANCE;
        });
        adapter.setItems(List.of(new EffectListItem(1, 0, "a.jpg"), new EffectListItem(0, 3, "b.jpg")));
        adapter.setSelected(1);
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.a17).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.a17).getVisibility());
        assertFalse(first.itemView.findViewById(R.id.a08).isSelected());
        assertTrue(second.itemView.findViewById(R.id.a08).isSelected());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.a16).getVisibility());
        first.itemView.performClick();
        assertEquals(List.of(0), clicked);
    }
}
