package app.utils.display;

import app.AppContextHolder;

// Density-independent pixels to pixels, by the app's screen density.
public final class Dimensions {
    private Dimensions() {
    }

    public static int dp(int dp) {
        return (int) (dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
