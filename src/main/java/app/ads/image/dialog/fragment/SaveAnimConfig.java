package app.ads.image.dialog.fragment;

// The animation that the page plays while it saves: a raw Lottie resource, 0 for none.
public final class SaveAnimConfig {
    public final int animationRes;

    public SaveAnimConfig(int animationRes) {
        this.animationRes = animationRes;
    }

    public final int getAnimationRes() {
        return animationRes;
    }
}
