/*
 * Activity base that hides the title and action bar on creation, sends SharedPreferences lookups
 * through the application context, and offers a status bar colour helper.
 */
package app.ui.adapter.base;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

import app.statusbar.style.StatusBarStyler;

public class BaseFragmentActivity extends FragmentActivity {

    @Override
    public SharedPreferences getSharedPreferences(String name,int mode) {
        // Every preferences lookup goes through the application context rather than this
        // activity's own implementation.
        return getApplicationContext().getSharedPreferences(name,mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass content is set, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar supportActionBar = getActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * 修改状态栏颜色
     * @param colorId color
     */
    public void setStatusBarColor(@ColorRes int colorId){
        StatusBarStyler cacheFactory = StatusBarStyler.create(this);
        cacheFactory.setVisible(true);
        // Any exception from applying the colour is swallowed, so callers see no failure.
        try {
            cacheFactory.setTitleBarColor(colorId).apply();
        }catch (Exception e){
        }
    }
}
