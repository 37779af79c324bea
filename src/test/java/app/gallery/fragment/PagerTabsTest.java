package app.gallery.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.ralmevia.paper.net.WallpaperServer;
import weltera.WebActivity;
import weltera.acg;
import app.LocalServer;

// The two tabs of weltera/PagerTabActivity, each hosted as the pager hosts it.
@RunWith(RobolectricTestRunner.class)
public class PagerTabsTest {
    private static WallpaperServer server;

    // The home grid asks the wallpaper server on start (the setting is read at each request).
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallpaperServer();
        System.setProperty("server.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FragmentActivity host(Fragment tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return activity;
    }

    private static void tapFirst(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    @Test
    public void theHomeGridShowsTheServersWallpapersAndATapOpensThePreview() throws Exception {
        ImageGridFragment home = new ImageGridFragment();
        FragmentActivity activity = host(home);
        RecyclerView grid = home.getBinding().recyclerContent;
        // The server's answer is handed to the main thread: wait for it there, then the grid holds its first page.
        for (int tries = 0; tries < 250 && grid.getAdapter().getItemCount() == 0; tries++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ImageGridFragment.PAGE_SIZE, grid.getAdapter().getItemCount());
        tapFirst(grid);
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(acg.class.getName(), started.getComponent().getClassName());
        // the preview shows the tapped wallpaper's picture, fetched from the address that the list gave
        acg preview = Robolectric.buildActivity(acg.class, started).setup().get();
        LocalServer.waitFor(() -> preview.binding.wallpaperImage.getDrawable() != null, 100, 50);
    }

    @Test
    public void theSettingsTabListsTheSavedPicturesAndOpensItsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("");
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        new FileOutputStream(new File(folder, "saved.jpg")).close();
        SettingFragment settings = new SettingFragment();
        FragmentActivity activity = host(settings);
        assertEquals(View.GONE, settings.getBinding().noWorkLayout.getVisibility());
        tapFirst(settings.getBinding().recyclerContent);
        assertEquals(acg.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.getBinding().feedBack.performClick();
        assertEquals(WebActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
