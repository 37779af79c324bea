package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.DownloadResult.Keys.dialog.BaseDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndTipDialogTest {
    private static FragmentActivity show(DialogFragment dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "d");
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void theTipOnlyClosesTheExitDialogLeavesTheScreen() {
        TipDialog tip = TipDialog.companion.newInstance();
        FragmentActivity tipHost = show(tip);
        tip.getView().findViewById(com.filter.camera.lite.R.id.ivClose).performClick();
        tipHost.getSupportFragmentManager().executePendingTransactions();
        assertNull(tipHost.getSupportFragmentManager().findFragmentByTag("d"));
        assertFalse(tipHost.isFinishing());

        ExitDialog exit = ExitDialog.companion.newInstance();
        FragmentActivity exitHost = show(exit);
        exit.getView().findViewById(com.filter.camera.lite.R.id.tvKnow).performClick();
        assertTrue(exitHost.isFinishing());
    }

    @Test
    public void theBackKeyClosesTheExitDialogOnTheDialogBaseAndLeavesTheScreen() {
        ExitDialog exit = ExitDialog.companion.newInstance();
        FragmentActivity host = show(exit);
        exit.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("d"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void theBackKeyClosesOnlyWhenReleasedAndTellsTheCallbackOnce() {
        ExitDialog exit = ExitDialog.companion.newInstance();
        FragmentActivity host = show(exit);
        int[] back = {0};
        int[] dismissed = {0};
        exit.setCallback(new BaseDialog.Callback2() {
            public void onDismiss() { dismissed[0]++; }
            public void onBack() { back[0]++; }
        });
        exit.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("d"));
        assertEquals(0, dismissed[0]);
        exit.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, back[0]);
        assertEquals(1, dismissed[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("d"));
    }
}
