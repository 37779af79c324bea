package app.ads.image.dialog.fragment.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.nornevio.llmbzly.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.image.dialog.fragment.model.MaterialItem;

@RunWith(RobolectricTestRunner.class)
public class MaterialTabsTest {
    @Test
    public void aReloadKeepsTheClickedTabPastAKeyWithoutItems() {
        MaterialTabsView tabs = new MaterialTabsView(RuntimeEnvironment.getApplication(), "hair");
        Map<String, List<MaterialItem>> groups = Map.of("a", List.of(new MaterialItem("a", "1", "A", 0, null)),
                "c", List.of(new MaterialItem("c", "2", "C", 0, null)));
        List<String> keys = List.of("a", "b", "c");
        tabs.setData(groups, keys, null, false);
        tabs.onClick(((LinearLayout) tabs.findViewById(R.id.ll_groups)).getChildAt(1));
        tabs.setData(groups, keys, null, false);
        assertEquals(1, tabs.selectedGroupIndex);
    }
}
