/*
 * Hosts two cached fragments in one container and switches between them: a PickerFragment shown at
 * creation and a WallpaperPreviewFragment shown through showWebPage. showingSecondary records
 * which one is on screen, and both back handling and activity results go to that fragment. A
 * hardware back press first sets backPending in onKeyDown, so the fragment's back check receives
 * that flag. readIntentExtras must run before the first page is shown, because pageTitle is
 * compared when a fragment is first built.
 */
package weltera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.nornevio.llmbzly.R;

import java.util.Map;

import weltera.BackInterceptor;
import app.adapter.list.bind.StringDecoder;
import app.camera.capture.PickerFragment;
import app.camera.list.capture.WallpaperPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHostActivity2 extends BaseActivity {
    /**
     * Stays empty until readIntentExtras runs, then holds the title extra or, when that extra is
     * missing, the result of StringDecoder.decode.
     */
    public String pageTitle = "";
    /**
     * True means secondaryFragment is the visible one, false means contentFragment; it starts true
     * to match the page that onCreate puts up.
     */
    public boolean showingSecondary = true;

    /**
     * Set by onKeyDown for the back key and cleared only when a fragment consumes a back press;
     * otherwise it keeps its value.
     */
    public boolean backPending;

    /**
     * Each fragment is created lazily once and kept, so switching back reuses the same instance
     * and its state.
     */
    public Fragment secondaryFragment;
    public Fragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so that pageTitle is already set when showListFragment builds its
        // fragment.
        readIntentExtras();
        showDefaultPage();
    }

    public final void showDefaultPage(){
        showListFragment();
    }

    public final void showListFragment() {
        Fragment fragment = secondaryFragment;
        if (fragment == null) {
            // both branches create the same fragment
            if (Intrinsics.areEqual(pageTitle, StringDecoder.decode(""))) {
                fragment = new PickerFragment();
            } else {
                fragment = new PickerFragment();
            }
            secondaryFragment = fragment;
        }
        // Synchronous commit that tolerates an already saved state, so the fragment is attached by
        // the time onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.s9, fragment)
                .commitNowAllowingStateLoss();
        showingSecondary = true;
    }

    /**
     * The url and headers are applied only when the fragment is first built; later calls reuse the
     * cached instance and do not pass their arguments to it.
     */
    public final void showWebPage(String url, Map<String, String> headers) {
        Fragment fragment = contentFragment;
        if (fragment == null) {
            WallpaperPreviewFragment previewFragment;
            // both branches create the same fragment
            if (Intrinsics.areEqual(pageTitle, StringDecoder.decode(""))) {
                previewFragment = new WallpaperPreviewFragment();
                fragment = previewFragment;
                previewFragment.setEntries(headers);
                // A null url is bound as an empty string.
                previewFragment.bindTitle(url == null ? "" : url);
            } else {
                previewFragment = new WallpaperPreviewFragment();
                fragment = previewFragment;
                previewFragment.setEntries(headers);
                previewFragment.bindTitle(url == null ? "" : url);
            }
            contentFragment = fragment;
        }

        // Unlike showListFragment this uses commit, which runs asynchronously and throws
        // IllegalStateException if called after the activity state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.s9, fragment)
                .commit();

        showingSecondary = false;
    }

    @Override
    public void onBackPressed() {
        // The visible fragment gets two chances in turn: the BackInterceptor hook, then its
        // type-specific check that receives backPending. The first that returns true consumes the
        // press and clears backPending; if neither does, the default activity back behaviour runs.
        if (!showingSecondary) {

            if (contentFragment instanceof BackInterceptor) {
                boolean handled = ((BackInterceptor) contentFragment).interceptBack();
                if (Intrinsics.areEqual(handled, true)) {
                    backPending = false;
                    return;
                }
            }

            if (contentFragment instanceof WallpaperPreviewFragment) {
                boolean wallpaperPreviewBack = ((WallpaperPreviewFragment)
                        contentFragment).checkAndShowAd(backPending);
                if (Intrinsics.areEqual(wallpaperPreviewBack, true)) {
                    backPending = false;
                    return;
                }
            }

        } else {

            if (secondaryFragment instanceof BackInterceptor) {
                boolean listPickerBack = ((BackInterceptor)
                        secondaryFragment).interceptBack();
                if (Intrinsics.areEqual(listPickerBack, true)) {
                    backPending = false;
                    return;
                }
            }

            if (secondaryFragment instanceof PickerFragment) {
                boolean listBack =((PickerFragment) secondaryFragment).hideOverlayIfVisible(backPending);
                if (Intrinsics.areEqual(listBack, true)) {
                    backPending = false;
                    return;
                }
            }
        }

        // 默认返回
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Set before super.onKeyDown, which may dispatch to onBackPressed, so the flag is already
        // true when the fragments inspect it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPending = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* ====================================================================================
     * Activity Result
     * ==================================================================================== */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the fragment currently on screen receives the result; a fragment that was never
        // created is null and gets nothing.
        Fragment target = showingSecondary ? secondaryFragment : contentFragment;
        if (target != null) {
            target.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* ====================================================================================
     * Intent 参数
     * ==================================================================================== */

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent the method returns early and pageTitle keeps its empty initial value.
        if (intent == null) return;
        String title = intent.getStringExtra(StringDecoder.decode(""));
        this.pageTitle =
                title != null
                        ? title
                        : StringDecoder.decode("");
        intent.getBooleanExtra(
                StringDecoder.decode(""),
                false);
        intent.getBooleanExtra(
                StringDecoder.decode(""),
                true);
        intent.getBooleanExtra(
                StringDecoder.decode(""),
                true);
        intent.getIntExtra(
                StringDecoder.decode(""),
                1);
        intent.getBooleanExtra(
                StringDecoder.decode(""),
                false);
        intent.getStringExtra(
                StringDecoder.decode(""));
    }
}
