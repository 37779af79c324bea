package app.home.module.RendererBean;

import androidx.fragment.app.Fragment;

import com.filter.camera.lite.MainService;

import app.ads.MainFragment;
import weltera.MainActivity;

// Where the app's home is: the home screen, and the fragment that it shows.
public final class Continuation {
    public static final Continuation INSTANCE = new Continuation();

    private Continuation() {
    }

    public final Class<?> getActivityClass() {
        return MainActivity.class;
    }

    public final Fragment createFragment() {
        MainService service = MainService.Companion.getOrNull();
        Fragment fragment = service == null ? null : service.createMainFragment(null);
        return fragment == null ? new MainFragment() : fragment;
    }
}
