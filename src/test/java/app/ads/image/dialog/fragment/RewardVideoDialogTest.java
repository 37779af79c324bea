package app.ads.image.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDialogTest {
    @Test
    public void theBuiltDialogFillsItsTextAndGoesWhenTheAdFails() {
        List<String> told = new ArrayList<>();
        DialogCallbacks callbacks = (DialogCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DialogCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindText")) {
                        ((TextView) args[1]).setText("Watch to unlock");
                    }
                    return null;
                });
        AdEventListener dialog = new DialogBuilder().setTitle("t").setDialogShowListener(callbacks)
                .setDialogClickListener(() -> told.add("click")).setDialogListener(() -> told.add("dismiss")).build();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialog).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("Watch to unlock", ((TextView) view.findViewById(R.id.reward_dialog_desc)).getText().toString());
        view.findViewById(R.id.reward_dialog_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // no ad fills here: the dialog goes and its listeners are told
        assertEquals("click", told.get(0));
        assertTrue(told.contains("dismiss"));
        assertFalse(dialog.isAdded());
    }
}
