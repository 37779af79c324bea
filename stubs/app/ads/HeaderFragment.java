package app.ads;

import android.app.Activity;

import app.grid.BitmapTransitionView;
import app.grid.RequestService;

// Stand-in (ad service): the callbacks that the host page's settings (AdStringProvider) hand to the host page, which
// loads its ads into its views through them. The ad network never fills here: nothing is loaded or opened.
public final class HeaderFragment implements RequestService {
    public static final HeaderFragment INSTANCE = new HeaderFragment();

    private HeaderFragment() {
    }

    @Override
    public void load(int value, BitmapTransitionView view) {
    }

    @Override
    public void open(Activity activity, int first, int second, String text, int third) {
    }

    @Override
    public void loadAsync(int first, int second, int third, boolean flag, BitmapTransitionView view) {
    }
}
