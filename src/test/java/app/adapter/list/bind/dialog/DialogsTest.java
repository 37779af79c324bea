package app.adapter.list.bind.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import weltera.GuideOverlayLayout;

import app.adapter.DownloadResult.Keys.list.bind.CacheFactory;
import app.adapter.list.bind.dialog.app.FileUtils;
import app.adapter.list.bind.dialog.guide.PromptDialog;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void promptDialogRunsTheCallbackOfTheButtonClicked() {
        List<String> calls = new ArrayList<>();
        PromptDialog dialog = new PromptDialog(activity, "title", "message", "no", "yes",
                d -> { calls.add("confirm"); return Unit.INSTANCE; },
                d -> { calls.add("cancel"); return Unit.INSTANCE; },
                d -> { calls.add("shown"); return Unit.INSTANCE; });
        dialog.show();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.m6).performClick();
        dialog.findViewById(R.id.ut).performClick();
        assertEquals(List.of("shown", "cancel", "confirm"), calls);
    }

    @Test
    public void confirmHelperCallsBackAndCloses() {
        boolean[] confirmed = {false};
        ConfirmDialogHelper helper = new ConfirmDialogHelper(activity, "title", "", new ConfirmDialogHelper.BaseCallback() {
            public void onConfirm() { confirmed[0] = true; }
            public void onCancel() { }
        });
        helper.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.isShowing());
        helper.confirmView.performClick();
        assertTrue(confirmed[0]);
        assertFalse(helper.isShowing());
    }

    @Test
    public void downloadConfirmReportsWhetherTheBoxWasTicked() {
        Boolean[] result = {null};
        DownloadConfirmDialog dialog = new DownloadConfirmDialog();
        dialog.setListener(containsDownload -> result[0] = containsDownload);
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        root.findViewById(R.id.llContainsDownload).performClick();
        assertTrue(((ImageView) root.findViewById(R.id.ivCheck)).isSelected());
        root.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Boolean.TRUE, result[0]);
    }

    @Test
    public void waitDialogCannotBeCancelled() {
        Continuation dialog = Continuation.Companion.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "wait");
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        shown.onBackPressed();
        assertTrue(shown.isShowing());
    }
    @Test
    public void consentDialogConfirmsOnlyWhileTheBoxIsTicked() {
        List<String> calls = new ArrayList<>();
        FileUtils dialog = FileUtils.create(activity);
        dialog.setListener(new FileUtils.RendererBean() {
            public void onCancel() { calls.add("cancel"); }
            public void onConfirm() { calls.add("confirm"); }
            public void onBack() { calls.add("back"); }
            public void onDismiss() { calls.add("dismiss"); }
        });
        dialog.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.URL_FORMAT.setChecked(false);
        dialog.CACHE_KEY_PREFIX.performClick();
        assertTrue(dialog.isShowing());
        dialog.URL_FORMAT.setChecked(true);
        dialog.CACHE_KEY_PREFIX.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss", "confirm"), calls);
    }
    @Test
    public void guideShowsItsPagesInTurnAndClosesAfterTheLast() {
        CacheFactory guide = CacheFactory.CACHE_KEY_PREFIX.create();
        guide.show(activity.getSupportFragmentManager(), "guide");
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GuideOverlayLayout overlay = guide.getView().findViewById(R.id.guide_group_view);
        for (int page = 0; page < 3; page++) {
            assertEquals(page, overlay.getCurrentGuideIndex());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            overlay.performClick();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, guide.getDialog());
    }
    @Test
    public void imageDialogRunsConfirmAndCancel() {
        List<String> calls = new ArrayList<>();
        ApiException dialog = ApiException.LAST_UPDATE_KEY.newInstance("");
        dialog.setConfirmListener(() -> { calls.add("confirm"); return Unit.INSTANCE; });
        dialog.setCancelListener(() -> { calls.add("cancel"); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "image");
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(com.filter.camera.lite.R.id.btn_cancel).performClick();
        dialog.getView().findViewById(com.filter.camera.lite.R.id.btn_cancel).performClick();
        dialog.getView().findViewById(com.filter.camera.lite.R.id.btn_confirm).performClick();
        // A second click within the default interval is dropped.
        assertEquals(List.of("cancel", "confirm"), calls);
    }
    @Test
    public void shareSheetListsWeChatTargetsAndSharesTheLinkThroughTheSystem() {
        MenuConfig sheet = new MenuConfig("https://example.org/a", null, "https://example.org/a", "title", "", null);
        sheet.showDialog(activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.getView().findViewById(R.id.dialog_h5_share_list);
        assertEquals(3, list.getAdapter().getItemCount());
        sheet.onShareClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
    }
    @Test
    public void confirmDialogShowsABannerToNonMembersAndItsCancelIsRemembered() {
        boolean[] cancelled = {false};
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance("title", "content", "ok", "cancel");
        dialog.setCancelListener(v -> cancelled[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "confirmAd");
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ad_view_layout).getVisibility());
        app.adapter.list.bind.ShareDialogFragment.ClickGuard.lastClickTime = 0;
        root.findViewById(R.id.tvCancel).performClick();
        assertTrue(cancelled[0] && app.adapter.list.bind.MediaItem2.INSTANCE.isKeyTag());
        app.core.base.vip.VipManager.INSTANCE.setVip(true);
        try {
            ConfirmDialog member = ConfirmDialog.Companion.newInstance("", "", "", "");
            member.show(activity.getSupportFragmentManager(), "confirmMember");
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(View.GONE, member.getView().findViewById(R.id.ad_view_layout).getVisibility());
        } finally {
            app.core.base.vip.VipManager.INSTANCE.setVip(false);
        }
    }
}
