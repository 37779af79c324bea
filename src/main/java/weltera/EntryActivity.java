package weltera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.grid.BannerAd;
import home.main.AlbumViewHolder;

import kotlin.Unit;

// The entry screen: asks for the privacy consent; agreeing opens the home screen, disagreeing twice closes the app.
public class EntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BannerAd(this, () -> {
            AlbumViewHolder.INSTANCE.setVip(this, true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return Unit.INSTANCE;
        }, () -> {
            finish();
            return Unit.INSTANCE;
        }).show();
    }
}
