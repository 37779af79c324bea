package app.dialog.Callback2.Callback2.Callback2.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnlockDialogTest {
    @Test
    public void videoAndVipUnlockReachTheirListenersAndCloseDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        RendererBean dialog = Toaster.create()
                .setUrlFormat(v -> clicked.add("video"))
                .setCacheKeyPrefix(v -> clicked.add("vip"))
                .setLastCleanTimeKey(v -> clicked.add("close"));
        dialog.show(activity.getSupportFragmentManager(), "unlock");
        activity.getSupportFragmentManager().executePendingTransactions();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = dialog.getView();
        root.findViewById(app.res.R.id.rl_watch_video).performClick();
        root.findViewById(app.res.R.id.ll_vip_unlock).performClick();
        root.findViewById(app.res.R.id.img_close_btn).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(List.of("video", "vip", "close"), clicked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("unlock"));
    }
}
