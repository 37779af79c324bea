package app.camera.core.capture.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.nornevio.llmbzly.R;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import app.ads.image.dialog.server.EffectServer;
import app.camera.core.capture.ResultView;
import app.common.core.base.model.AnalysedFace;
import app.common.core.base.model.FaceBox;

// The two-photo face analysis: no screen in the tree holds its view, so the page is the one its contract
// (ResultView) describes, and the image server is its stand-in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceAnalysisTest {
    private EffectServer server;

    static final class Page implements ResultView {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String first, second, error, name;
        HashMap<String, String> results;

        public Context getContext() {
            return activity;
        }

        public void startLoading() {
        }

        public void setTitle(String path) {
            second = path;
        }

        public void setSubTitle(String path) {
            first = path;
        }

        public void hint() {
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void showError(String message) {
            error = message;
        }

        public void setCount(int code) {
        }

        public void bindData(String name, HashMap<String, String> results) {
            this.name = name;
            this.results = results;
        }
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        System.clearProperty("image.server.url");
    }

    private static String photo(boolean face) throws Exception {
        BufferedImage image = new BufferedImage(100, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 60, 160));
        g.fillRect(0, 0, 100, 120);
        if (face) {
            g.setColor(new Color(224, 172, 144));
            g.fillOval(25, 30, 50, 60);
        }
        g.dispose();
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private Page analyse(boolean faces) throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());
        Page page = new Page();
        AssetUpdater presenter = new AssetUpdater();
        presenter.attach(page);
        presenter.setFirstImage(photo(faces));
        presenter.setSecondImage(photo(faces));
        await(() -> page.first != null && page.second != null);
        presenter.onDestroy();
        await(() -> page.results != null || page.error != null);
        return page;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void twoPhotosGiveTheirFacesSideBySideWithHowAlikeTheyAre() throws Exception {
        Page page = analyse(true);
        assertNull(page.error);
        assertEquals("p0.jpg", page.name);
        String result = page.results.get("1");
        assertTrue(new File(result).isFile());
        assertEquals("Alike: 100%", page.results.get(result));
    }

    @Test
    public void photosWithoutFacesFailTheAnalysis() throws Exception {
        Page page = analyse(false);
        assertNull(page.results);
        assertEquals(page.activity.getString(R.string.a8h), page.error);
    }

    @Test
    public void theWidestFaceOfEachHalfIsKept() {
        AnalysedFace right = new AnalysedFace("p", new FaceBox(0, 60, 0, 70, 10), 100);
        AnalysedFace wide = new AnalysedFace("p", new FaceBox(1, 0, 0, 40, 40), 100);
        AnalysedFace narrow = new AnalysedFace("p", new FaceBox(2, 10, 0, 20, 10), 100);
        kotlin.Pair<AnalysedFace, AnalysedFace> pair = new AssetUpdater().pickBest(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), List.of(right, wide, narrow));
        assertSame(wide, pair.getFirst());
        assertSame(right, pair.getSecond());
        // the first entry is itself a left face: it is compared too
        pair = new AssetUpdater().pickBest(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), List.of(wide, narrow, right));
        assertSame(wide, pair.getFirst());
    }
}
