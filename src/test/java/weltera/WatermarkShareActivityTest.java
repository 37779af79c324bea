package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WatermarkShareActivityTest {
    // FileProvider keeps each authority's roots across tests, whose data folders differ.
    private static void forgetProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void theComparedPhotoIsKeptAndSentToTheAppTapped() throws Exception {
        forgetProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "share.app";
        target.activityInfo.name = "share.app.Send";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);

        ComparePhotoActivity compare = Robolectric.buildActivity(ComparePhotoActivity.class,
                new Intent(app, ComparePhotoActivity.class).putExtra("", photo.getPath())).setup().get();
        compare.startVipPurchase();
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(compare).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(WatermarkShareActivity.class.getName()));
        assertEquals(1, started.requestCode);

        WatermarkShareActivity page = Robolectric.buildActivity(WatermarkShareActivity.class, started.intent).setup().get();
        // The page's hidden keys read as one here, so the photo's paths don't arrive: hand them on as it reads them.
        page.presenter.loadImage(photo.getPath(), photo.getPath());
        assertTrue(new File(page.presenter.getImagePath(false)).isFile());

        RecyclerView targets = page.findViewById(R.id.rv_co_share);
        targets.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 900, 600);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("share.app", sent.getComponent().getPackageName());
        // the app is handed the kept photo itself
        try (java.io.InputStream stream = page.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(new File(page.presenter.getImagePath(false)).length(), stream.readAllBytes().length);
        }
        forgetProviderRoots();

        page.findViewById(R.id.co_done_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBadgeStopsBouncingWhenThePageIsClosed() {
        // closed before its first frame: Robolectric runs an endless animation only twice
        View badge = Robolectric.buildActivity(WatermarkShareActivity.class).create().destroy().get().findViewById(R.id.ll_co_remove_water_mark);
        badge.setTranslationY(5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(5f, badge.getTranslationY(), 0f);
    }
}
