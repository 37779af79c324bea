package app.ad.slot.adlist.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.ad.slot.feed.model.ListItem;
import app.core.slot.ads.loader.bean.Callback2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    // Nothing in the tree binds the native ad slots to a list yet: the test uses them as a list would.
    @Test
    public void adItemsGoBackToTheirSlotsAndLaterSlotsMoveUpWhenARowGoes() {
        Context context = RuntimeEnvironment.getApplication();
        BaseCallback slots = new BaseCallback();
        slots.pages.put(1, new Callback2(41, null));
        slots.pages.put(3, new Callback2(41, null));
        List<Object> list = new ArrayList<>(Arrays.asList(new ListItem(context), new ListItem(context), new ListItem(context), new ListItem(context)));
        slots.fillData(list, context);
        assertEquals(6, list.size());
        assertEquals(Integer.valueOf(1), ((ListItem) list.get(1)).getType());
        assertEquals(Integer.valueOf(1), ((ListItem) list.get(3)).getType());

        slots.removePage(1);
        assertEquals(new HashSet<>(Collections.singletonList(2)), slots.getPages().keySet());
        slots.removePage(0);
        assertEquals(new HashSet<>(Collections.singletonList(1)), slots.getPages().keySet());
        assertTrue(slots.createViewHolder(new FrameLayout(context), null) instanceof Toaster);
    }
}
