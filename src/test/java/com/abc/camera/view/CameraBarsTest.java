package com.abc.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.camera.view.bottom.CameraBottomAuditedLayout;
import com.abc.camera.view.menu.CameraRightMenuLayout;
import com.abc.camera.view.menu.CameraTopMenuLayout;
import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import base.util.common.tools.misc.AppSettings;
import weltera.PreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraBarsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @org.junit.Before
    public void freshClickGuard() {
        app.adapter.list.bind.ShareDialogFragment.ClickGuard.lastClickTime = 0;
    }

    private <T extends View> T show(T bar) {
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(bar);
        return bar;
    }

    @Test
    public void theBottomBarSelectsTheFirstModeTakesPicturesAndOpensItsList() {
        List<String> heard = new ArrayList<>();
        CameraBottomAuditedLayout bar = new CameraBottomAuditedLayout(activity, null);
        bar.setListener(new CameraBottomAuditedLayout.Listener() {
            public void onPageChanged() { heard.add("shot"); }
            public void onHideList() { heard.add("hide"); }
            public void onIndexSelected(int index) { heard.add("mode " + index); }
        });
        bar.adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup p, int t) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }
            public int getItemCount() { return 0; }
        };
        show(bar);
        bar.setSelectedIndex(0);
        bar.findViewById(R.id.gg).performClick();
        bar.findViewById(R.id.gd).performClick();
        assertEquals(List.of("mode 0", "shot"), heard);
        assertTrue(bar.isListOpen());
        assertEquals(View.GONE, bar.findViewById(R.id.a7f).getVisibility());
        bar.findViewById(R.id.asr).performClick();
        assertEquals("hide", heard.get(2));
        // out of the old look the shutter bar stays shown
        bar.setGrowOldUI(false);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.gh).getVisibility());
    }

    @Test
    public void theRightMenuCyclesAnItemsChoiceAndItsButtonOpensThePreview() {
        base.camera.common.feature.menu.model.item.SideMenuItem flash = new base.camera.common.feature.menu.model.item.SideMenuItem(List.of(
                new base.camera.common.feature.menu.model.item.SideMenuChoice(R.drawable.a6e, R.drawable.a6f, "Off"),
                new base.camera.common.feature.menu.model.item.SideMenuChoice(R.drawable.a6f, R.drawable.a6f, "On")), false, true);
        CameraRightMenuLayout menu = show(new CameraRightMenuLayout(activity, null));
        menu.setMenuConfig(new base.camera.common.feature.menu.MenuConfig(List.of(flash)));
        View item = menu.itemContainer.getChildAt(0);
        assertEquals("Off", ((android.widget.TextView) item.findViewById(R.id.b13)).getText().toString());
        item.findViewById(R.id.a7t).performClick();
        menu.refreshItems();
        assertEquals("On", ((android.widget.TextView) item.findViewById(R.id.b13)).getText().toString());
        menu.findViewById(R.id.aoe).performClick();
        assertEquals(PreviewActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppSettings.getInstance().isBadgeEnabled());
        // a second menu (as after the screen is made again) takes the same tint
        CameraRightMenuLayout again = new CameraRightMenuLayout(activity, null);
        menu.applyTint(android.graphics.Color.RED);
        again.applyTint(android.graphics.Color.RED);
        assertEquals(android.graphics.Color.RED, again.toggleButton.getImageTintList().getDefaultColor());
    }

    @Test
    public void theTopMenuOpensTheChoicesOfAnItemWithMoreThanTwo() {
        base.feature.lib.topmenu.widget.model.bean.TopMenuChoice choice = new base.feature.lib.topmenu.widget.model.bean.TopMenuChoice(R.drawable.a6e, R.drawable.a6f);
        base.feature.lib.topmenu.widget.model.bean.TopMenuItem timer = new base.feature.lib.topmenu.widget.model.bean.TopMenuItem(List.of(choice, choice, choice), false, true);
        base.feature.lib.topmenu.widget.model.bean.TopMenuItem ratio = new base.feature.lib.topmenu.widget.model.bean.TopMenuItem(List.of(choice, choice), false, true);
        CameraTopMenuLayout menu = show(new CameraTopMenuLayout(activity, null));
        menu.setMenuConfig(new base.feature.lib.topmenu.widget.MenuConfig(List.of(timer, ratio)));
        menu.itemViews.get(1).findViewById(R.id.qc).performClick();
        assertEquals(1, ratio.getIndex());
        menu.itemViews.get(0).findViewById(R.id.qc).performClick();
        assertEquals(View.VISIBLE, menu.panel.getVisibility());
        assertEquals(3, menu.adapter.getItemCount());
        menu.collapse();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, menu.panel.getVisibility());
        assertEquals(View.VISIBLE, menu.itemViews.get(0).getVisibility());
        // a second menu (as after the screen is made again) takes the same colour mode
        CameraTopMenuLayout again = new CameraTopMenuLayout(activity, null);
        menu.setColorMode(android.graphics.Color.RED);
        again.setColorMode(android.graphics.Color.RED);
        assertEquals(android.graphics.Color.RED, again.menuButton.getImageTintList().getDefaultColor());
    }
}
