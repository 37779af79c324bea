/*
 * Builds a layer labelled by its level that, on each animate call, picks one animation for index 0
 * from the inherited state value.
 */
package app.widget.layout.animation.decor.pulse;

import app.adapter.list.bind.StringDecoder;
import app.widget.layout.animation.decor.effects.Animations;

public class WatermarkLayer extends ResourceIds {

    public WatermarkLayer(int level) {
        super(level);
        // The level is appended after the decoded text, so level 3 yields a label ending in "3".
        this.setLabel(StringDecoder.jpegQuality("") + level);
    }

    @Override
    public void onAnimate() {
        // Unknown states fall back to the same animation as state 0.
        switch (PREF_RECORDS_KEY) {
            case 0: this.startPulse(0, Animations.DownloadResult.PULSE_SLOW, 0.5f); break;
            case 1: this.startPulse(0, Animations.DownloadResult.PULSE_FAST, 0.5f); break;
            case 2: this.setAlpha(0, 0.5f); break;
            // States 3 to 5 differ only in the last two step arguments.
            case 3: this.animateStep(0, 2, 1); break;
            case 4: this.animateStep(0, 1, 2); break;
            case 5: this.animateStep(0, 2, 2); break;
            default: this.startPulse(0, Animations.DownloadResult.PULSE_SLOW, 0.5f); break;
        }
    }

    /**
     * Fixed at 6 for every instance, whatever the level.
     */
    @Override
    public int getLayerType() { return 6; }
}
