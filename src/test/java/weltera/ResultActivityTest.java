package weltera;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import app.adapter.list.bind.ui.dialog.OpenResultListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultActivityTest {
    @Test
    public void showsThePickedPicture() throws Exception {
        Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity picker = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OpenResultListener().onResult(picker, Collections.singletonList(file.getPath()));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                Shadows.shadowOf(picker).getNextStartedActivity()).setup().get();
        ImageView shown = (ImageView) ((android.view.ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(3, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
    }
}
