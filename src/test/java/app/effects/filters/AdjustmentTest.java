package app.effects.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.effects.filters.curve.AdCacheManager;
import app.effects.filters.curve.Point;
import app.effects.filters.filters.WhiteBalanceAdjustment;
import app.effects.filters.mesh.Mesh;

@RunWith(RobolectricTestRunner.class)
public class AdjustmentTest {
    static Point[] points(float... xy) {
        Point[] points = new Point[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }

    @Test
    public void toneCurveBuildsItsLookupFromTheChannelCurves() {
        Point[] identity = points(0, 0, 128, 128, 255, 255);
        AdConfig curve = new AdConfig(points(0, 0, 128, 160, 255, 255), identity, identity);
        Bitmap lookup = curve.getDecoder().getOrCreateHandler().bitmap;
        assertEquals(256, lookup.getWidth());
        int mid = lookup.getPixel(128, 0);
        assertEquals(160, Color.red(mid));
        assertEquals(128, Color.green(mid));
        assertEquals(128, Color.blue(mid));
        assertEquals(0, Color.red(lookup.getPixel(0, 0)));
        assertEquals(255, Color.red(lookup.getPixel(255, 0)));

        // lowering the shared curve darkens every channel, clamped at 0
        curve.updateLastUpdateKey(points(0, 0, 255, 200));
        lookup = curve.getDecoder().getOrCreateHandler().bitmap;
        assertEquals(Color.rgb(200, 200, 200), lookup.getPixel(255, 0));
        curve.filter(1, new Mesh(), true);
    }

    @Test
    public void splineFollowsItsPointsAndHoldsOutsideThem() {
        assertNull(AdCacheManager.currentAd(new Point[0]));
        java.util.List<Float> deltas = AdCacheManager.currentAd(points(64, 32, 192, 224));
        assertEquals(32 - 10, deltas.get(10), 1e-4f);
        assertEquals(-32, deltas.get(64), 1e-4f);
        assertEquals(0, deltas.get(128), 1e-4f);
        assertEquals(224 - 250, deltas.get(250), 1e-4f);
        // a curve above 255 is clamped
        assertEquals(255 - 128, AdCacheManager.currentAd(points(0, 0, 128, 300, 255, 255)).get(128), 1e-4f);
    }

    @Test
    public void whiteBalanceMapsKelvinAroundFiveThousand() {
        WhiteBalanceAdjustment balance = new WhiteBalanceAdjustment(4250f, 0.2f);
        assertEquals(-0.3f, (Float) balance.getAdLoader().params.get("temperature"), 1e-5f);
        balance.setTemperature(5750f);
        assertEquals(0.045f, (Float) balance.getAdLoader().params.get("temperature"), 1e-5f);
        assertEquals(0.2f, (Float) balance.getAdLoader().params.get("tint"), 0f);
        assertNotNull(balance.getAdLoader().getProgram());
    }
}
