/*
 * Shows one fragment, obtained from Continuation.createFragment(), in this activity's layout
 * container. onCreate applies the dark style before super.onCreate, since Android needs the theme
 * set before views are inflated. It then creates the fragment only if none is held yet and
 * replaces the container's contents with it.
 */
package weltera;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nornevio.llmbzly.R;

import app.home.module.RendererBean.Continuation;
import app.adapter.list.bind.StringDecoder;
import app.core.DownloadResult.util.theme.ThemeHelper;

/**
 * Hosts the fragment created by {@link Continuation#createFragment()}.
 */
public final class FragmentHostActivity extends BaseActivity {

    public Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.bj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeHelper pop = ThemeHelper.INSTANCE;
        if (ThemeHelper.isDarkTheme(this)) {
            setTheme(R.style.ij);
        }
        super.onCreate(savedInstanceState);
        // The factory is asked only when the field is still null; if it returns null, no
        // transaction runs and the container stays empty.
        if (fragment == null) {
            Continuation resolver = Continuation.INSTANCE;
            fragment = resolver.createFragment();
        }
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.sj,
                            fragment,
                            StringDecoder.jpegQuality(""))
                    .commit();
        }
    }
}
