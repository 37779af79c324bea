package app.ui.DownloadResult.Keys.items.holder.BaseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.core.base.vip.VipManager;
import app.ui.DownloadResult.Keys.adapter.entity.ListEntry;
import app.ui.DownloadResult.Keys.items.view.PreviewView;

@RunWith(RobolectricTestRunner.class)
public class SavePresenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();

    private final PreviewView page = new PreviewView() {
        public Context getContext() {
            return app;
        }

        public void showLoading() {
            told.add("loading");
        }

        public void hideLoading() {
            told.add("loaded");
        }

        public String getUrl() {
            return null;
        }

        public RecyclerView getRecyclerView() {
            return null;
        }

        public void addItem(ListEntry entry, int position, int change) {
        }

        public void setTab(List<ListEntry> entries, boolean animate) {
        }

        public void onSaveResult(boolean saved) {
            told.add("saved " + saved);
        }

        public void hideProgress() {
        }

        public void showToast(String text, boolean shortTime) {
            told.add(text);
        }
    };

    @After
    public void notMember() {
        VipManager.INSTANCE.setVip(false);
    }

    private SavePresenter presenterOfAPicture() throws Exception {
        File picture = new File(app.getCacheDir(), "made.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        SavePresenter presenter = new SavePresenter();
        presenter.attachView(page);
        presenter.setCacheResult(picture.getPath(), picture.getPath());
        return presenter;
    }

    private File[] saved() {
        File[] files = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void aNonMemberMustWatchARewardAdToSaveAndWithNoAdNothingIsSaved() throws Exception {
        SavePresenter presenter = presenterOfAPicture();
        presenter.setKeyBuilder(true, "");
        assertEquals(List.of("loading", "loaded", app.getString(R.string.ab9)), told);
        assertEquals(0, saved().length);
        presenter.release();
    }

    @Test
    public void aMemberSavesIntoThePicturesFolderAndTheGalleryIsTold() throws Exception {
        VipManager.INSTANCE.setVip(true);
        SavePresenter presenter = presenterOfAPicture();
        presenter.setKeyBuilder(true, "");
        assertEquals(List.of("saved true"), told);
        assertEquals(1, saved().length);
        assertEquals(saved()[0].getPath(), presenter.getPath(true));
        assertTrue(!Shadows.shadowOf(app).getBroadcastIntents().isEmpty());
        presenter.release();
    }
}
