/*
 * Shows the processed photo for the MusicItem passed in the launching Intent and plays that item's
 * audio on a loop while the screen is visible. onCreate reads the Intent extras into fields, wires
 * three views to onClick and checks that the item's output file exists. If it does, loadImage
 * passes the bitmap through applyFilter, PhotoFilterProcessor and saveEditedImage into the Lottie
 * view; if not, showErrorAndExit finishes the screen. preparePlayer creates the MediaPlayer held
 * in templateKey, and onPause, onResume and onDestroy pause, restart and release it.
 */
package com.music;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import weltera.LoadingLayout;
import weltera.SafeLottieAnimationView;

import bolts.Task;

import com.nornevio.llmbzly.R;

import java.io.File;

import com.music.NextActivity;
import app.extract.AssetUpdater;
import com.music.MusicItem;
import app.media.PhotoFilterProcessor;
import com.music.BaseActivity;
import app.adapter.list.bind.StringDecoder;
import app.ui.core.common.cache.base.task.BackgroundUrlTask;
import com.music.ImageLoader;
import com.music.PhotoEditPresenter;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.ui.Toaster;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MusicPhotoPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Item from the Intent that supplies the output path, audio path, raw flag, cache directory
     * and fallback URL; it is null when the extra is absent, which is why every use is
     * null-checked.
     */
    public MusicItem coroutineKey;
    /**
     * Extra string passed into each analytics call.
     */
    public String keyPrefix;
    /**
     * Decides whether the save button is shown; it is false when the Intent or the extra is
     * missing.
     */
    public boolean handler;
    /**
     * Player created in preparePlayer; the lifecycle callbacks pause, restart and release this
     * instance.
     */
    public MediaPlayer templateKey;
    public ImageView checkKeyFormat;
    /**
     * Target view for ImageLoader.save, and also one of the three views that close the screen.
     */
    public SafeLottieAnimationView cacheDirName;
    public View prefRecordsKey;

    @Override
    public int getLayoutResId() {
        return R.layout.b1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.coroutineKey = this.getIntent().getParcelableExtra(StringDecoder.decode(""));
        this.keyPrefix = this.getIntent().getStringExtra(StringDecoder.decode(""));
        Intent intent = this.getIntent();
        // The null check keeps a missing Intent from throwing and defaults the flag to false.
        this.handler = intent == null ? false : intent.getBooleanExtra(StringDecoder.decode(""), false);
        this.checkKeyFormat = findViewById(R.id.zo);
        this.cacheDirName = findViewById(R.id.a9q);
        this.prefRecordsKey = findViewById(R.id.a9w);
        if (checkKeyFormat != null) checkKeyFormat.setOnClickListener(this);
        if (prefRecordsKey != null) prefRecordsKey.setOnClickListener(this);
        if (cacheDirName != null) cacheDirName.setOnClickListener(this);
        // A null item or null output path becomes "", so the File below always gets a non-null
        // argument and the empty check sends that case to the error path.
        final String outputPath = coroutineKey != null ? coroutineKey.getOutputPath() : null;
        String imagePath = outputPath != null ? outputPath : "";

        final File file = new File(imagePath);
        // finish() inside showErrorAndExit does not return early, so the save button setup,
        // preparePlayer and the log call below still run after the error.
        if (TextUtils.isEmpty(imagePath) || !file.exists()) {
            // 显示错误提示并退出
            showErrorAndExit();
        } else {
            loadImage(imagePath);
        }

        TextView saveTextView = findViewById(com.filter.camera.lite.R.id.tv_save);
        if (saveTextView != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            saveTextView.setVisibility(handler ? View.VISIBLE : View.INVISIBLE);
            saveTextView.setOnClickListener(source -> {
                BaseCallback.logShare(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null,
                        null, 131066, null);
                LoadingLayout loadingLayout = findViewById(com.filter.camera.lite.R.id.loading_layout);
                if (loadingLayout != null) {
                    // The loading overlay stays up until AssetUpdater runs the callback below,
                    // which hides it.
                    loadingLayout.show(R.string.a5z);
                }
                AssetUpdater.INSTANCE.show(this, coroutineKey,
                        coroutineKey != null ? coroutineKey.getPath() : null,
                        coroutineKey != null ? coroutineKey.getOutputPath() : null,
                        () -> {
                            LoadingLayout loadingView = findViewById(com.filter.camera.lite.R.id.loading_layout);
                            if (loadingView != null) {
                                loadingView.hide();
                            }
                            // The callback is a Kotlin function type, so it must return Unit.
                            return Unit.INSTANCE;
                        });
            });
        }

        // Audio is set up whether the image loaded or the error path ran.
        preparePlayer();

        BaseCallback.logError(StringDecoder.decode(""), keyPrefix, null, null,
                null, null, null, null, null, null,
                null, null, 4092, null);
    }

    public final void showErrorAndExit() {
        // The duration argument 1 is passed straight to Toaster.
        Toaster.showToast(this, getString(R.string.r2), 1);
        MusicItem template = coroutineKey;
        String url = template == null ? null : template.getFallbackUrl();
        if (url != null && !url.isEmpty()) {
            // The fallback URL is handled by a bolts background task, so BackgroundUrlTask.run
            // stays off the main thread; a null or empty URL skips it.
            Task.callInBackground(() -> {
                BackgroundUrlTask.INSTANCE.run(url);
                return Unit.INSTANCE;
            });
        }
        finish();
    }

    public final void loadImage(final String imagePath) {
        // Each bitmap PhotoEditPresenter hands to the callback goes through applyFilter, then
        // filtering and saving.
        PhotoEditPresenter.load(this, imagePath,
                inputBitmap -> applyFilter(this, inputBitmap));
    }

    public final void preparePlayer() {
        // Any exception, such as NumberFormatException from a non-numeric raw path or an
        // IOException from prepare, is swallowed; templateKey keeps the created player either way.
        try {
            templateKey = new MediaPlayer();
            if (templateKey != null) {
                templateKey.setOnPreparedListener(player -> player.start());
            }

            // Comparing against Boolean.TRUE treats a null item like isRaw() == false, so that
            // case falls to the file branch.
            if (Intrinsics.areEqual(coroutineKey == null ? null : Boolean.valueOf(coroutineKey.isRaw()),
                    Boolean.TRUE)) {
                if (coroutineKey != null) {
                    // For raw items the path holds a resource id written as a decimal string.
                    final AssetFileDescriptor afd = getResources().openRawResourceFd(
                            Integer.parseInt(coroutineKey.getPath()));
                    if (templateKey != null) {
                        templateKey.setDataSource(afd.getFileDescriptor(),
                                afd.getStartOffset(), afd.getLength());
                    }
                    // The player does not need the descriptor open after setDataSource returns, so
                    // it is closed right away.
                    afd.close();
                }
            } else {
                String templatePath = coroutineKey != null ? coroutineKey.getPath() : null;
                // With an empty path or a missing file no data source is set, so prepare() below
                // throws and the catch ignores it.
                if (templatePath == null || templatePath.length() == 0) {
                    // 空路径，跳过播放
                } else {
                    File file = new File(templatePath);
                    if (file.exists()) {
                        if (templateKey != null) {
                            templateKey.setDataSource(templatePath);
                        }
                    }
                    // 文件不存在，跳过播放
                }
            }

            if (templateKey != null) {
                templateKey.setLooping(true);
            }
            if (templateKey != null) {
                // prepare() is synchronous; the prepared listener registered above then starts
                // playback.
                templateKey.prepare();
            }
        } catch (Exception player) {
            // Player setup errors are ignored
        }
    }

    /**
     * Static helper that takes the activity explicitly: it filters the bitmap with the item's
     * settings and saves the result.
     */
    public static final void applyFilter(final MusicPhotoPreviewActivity activity,
                                         final Bitmap inputBitmap) {
        Bitmap processedBitmap = PhotoFilterProcessor.INSTANCE.process(inputBitmap, activity.coroutineKey);
        activity.saveEditedImage(activity.coroutineKey, processedBitmap);
    }

    public final void saveEditedImage(final MusicItem template, final Bitmap bitmap) {
        // The processed bitmap is dropped unless the item exists and both cacheDir and path are
        // non-blank.
        if (template == null) {
            return;
        }
        final String cacheDir = template.cacheDir;
        if (cacheDir != null && !StringsKt.isBlank(cacheDir)) {
            final String path = template.getPath();
            if (path != null && !StringsKt.isBlank(path)) {
                ImageLoader.save(cacheDirName, template, bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All three clickable views log the same event and close the screen.
        switch (v.getId()) {
            case R.id.zo:
                BaseCallback.logShare(StringDecoder.decode(""), this.keyPrefix, StringDecoder.decode(""), null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null,
                        null, 131064, null);
                finish();
                break;

            case R.id.a9q:
                BaseCallback.logShare(StringDecoder.decode(""), this.keyPrefix, StringDecoder.decode(""), null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null,
                        null, 131064, null);
                finish();
                break;

            case R.id.a9w:
                BaseCallback.logShare(StringDecoder.decode(""), this.keyPrefix, StringDecoder.decode(""), null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null,
                        null, 131064, null);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 is handled here; every other code goes to the base class.
        if (requestCode == 2) {
            handleActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        };
    }

    public final void handleActivityResult(int resultCode, Intent data) {
        // RESULT_OK opens NextActivity's target class and keeps this screen; result 3 is passed
        // back to the caller and this screen finishes; any other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                Intent intent = new Intent(this, NextActivity.INSTANCE.getTargetClass());
                intent.setFlags(67239936);
                startActivity(intent);
                break;
            case 3:
                this.setResult(3);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first, then the same close event is logged as for
        // the buttons.
        super.onBackPressed();
        BaseCallback.logShare(StringDecoder.decode(""), this.keyPrefix, StringDecoder.decode(""), null, null,
                null, null, null, null, null, null,
                null, null, null, null, null,
                null, 131064, null);
    }

    @Override
    public void onPause() {
        // Only pause if currently playing
        if (templateKey != null && Intrinsics.areEqual(templateKey.isPlaying(), Boolean.TRUE)) {
            if (templateKey != null) {
                templateKey.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resume if player is initialized
        if (templateKey != null) {
            // start() runs on every resume, including the first one right after onCreate, when the
            // prepared listener may already have started playback.
            templateKey.start();
        }
    }

    @Override
    public void onDestroy() {
        // Pause if currently playing, then release
        if (templateKey != null && Intrinsics.areEqual(templateKey.isPlaying(), Boolean.TRUE)) {
            if (templateKey != null) {
                templateKey.pause();
            }
        }
        if (templateKey != null) {
            // After release the player cannot be reused, and templateKey still points to it.
            templateKey.release();
        }
        super.onDestroy();
    }
}
