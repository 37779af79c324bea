package weltera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Base of the app's screens: sets its status bar, shows the layout that the screen names (none for 0), sets up its views,
// then its banner.
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews();
        setupBanner();
    }

    // The screen's own status bar, if it sets one.
    public void setupStatusBar() {
    }

    // The screen's own set-up of its views, once they are shown.
    public void initViews() {
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    // The screen's banner ad, if it has one.
    public void setupBanner() {
    }
}
