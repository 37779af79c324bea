package app.adapter.list.bind.page.media.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.slot.adlist.db.ImageLoader.BaseCallback;
import app.adapter.list.bind.model.data.bean.media.TemplateItem;
import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class TemplateHolderTest {
    @Test
    public void paidTemplatesShowTheirLockUntilUnlockedOrVip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView lock = new ImageView(activity);
        lock.setId(R.id.a2o);
        root.addView(lock);
        ImageView cover = new ImageView(activity);
        cover.setId(R.id.a35);
        root.addView(cover, new FrameLayout.LayoutParams(-1, 10));
        TemplateHolder holder = new TemplateHolder(root);
        TemplateItem[] clicked = new TemplateItem[1];
        TemplateItem paid = new TemplateItem("t1", "cover.png", 100, 200, 3);

        holder.bind(paid, item -> {
            clicked[0] = item;
            return null;
        });
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(Math.round(holder.itemWidth * 2), cover.getLayoutParams().height, 1);
        root.performClick();
        assertSame(paid, clicked[0]);

        activity.getSharedPreferences("remote_config", 0).edit().putBoolean("unlock_by_ad", true).commit();
        BaseCallback.insertOne("t1");
        holder.bind(paid, null);
        assertEquals(View.GONE, lock.getVisibility());

        holder.bind(new TemplateItem("t2", "cover.png", 0, 0, 0), null);
        assertEquals(View.GONE, lock.getVisibility());
        VipManager.INSTANCE.setVip(true);
        try {
            holder.bind(new TemplateItem("t3", "cover.png", 0, 0, 2), null);
            assertEquals(View.GONE, lock.getVisibility());
        } finally {
            VipManager.INSTANCE.setVip(false);
        }
    }
}
