package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.filter.camera.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.module.base.common.data.category.CategoryServer;
import app.module.base.common.data.category.repo.source.CategoryRepository;

@RunWith(RobolectricTestRunner.class)
public class ComparePhotoActivity2Test {
    @Test
    public void thePhotoIsShownHoldingCompareShowsTheOriginalAndAFilterOfTheServerApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CategoryServer server = new CategoryServer();
        System.setProperty(CategoryRepository.SERVER_SETTING, server.url());
        try {
            check(app, photo);
        } finally {
            System.clearProperty(CategoryRepository.SERVER_SETTING);
            server.stop();
        }
    }

    private void check(Application app, File photo) throws InterruptedException {
        ComparePhotoActivity2 activity = Robolectric.buildActivity(ComparePhotoActivity2.class,
                new Intent(app, ComparePhotoActivity2.class).putExtra("", photo.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        EditCanvasView canvas = activity.findViewById(R.id.edit_canvas_view);
        assertEquals(8, canvas.bitmap.getWidth());
        View original = activity.findViewById(R.id.imageOriginal);
        View compare = activity.findViewById(R.id.iv_comparison);
        long now = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.INVISIBLE, original.getVisibility());
        ScanScrollViewPager pager = activity.findViewById(R.id.vp_solid_category);
        for (int i = 0; i < 100 && (pager.getAdapter() == null || pager.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, pager.getAdapter().getCount());
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        // the server's first filter (Mono: each channel 0.299 R + 0.587 G + 0.114 B) is over the photo
        assertEquals(0.587f, canvas.matrix[1], 1e-6f);
        assertEquals(0.587f, canvas.matrix[11], 1e-6f);
        assertTrue(!activity.isFinishing());
    }
}
