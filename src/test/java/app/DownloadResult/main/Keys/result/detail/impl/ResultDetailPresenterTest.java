package app.DownloadResult.main.Keys.result.detail.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.DownloadResult.main.Keys.result.view.DetailView;
import app.DownloadResult.main.Keys.result.view.MessageView;
import app.adapter.list.bind.common.model.DownloadResult;
import app.data.remote.entity.config.ResourceIds;
import app.LocalServer;

// No screen in the tree holds the result-detail page's view: the presenter is driven through the view its contract
// describes.
@RunWith(RobolectricTestRunner.class)
public class ResultDetailPresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();

    private final class Page implements DetailView, MessageView {
        public Context getContext() {
            return app;
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void extraData(List<DownloadResult> list, boolean more) {
            StringBuilder rows = new StringBuilder("rows");
            for (DownloadResult row : list) {
                rows.append(' ').append(row.getType());
            }
            told.add(rows.toString());
        }

        public void closeAll() {
            told.add("closeAll");
        }

        public void refreshAll() {
            told.add("refreshAll");
        }

        public void finish() {
            told.add("finish");
        }

        public void openUrl(String url) {
            told.add("url " + url);
        }

        public void navigateToPage() {
            told.add("page");
        }

        public void reloadList() {
            told.add("reload");
        }

        public void applyTemplate() {
            told.add("template");
        }

        public void showHint(boolean shown) {
            told.add("hint " + shown);
        }

        public void dismiss() {
            told.add("dismiss");
        }

        public void showMessage(String message, boolean shortTime) {
            told.add(message);
        }
    }

    private RendererBean presenter() {
        RendererBean presenter = new RendererBean();
        presenter.attachView(new Page());
        return presenter;
    }

    private static ResourceIds config(int type, String title, boolean flag) {
        ResourceIds config = new ResourceIds();
        config.type = type;
        config.title = title;
        config.flag = flag;
        return config;
    }

    // The links load in the background: waits until the page has been told the list this many times.
    private void waitForRows(int count) throws InterruptedException {
        LocalServer.waitFor(() -> told.size() >= count, 100, 50);
    }

    @Test
    public void theResultIsSavedIntoThePicturesThenTheListShowsAndLeavingClosesThePage() throws Exception {
        File picture = new File(app.getCacheDir(), "result.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        RendererBean presenter = presenter();
        presenter.bind("made", picture.getPath(), config(2, null, false));
        presenter.onStart();
        waitForRows(2);
        presenter.refreshList();
        waitForRows(4);
        File[] saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(!Shadows.shadowOf(app).getBroadcastIntents().isEmpty());
        // The title and placeholder rows while the links load, then no server gives links; the header row.
        assertEquals(List.of("rows 1795 1794 1794 1794 1794", "rows 1795", "rows 1795 1792", "rows 1795 1792"), told);
        told.clear();
        presenter.showToast();
        assertEquals(List.of("dismiss"), told);
        presenter.release();
    }

    @Test
    public void theActionFollowsTheConfiguredType() {
        RendererBean presenter = presenter();
        String[] expected = {"url https://x/", "page", "reload", "template", "hint true"};
        for (int type = 1; type <= 5; type++) {
            told.clear();
            presenter.TEMPLATE_KEY = config(type, "https://x/", true);
            presenter.onAction();
            assertEquals(List.of(expected[type - 1]), told);
        }
    }

    @Test
    public void withNoRewardAdThePageIsRefreshedAndTheUserTold() {
        RendererBean presenter = presenter();
        presenter.openPage();
        assertEquals(List.of("closeAll", "refreshAll", app.getString(R.string.ab9)), told);
    }
}
