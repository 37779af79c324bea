package app.ads.image.dialog.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.image.dialog.server.EffectServer;
import app.ads.image.dialog.upload.ApiException;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private EffectServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("image.server.url");
    }

    static File picture(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, rgb);
        }
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void effectsAreListedAndAPictureComesBackWithTheChosenEffect() throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());

        List<KeyInfo> effects = ApiService.INSTANCE.fetchBoxes("", 10).getData();
        assertEquals(EffectServer.EFFECTS.length, effects.size());
        int negative = effects.get(1).INSTANCE();

        String link = ApiService.uploadImages$default(ApiService.INSTANCE, Collections.singletonList(negative),
                picture(0xff0000).getPath(), null, 10, false, 16, null);
        BufferedImage result;
        try (InputStream in = new URL(link).openStream()) {
            result = ImageIO.read(in);
        }
        int rgb = result.getRGB(4, 4);
        assertTrue((rgb >> 16 & 255) < 64 && (rgb & 255) > 192);
    }

    @Test
    public void aServerThatIsNotThereFailsTheRequest() throws Exception {
        server = EffectServer.start();
        System.setProperty("image.server.url", server.getUrl());
        server.stop();
        server = null;
        try {
            ApiService.INSTANCE.fetchBoxes("", 10);
            fail();
        } catch (ApiException e) {
            assertEquals(-1, e.getCode());
        }
    }

    @Test
    public void sampleSizeHalvesUntilThePictureFits() {
        assertEquals(1, ApiService.INSTANCE.calcSampleSize(1024, 800));
        assertEquals(2, ApiService.INSTANCE.calcSampleSize(2047, 100));
        assertEquals(4, ApiService.INSTANCE.calcSampleSize(3000, 4000));
        assertEquals(1, ApiService.INSTANCE.calcSampleSize2000(2000, 1999));
        assertEquals(4, ApiService.INSTANCE.calcSampleSize2000(8000, 10));
    }
}
