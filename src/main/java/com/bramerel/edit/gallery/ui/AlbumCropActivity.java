package com.bramerel.edit.gallery.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.adapter.list.bind.StringDecoder;

/**
 * The crop of a picked picture: the largest centred square of the picture at the path given is
 * saved in the app's cache, and the result carries its path; a picture that can't be read cancels.
 */
public class AlbumCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap source = null;
        try (FileInputStream in = new FileInputStream(getIntent().getStringExtra(StringDecoder.decode("")))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | NullPointerException e) {
            source = null;
        }
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(RESULT_OK, new Intent().putExtra(StringDecoder.decode(""), out.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
