/*
 * Pulse setup with six variants: the constructor hands the index to ResourceIds and builds the
 * label from it, and render maps PREF_RECORDS_KEY to a state and fraction passed to startPulse.
 */
package app.widget.layout.animation.decor.pulse;

import app.adapter.list.bind.StringDecoder;
import app.widget.layout.animation.decor.effect.Transitions;

public class AdConfig extends ResourceIds {
    /**
     * Fraction for cases 0, 1 and default; it is public and mutable, so changing it changes those
     * cases.
     */
    public float KEY_PREFIX = 0.5F;

    public AdConfig(int visible) {
        super(visible);
        setLabel(StringDecoder.jpegQuality("") + visible);
    }

    @Override
    public int getMaxCount() {
        // Matches the six cases, 0 to 5, in render.
        return 6;
    }

    @Override
    public void render() {
        // Two states times three fractions; for example, 4 gives END_STATE at one third, and any
        // other value falls back to case 0.
        switch (this.PREF_RECORDS_KEY) {
            case 0:
                startPulse(0, Transitions.DownloadResult.START_STATE, KEY_PREFIX);
                return;
            case 1:
                startPulse(0, Transitions.DownloadResult.END_STATE, KEY_PREFIX);
                return;
            case 2:
                startPulse(0, Transitions.DownloadResult.START_STATE, 0.33333334f);
                return;
            case 3:
                startPulse(0, Transitions.DownloadResult.START_STATE, 0.6666667f);
                return;
            case 4:
                startPulse(0, Transitions.DownloadResult.END_STATE, 0.33333334f);
                return;
            case 5:
                startPulse(0, Transitions.DownloadResult.END_STATE, 0.6666667f);
                return;
            default:
                startPulse(0, Transitions.DownloadResult.START_STATE, KEY_PREFIX);
                return;
        }
    }
}
