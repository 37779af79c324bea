package app.home.module.RendererBean;

import androidx.fragment.app.Fragment;

import com.filter.camera.lite.MainService;

import app.ads.MainFragment;

// Where the app's home is: the fragment that the home screen shows.
public final class Continuation {
    public static final Continuation INSTANCE = new Continuation();

    private Continuation() {
    }

    public final Fragment createFragment() {
        MainService service = MainService.Companion.getOrNull();
        Fragment fragment = service == null ? null : service.createMainFragment(null);
        return fragment == null ? new MainFragment() : fragment;
    }
}
