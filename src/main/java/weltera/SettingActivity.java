package weltera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.feature.ImageLoader.BaseRenderer.AdsCoreKt.AlbumViewHolder;

// The settings screen that the home page's settings button opens: the settings page on its own.
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AlbumViewHolder()).commit();
        }
    }
}
