/*
 * Lets a caller run code against a live Activity: startActivity puts a serializable
 * ActivityListener into the launch Intent under CACHE_KEY_PREFIX, and onCreate reads it back and
 * passes the new activity to its onActivityCreated.
 */
package org.galmera.mediation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.adapter.list.bind.StringDecoder;

import app.lifecycle.ActivityListener;

public class DownLoadActivity extends Activity {
    public static final String CACHE_KEY_PREFIX = StringDecoder.decode("");
    public ActivityListener URL_FORMAT;

    static {
        StringDecoder.decode("");
    }

    /**
     * Exceptions from the launch are caught and dropped, so the caller gets no signal when the
     * activity could not be started and the listener is never called.
     */
    public static void startActivity(Context context, ActivityListener listener) {
        Intent intent = new Intent(context, DownLoadActivity.class);
        intent.addFlags(268435456);
        intent.putExtra(CACHE_KEY_PREFIX, listener);
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (this.getIntent() != null) {
            // A missing or null extra leaves the activity open with nothing run, because nothing
            // here calls finish.
            this.URL_FORMAT = (ActivityListener)this.getIntent().getSerializableExtra(CACHE_KEY_PREFIX);
            if (this.URL_FORMAT != null) {
                this.URL_FORMAT.onActivityCreated(this);
            }
        }
    }
}
