package weltera;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.nornevio.llmbzly.R;

import java.util.Map;

import weltera.EditRendererBean;
import weltera.TextSticker;
import app.core.ui.base.Toaster;
import app.core.ui.util.StringKeys;
import app.camera.capture.PickerFragment;
import app.camera.ui.capture.WallpaperPreviewFragment;

import common.lang.camera.StringUtils;

public final class FragmentHostActivity2 extends Toaster {
    public String pageTitle = "";
    public boolean showingSecondary = true;

    public boolean backPending;

    public TextSticker secondaryFragment;
    public Fragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        showDefaultPage();
    }

    public final void showDefaultPage(){
        showListFragment();
    }

    public final void showListFragment() {
        TextSticker fragment = secondaryFragment;
        if (fragment == null) {
            // both branches create the same fragment
            if (StringUtils.cameraManager(pageTitle, StringKeys.extraKey(""))) {
                fragment = new PickerFragment();
            } else {
                fragment = new PickerFragment();
            }
            secondaryFragment = fragment;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.s9, fragment)
                .commitNowAllowingStateLoss();
        showingSecondary = true;
    }

    public final void showWebPage(String url, Map<String, String> headers) {
        Fragment fragment = contentFragment;
        if (fragment == null) {
            WallpaperPreviewFragment previewFragment;
            // both branches create the same fragment
            if (StringUtils.cameraManager(pageTitle, StringKeys.extraKey(""))) {
                previewFragment = new WallpaperPreviewFragment();
                fragment = previewFragment;
                previewFragment.setHeaders(headers);
                previewFragment.setUrl(url == null ? "" : url);
            } else {
                previewFragment = new WallpaperPreviewFragment();
                fragment = previewFragment;
                previewFragment.setHeaders(headers);
                previewFragment.setUrl(url == null ? "" : url);
            }
            contentFragment = fragment;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.s9, fragment)
                .commit();

        showingSecondary = false;
    }

    @Override
    public void onBackPressed() {
        if (!showingSecondary) {

            if (contentFragment instanceof EditRendererBean) {
                boolean handled = ((EditRendererBean) contentFragment).interceptBack();
                if (StringUtils.cameraManager(handled, true)) {
                    backPending = false;
                    return;
                }
            }

            if (contentFragment instanceof WallpaperPreviewFragment) {
                boolean wallpaperPreviewBack = ((WallpaperPreviewFragment)
                        contentFragment).handleBackPress(backPending);
                if (StringUtils.cameraManager(wallpaperPreviewBack, true)) {
                    backPending = false;
                    return;
                }
            }

        } else {

            if (secondaryFragment instanceof EditRendererBean) {
                boolean listPickerBack = ((EditRendererBean)
                        secondaryFragment).interceptBack();
                if (StringUtils.cameraManager(listPickerBack, true)) {
                    backPending = false;
                    return;
                }
            }

            if (secondaryFragment instanceof PickerFragment) {
                boolean listBack =((PickerFragment) secondaryFragment).handleBackKey(backPending);
                if (StringUtils.cameraManager(listBack, true)) {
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
        if (intent == null) return;
        String title = intent.getStringExtra(StringKeys.extraKey(""));
        this.pageTitle =
                title != null
                        ? title
                        : StringKeys.extraKey("");
        intent.getBooleanExtra(
                StringKeys.extraKey(""),
                false);
        intent.getBooleanExtra(
                StringKeys.extraKey(""),
                true);
        intent.getBooleanExtra(
                StringKeys.extraKey(""),
                true);
        intent.getIntExtra(
                StringKeys.extraKey(""),
                1);
        intent.getBooleanExtra(
                StringKeys.extraKey(""),
                false);
        intent.getStringExtra(
                StringKeys.extraKey(""));
    }
}
