package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.core.base.module.limpid.LimpidServer;
import app.core.base.vip.VipManager;

@RunWith(RobolectricTestRunner.class)
public class ComparePhotoActivityTest {
    private Intent photo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(app, ComparePhotoActivity.class).putExtra("", photo.getPath());
    }

    @Test
    public void aMembersPhotoIsMadeClearByTheServerAndShownBesideTheOriginal() throws Exception {
        LimpidServer server = new LimpidServer();
        System.setProperty(TextSticker.SERVER_SETTING, server.url());
        VipManager.INSTANCE.setVip(true);
        try {
            ComparePhotoActivity activity = Robolectric.buildActivity(ComparePhotoActivity.class, photo()).setup().get();
            for (int i = 0; i < 100 && activity.viewModel.getCurrentPath().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(new File(activity.viewModel.getCurrentPath()).length() > 0);
            // the clear photo is shown over the original
            android.widget.ImageView shown = activity.findViewById(com.nornevio.llmbzly.R.id.ivLimpid);
            for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(shown.getDrawable() != null);
            // a drag moves the divider by the finger's move, however often the view is drawn after it
            ComparePhotoView compare = activity.findViewById(com.nornevio.llmbzly.R.id.comparePhotoView);
            float x = compare.leftRect.centerX(), y = compare.leftRect.centerY();
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 10, y, 0));
            Canvas canvas = new Canvas(Bitmap.createBitmap(compare.getWidth(), compare.getHeight(), Bitmap.Config.ARGB_8888));
            compare.draw(canvas);
            compare.draw(canvas);
            assertEquals(x - 10, compare.leftRect.centerX(), 0.01f);
            assertTrue(!activity.isFinishing());
        } finally {
            VipManager.INSTANCE.setVip(false);
            System.clearProperty(TextSticker.SERVER_SETTING);
            server.stop();
        }
    }

    @Test
    public void withoutMembershipOrAdThePurchasePageOpensAndLeavingItUnpaidLeavesThePhoto() throws Exception {
        ComparePhotoActivity activity = Robolectric.buildActivity(ComparePhotoActivity.class, photo()).setup().get();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), purchase.getComponent().getClassName());
        ActivityController<VipBuyActivity> page = Robolectric.buildActivity(VipBuyActivity.class, purchase).setup();
        assertFalse(activity.isFinishing());
        page.get().finish();
        page.pause().stop().destroy();
        assertTrue(activity.isFinishing());
        assertTrue(activity.viewModel.getCurrentPath().isEmpty());
    }
}
