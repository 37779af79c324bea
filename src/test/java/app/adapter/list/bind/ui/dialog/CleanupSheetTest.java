package app.adapter.list.bind.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.MediaStorePictures;

import weltera.PickerActivity;
import weltera.ResultActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanupSheetTest {
    private static void confirmLatestDialog() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ut).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cleanupAndPickOpenTheResultOnceStorageIsAllowed() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AbstractCacheBase sheet = new AbstractCacheBase(activity);
        sheet.show();
        sheet.findViewById(R.id.asq).performClick();
        assertTrue(!sheet.isShowing());
        confirmLatestDialog();
        assertEquals(ResultActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        sheet = new AbstractCacheBase(activity);
        sheet.show();
        sheet.findViewById(R.id.aot).performClick();
        confirmLatestDialog();
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());

        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        MediaStorePictures.serve(new Object[]{picture.getPath(), "image/jpeg"}, new Object[]{"/gone.jpg", "image/jpeg"}, new Object[]{picture.getPath(), "image/gif"});
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        for (int i = 0; i < 100 && !picker.loaded; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(picture.getPath()), picker.paths);
        RecyclerView grid = picker.findViewById(R.id.picker_grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        Intent result = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
