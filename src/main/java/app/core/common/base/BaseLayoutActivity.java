package app.core.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Base of the app's screens: shows the screen's layout and styles the status bar.
public abstract class BaseLayoutActivity extends AppCompatActivity {

    public abstract int getLayoutResId();

    public void applyStatusBarStyle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        applyStatusBarStyle();
    }
}
