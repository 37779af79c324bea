package app.adapter.list.bind.anim.evaluator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.adapter.list.bind.StringDecoder;

public class ColorEvaluatorTest {

    @Test
    public void eachChannelMovesOnFromWhereTheChannelsBeforeItEnded() {
        ColorEvaluator evaluator = new ColorEvaluator();
        String prefix = StringDecoder.jpegQuality("Qg==");
        // Four channels 16 apart each: red is done at a quarter, green at a half, blue at three quarters.
        assertEquals(prefix + "20101010", evaluator.evaluate(0.25f, "#10101010", "#20202020"));
        assertEquals(prefix + "20131010", evaluator.evaluate(0.3f, "#10101010", "#20202020"));
        assertEquals(prefix + "20201010", evaluator.evaluate(0.6f, "#10101010", "#20202020"));
        assertEquals(prefix + "20201c10", evaluator.evaluate(0.7f, "#10101010", "#20202020"));
    }
}
