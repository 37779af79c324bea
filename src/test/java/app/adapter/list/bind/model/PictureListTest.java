package app.adapter.list.bind.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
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

import app.adapter.list.bind.model.entity.util.AdsCoreKt.BaseCallback;
import app.adapter.list.bind.model.entity.util.Function2;

@RunWith(RobolectricTestRunner.class)
public class PictureListTest {
    private static Function2 picture(String date) {
        Function2 item = new Function2();
        item.setDateText(date);
        item.setUrl("pictures/" + date + ".jpg");
        return item;
    }

    @Test
    public void aClickedPictureIsMarkedAndHandedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Function2> picked = new ArrayList<>();
        BaseCallback adapter = new BaseCallback(activity, List.of(picture("2024-01-01"), picture("2024-02-02")), item -> {
            picked.add(item);
            return Unit.INSTANCE;
        });
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals("2024-02-02", ((TextView) second.itemView.findViewById(R.id.ayo)).getText().toString());
        second.itemView.performClick();
        assertEquals("2024-02-02", picked.get(0).getDateText());
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.GONE, first.itemView.findViewById(R.id.acy).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.acy).getVisibility());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.ayo).getVisibility());
    }

    @Test
    public void picturesOfOneDateOrWithoutOneCompareEqual() {
        assertEquals(0, picture("2024-01-01").compareTo(picture("2024-01-01")));
        assertEquals(0, picture(null).compareTo(picture(null)));
    }
}
