package app.editor.sticker.layer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.editor.sticker.layer.data.blend.mode.LayerBlend;
import app.editor.sticker.layer.params.CurlParams;
import app.editor.sticker.layer.view.model.BitmapLayer;
import app.editor.sticker.layer.view.model.WatermarkLayer;
import app.editor.sticker.layer.view.operation.TapOperation;
import app.editor.sticker.layer.view.operation.ClearSelectionOperation;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerEditorTest {
    private static BitmapLayer layer() {
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        return new BitmapLayer(new CurlParams(), picture);
    }

    @Test
    public void eraserStrokesAreBakedIntoTheLayersPictureOnce() {
        BitmapLayer layer = layer();
        assertFalse(layer.apply(false));

        BannerAd stroke = new BannerAd();
        stroke.path.moveTo(0, 10);
        stroke.path.lineTo(20, 10);
        stroke.strokeWidth = 4;
        stroke.blurType = 1;
        layer.setEditLayers(Collections.singletonList(stroke), null);
        assertTrue(layer.apply(false));
        assertEquals(0, Color.alpha(layer.getBitmap().getPixel(10, 10)));
        assertEquals(Color.BLUE, layer.getBitmap().getPixel(10, 2));
        assertFalse(layer.apply(false));
    }

    @Test
    public void aLayerMadeWithoutAPictureErasesOnceGivenOne() {
        BitmapLayer layer = new BitmapLayer(new CurlParams(), null);
        layer.setBitmap(layer().getBitmap());
        BannerAd stroke = new BannerAd();
        stroke.path.moveTo(0, 10);
        stroke.path.lineTo(20, 10);
        stroke.strokeWidth = 4;
        stroke.blurType = 1;
        layer.setEditLayers(Collections.singletonList(stroke), null);
        assertTrue(layer.apply(false));
        assertEquals(0, Color.alpha(layer.getBitmap().getPixel(10, 10)));

        layer.prepareMasks();
        layer.setEditLayers(null, stroke);
        assertTrue(layer.apply(false));
        assertEquals(0, Color.alpha(layer.getBitmap().getPixel(10, 10)));
    }

    @Test
    public void theBlendOpacityIsAPercentOf255() {
        BitmapLayer layer = layer();
        assertEquals(255, layer.getAlpha());
        layer.CACHE_DIR_NAME.toaster = new LayerBlend();
        layer.CACHE_DIR_NAME.toaster.alpha = 40;
        assertEquals(102, layer.getAlpha());
    }

    @Test
    public void touchOperationsReportTheLayerInHandOnLiftOnlyWhenSomeoneListens() {
        BitmapLayer inHand = layer();
        List<String> calls = new ArrayList<>();
        Layer[] listener = new Layer[1];
        Layer recorder = (Layer) Proxy.newProxyInstance(Layer.class.getClassLoader(), new Class<?>[]{Layer.class},
                (proxy, method, args) -> {
                    assertSame(inHand, args[0]);
                    calls.add(method.getName());
                    return null;
                });
        Function2 view = (Function2) Proxy.newProxyInstance(Function2.class.getClassLoader(), new Class<?>[]{Function2.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLayerOperationListener":
                            return listener[0];
                        case "getHandingGroupLayer":
                            return inHand;
                        default:
                            calls.add(method.getName());
                            return null;
                    }
                });
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0);
        TapOperation tap = new TapOperation();
        tap.onActionDown(view, event);
        tap.onActionUp(view, event);
        assertTrue(calls.isEmpty());
        listener[0] = recorder;
        tap.onActionDown(view, event);
        tap.onActionUp(view, event);
        new ClearSelectionOperation().onActionUp(view, event);
        assertEquals(java.util.Arrays.asList("onLayerTap", "clearSelection"), calls);
    }
}
