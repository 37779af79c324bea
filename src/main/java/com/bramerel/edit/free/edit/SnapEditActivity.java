package com.bramerel.edit.free.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

// The snap editor that the snap-edit picker opens with the photo picked; no more of it is in the
// tree (nor what it does with the picker's scene and type), so it shows the photo.
public final class SnapEditActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";

    public static void start(Activity activity, String path, String scene, int type) {
        activity.startActivity(new Intent(activity, SnapEditActivity.class)
                .putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_PATH)));
        setContentView(photo);
    }
}
