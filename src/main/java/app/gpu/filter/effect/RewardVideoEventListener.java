package app.gpu.filter.effect;

/**
 * A blend of two inputs: uTexture0 is the bottom layer, uTexture1 the top one, mixed by
 * uIntensity (1 gives the full blend, 0 keeps the bottom).
 */
public abstract class RewardVideoEventListener extends ImageFilter {
    public RewardVideoEventListener() {
        setIntensity(1.0f);
    }

    public void setIntensity(float intensity) {
        setFloat("uIntensity", Math.min(Math.max(intensity, 0.0f), 1.0f));
    }
}
