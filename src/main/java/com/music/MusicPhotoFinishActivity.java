package com.music;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.nornevio.llmbzly.R;

import app.extract.ListUtils;

// The finish screen of a clip export: it shows the copy of the photo (started for result, code 2); Home answers
// RESULT_OK (the caller opens the home screen), Done answers 3 (the export pages close).
public class MusicPhotoFinishActivity extends Activity {
    public static final Launcher INSTANCE = new Launcher();
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_PATH = "path";

    public static final class Launcher {
        public final void then(Activity activity, int type, ListUtils config) {
            Intent intent = new Intent(activity, MusicPhotoFinishActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_PATH, config.getTempPath());
            activity.startActivityForResult(intent, type);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_photo_finish);
        ImageView picture = findViewById(R.id.music_finish_photo);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            picture.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.music_finish_home).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.music_finish_done).setOnClickListener(view -> {
            setResult(3);
            finish();
        });
    }
}
