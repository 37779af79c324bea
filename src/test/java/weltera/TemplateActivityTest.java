package weltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.base.vip.VipManager;
import app.core.common.data.model.ResourceIds;
import app.feature.common.base.LoadStatus;
import app.feature.common.ui.template.dialog.ConfirmDialog;
import app.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    @Test
    public void thePageListsTheFeedShowsAFailedReloadAndAsksAMemberToConfirm() throws Exception {
        HttpServer server = LocalServer.start("/templates/list", exchange -> {
            byte[] body = "[{\"id\":\"1\",\"name\":\"Spring\"},{\"id\":\"2\",\"name\":\"Summer\"}]".getBytes(StandardCharsets.UTF_8);
            LocalServer.reply(exchange, 200, body);
        });
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                    .putExtra("", new ResourceIds("7", "Seasons", "cover.png", "feed"));
            TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
            waitFor(() -> activity.adapter.items.size() == 2);
            assertEquals("Summer", activity.adapter.items.get(1).name);
            RecyclerView list = activity.findViewById(com.nornevio.llmbzly.R.id.rv_complete_content);
            list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 900, 1600);
            assertEquals("Summer", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());
            assertEquals(LoadStatus.END, activity.adapter.status);

            server.stop(0);
            activity.presenter.retry();
            waitFor(() -> activity.adapter.status == LoadStatus.ERROR);
            assertEquals(View.VISIBLE, activity.findViewById(com.nornevio.llmbzly.R.id.iv_error_loading).getVisibility());

            ClickGuard.lastClickTime = 0;
            activity.showConfirmDialog("");
            assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
            VipManager.INSTANCE.setVip(true);
            ClickGuard.lastClickTime = 0;
            activity.showConfirmDialog("");
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("") instanceof ConfirmDialog);
        } finally {
            VipManager.INSTANCE.setVip(false);
            LocalServer.stop(server);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
