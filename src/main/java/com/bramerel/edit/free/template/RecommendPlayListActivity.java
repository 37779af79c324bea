package com.bramerel.edit.free.template;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

// The recommended play-list screen.
public class RecommendPlayListActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void startActivity(Context context) {
            Intent intent = new Intent(context, RecommendPlayListActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
