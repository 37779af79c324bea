package app.ui.binding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.nornevio.llmbzly.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void aMissingViewIsReportedByItsResourceName() {
        LinearLayout empty = new LinearLayout(inflater.getContext());
        try {
            SetWallpaperDialogBinding.bind(empty);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("id/set_both"));
        }
    }
}
