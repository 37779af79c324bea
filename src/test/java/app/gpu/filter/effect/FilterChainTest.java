package app.gpu.filter.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gpu.filter.effect.blend.ColorBurnBlendFilter;
import app.gpu.filter.effect.blend.Layer;

@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {
    @Test
    public void blendAndBlurDrawThroughOneProgramMapKeyedByFilterName() {
        FrameBuffer frameBuffer = new FrameBuffer();
        ColorBurnBlendFilter burn = new ColorBurnBlendFilter();
        burn.setIntensity(1.5f);
        burn.draw(frameBuffer, new int[] {1, 2}, 800, 400);
        new Layer().draw(frameBuffer, new int[] {3, 4}, 800, 400);
        GaussianBlurFilter blur = new GaussianBlurFilter();
        blur.draw(frameBuffer, new int[] {5}, 800, 400);
        blur.draw(frameBuffer, new int[] {6}, 200, 100);

        assertEquals(3, frameBuffer.getProgramMap().size());
        assertTrue(frameBuffer.getProgramMap().containsKey("ColorBurnBlend"));
        assertTrue(frameBuffer.getProgramMap().containsKey("PinLightBlend"));
        assertTrue(frameBuffer.getProgramMap().containsKey("GaussianBlur"));
        assertEquals("ColorBurnBlendFilter", burn.getKey());
        // intensity is clamped to the blend's 0..1 range
        assertEquals(1.0f, burn.floatUniforms.get("uIntensity"), 0f);
        assertEquals(0.005f, blur.floatUniforms.get("uWidthStep"), 1e-6f);
        assertEquals(0.01f, blur.floatUniforms.get("uHeightStep"), 1e-6f);
    }
}
