package app.ui.adapter.base;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

public class ApiException extends FragmentActivity {

    @Override
    public SharedPreferences getSharedPreferences(String name,int mode) {
        return getApplicationContext().getSharedPreferences(name,mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        CacheFactory cacheFactory = new CacheFactory(this);
        cacheFactory.KEY_TAG(true);
        try {
            cacheFactory.URL_FORMAT(colorId);
        }catch (Exception e){
        }
    }
}
