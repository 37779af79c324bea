/*
 * Screen that pairs a cover bitmap with a list of music items, plays the chosen track on a looping
 * MediaPlayer, and lets the user swap in a local audio file, mute, preview or export. onCreate
 * builds a PageCacheManager presenter, binds views, creates the player and asks the presenter to
 * load pages. The PhotoEditView callbacks (showItems, onItemPreview, showError and the rest) feed
 * the adapter and the preview area. loadPreview draws the cover and calls preparePlayer, and the
 * prepared listener starts playback. A picked file in filePath replaces the current item's path as
 * the data source until it is cleared or the player fails, and most user actions log an analytics
 * event through showMessage.
 */
package com.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.extract.AssetUpdater;
import com.music.FileExporter;
import com.music.MusicItem;
import app.archive.extract.PageCacheManager;
import com.music.PhotoAdapter;
import com.music.PhotoEditView;
import app.archive.PreviewLauncher;
import com.music.BaseActivity;
import app.base.common.popup.queue.DialogManager;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import com.music.TipDialog;
import app.ads.image.common.util.ScreenUtils;
import app.base.common.util.media.cover.SourceBitmapLoader;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import com.music.ImageLoader;
import com.music.Navigator;
import com.music.NextActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.text.StringsKt;

import weltera.LoadingLayout;
import weltera.SafeLottieAnimationView;
import weltera.StateLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every bound control, and as the view side of the presenter.
 */
public final class MusicPhotoEditActivity extends BaseActivity implements View.OnClickListener, PhotoEditView {
    /**
     * Log tag, used only when handleFileResult fails.
     */
    public static final String TAG = StringDecoder.decode("");
    /**
     * Shared Launcher instance so callers can start this screen with a source name.
     */
    public static final Launcher Companion = new Launcher(null);

    public TextView nameView;
    public TextView nextButton;
    public ImageView closeButton;
    public TextView volumeButton;
    public View playView;
    public RecyclerView recyclerView;
    public ImageView clearButton;
    public SafeLottieAnimationView coverView;
    public PhotoAdapter adapter;
    public PageCacheManager presenter;
    /**
     * Starts empty and is replaced by showItems; playPreview refuses to run while it is empty.
     */
    public List<? extends MusicItem> items = new ArrayList<>();
    /**
     * Zero-based adapter position of the last list tap; analytics receive it plus one, so tapping
     * the third item logs "3".
     */
    public int currentIndex;
    public MediaPlayer mediaPlayer;
    public MusicItem currentItem;
    /**
     * The empty default is overwritten in bindViews by an intent extra that may be null, so
     * readers check for both null and blank.
     */
    public String sourceName = "";
    /**
     * Path of a user-picked audio file; when non-blank it wins over the current item's path in
     * preparePlayer, and it is set back to null by the clear button and on player error.
     */
    public String filePath;
    /**
     * Set on the first successful prepare and never reset here, so onResume restarts playback
     * after any earlier prepare.
     */
    public boolean isPrepared;
    /**
     * Cover from SourceBitmapLoader; loadPreview does nothing while it is null.
     */
    public Bitmap bitmap;
    /**
     * Last item loadPreview actually drew; a later item with an equal name is skipped so the
     * player is not reset for a repeat.
     */
    public MusicItem previousItem;
    /**
     * Flipped by toggleMute; true means full volume.
     */
    public boolean soundOn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCacheManager manager = new PageCacheManager();
        // The presenter is initialised before it is stored in the field, so loadItems below sees a
        // ready presenter.
        initPresenter(manager);
        presenter = manager;
        bindViews();
        // The player is created after bindViews, so if the cover callback runs earlier,
        // preparePlayer finds a null player and returns.
        initMediaPlayer();
        loadItems();
        // Logs a screen-open event; every argument except the first is null.
        BaseCallback.logError(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clear control: drops the picked file and goes back to the current item's audio.
        if (id == R.id.a13) {
            TextView textView = nameView;
            if (textView != null) {
                // Sets the right padding to the left padding, removing the extra right room that
                // handleFileResult adds for the clear icon.
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
            }
            ImageView imageView = clearButton;
            if (imageView != null) {
                // 8 is View.GONE.
                imageView.setVisibility(8);
            }
            filePath = null;
            TextView textView2 = nameView;
            if (textView2 != null) {
                textView2.setText(getString(R.string.aix));
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            // With filePath now null, this falls back to the current item's path.
            preparePlayer();
            showMessage(StringDecoder.decode(""), null);
            return;
        }
        // Tapping the file name opens the picker; the logged event depends on whether the clear
        // control is visible (0 is View.VISIBLE), that is, whether a file was already picked.
        if (id == R.id.b4y) {
            openPicker();
            ImageView imageView2 = clearButton;
            Integer num = imageView2 == null ? null : Integer.valueOf(imageView2.getVisibility());
            if (num != null && num.intValue() == 0) {
                showMessage(StringDecoder.decode(""), null);
                return;
            } else {
                showMessage(StringDecoder.decode(""), null);
                return;
            }
        }
        if (id == R.id.zo) {
            finish();
            showMessage(StringDecoder.decode(""), null);
        } else if (id == R.id.fs) {
            // The logged index is one-based, matching ItemClick.
            exportClip();
            showMessage(StringDecoder.decode(""), String.valueOf(currentIndex + 1));
        } else if (id == R.id.b4r) {
            toggleMute();
        } else if (id == R.id.a9q || id == R.id.a9z) {
            showMessage(StringDecoder.decode(""), null);
            playPreview();
        }
    }

    @Override
    public void onBackPressed() {
        // The bitmask 131066 leaves bits 0 and 2 clear, marking the two non-null arguments as
        // given and all others as defaulted.
        BaseCallback.logShare$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
        LoadingLayout loadingLayout = (LoadingLayout) findViewById(com.filter.camera.lite.R.id.loading_layout);
        // areEqual against TRUE treats a missing loading layout as not shown; while the overlay is
        // visible, back is swallowed so an export cannot be left halfway.
        if (Intrinsics.areEqual(loadingLayout == null ? null : Boolean.valueOf(loadingLayout.isShown()), Boolean.TRUE)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Pauses only if playing, then releases; the field still points at the released player
        // afterwards.
        if (Intrinsics.areEqual(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        // Resets the adapter's shared selection so the next instance starts at the first item.
        PhotoAdapter.Companion.setSelectedIndex(0);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Only pauses; the player is kept so onResume can restart it.
        if (Intrinsics.areEqual(mediaPlayer == null ? null : Boolean.valueOf(mediaPlayer.isPlaying()), Boolean.TRUE)) {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only after some earlier prepare; a player that never prepared is left idle.
        if (isPrepared) {
            try {
                // Waits 500 ms before restarting; an interruption during the wait is ignored.
                Thread.sleep(500L);
            } catch (Exception ignored) {
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void showItems(List<? extends MusicItem> items) {
        // Updates the adapter before storing the list, then hides the error or empty overlay.
        PhotoAdapter photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.setItems(items);
        }
        this.items = items;
        StateLayout stateLayout = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout != null) {
            stateLayout.setVisibility(8);
        }
    }

    @Override
    public void showError() {
        // Makes the state layout visible and then switches it to the error state; a missing layout
        // makes both steps no-ops.
        StateLayout stateLayout = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout != null) {
            stateLayout.setVisibility(0);
        }
        StateLayout stateLayout2 = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout2 == null) {
            return;
        }
        stateLayout2.setLayoutState(StateLayout.LayoutState.ERROR);
    }

    @Override
    public void showEmpty() {
        // Same as showError but with the EMPTY state.
        StateLayout stateLayout = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout != null) {
            stateLayout.setVisibility(0);
            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
        }
    }

    @Override
    public void hideError() {
        StateLayout stateLayout = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout == null) {
            return;
        }
        stateLayout.setVisibility(8);
    }

    @Override
    public void onItemPreview(MusicItem item) {
        // Marks the item in the list, makes it current, then loads its cover and audio before
        // revealing the preview area.
        PhotoAdapter photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.setCurrent(item);
        }
        this.currentItem = item;
        loadPreview(item);
        ConstraintLayout previewLayout = (ConstraintLayout) findViewById(com.filter.camera.lite.R.id.ly_preview);
        if (previewLayout != null) {
            previewLayout.setVisibility(0);
        }
    }

    @Override
    public void onItemSelected(MusicItem item) {
        PhotoAdapter photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.select(item);
        }
    }

    @Override
    public void onItemInserted(MusicItem item, int position) {
        PhotoAdapter photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.insert(item, position);
        }
    }

    @Override
    public void onDataChanged(MusicItem item) {
        PhotoAdapter photoAdapter = adapter;
        if (photoAdapter != null) {
            photoAdapter.update(item);
        }
    }

    @Override
    public void showToast(String message) {
        Toaster.show(this, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.az;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from openPicker; 2 goes to handleSecondResult; any other code goes
        // to the superclass.
        if (requestCode != 1) {
            if (requestCode != 2) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                handleSecondResult(resultCode, data);
            }
        } else {
            handleFileResult(resultCode, data);
        }
    }

    public final void exportClip() {
        // Sets the loading text, then starts the export. LoadingAction hides the loading layout
        // when AssetUpdater invokes it.
        LoadingLayout loadingLayout = (LoadingLayout) findViewById(com.filter.camera.lite.R.id.loading_layout);
        if (loadingLayout != null) {
            loadingLayout.setMessage(R.string.a5z);
        }
        AssetUpdater.INSTANCE.show(this, this.currentItem, this.filePath, this.sourceName, new LoadingAction());
    }

    public final void toggleMute() {
        // The new value decides the branch: false mutes (icon ak2, volume 0), true unmutes (icon
        // ak3, volume 1), and only unmuting logs an event.
        boolean z = !soundOn;
        soundOn = z;
        if (!z) {
            Drawable theDrawable = ContextCompat.getDrawable(this, R.drawable.ak2);
            Drawable it = null;
            if (theDrawable != null) {
                it = theDrawable;
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // intrinsic size first; without this the icon would have empty bounds.
                it.setBounds(0, 0, theDrawable != null ? theDrawable.getIntrinsicWidth() : 0, theDrawable != null ? theDrawable.getIntrinsicHeight() : 0);
            }
            TextView textView = volumeButton;
            if (textView != null) {
                textView.setCompoundDrawables(it, null, null, null);
            }
            TextView textView2 = volumeButton;
            if (textView2 != null) {
                textView2.setText(getString(R.string.a62));
            }
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        } else {
            Drawable theDrawable2 = ContextCompat.getDrawable(this, R.drawable.ak3);
            Drawable it2 = null;
            if (theDrawable2 != null) {
                it2 = theDrawable2;
                it2.setBounds(0, 0, theDrawable2 != null ? theDrawable2.getIntrinsicWidth() : 0, theDrawable2 != null ? theDrawable2.getIntrinsicHeight() : 0);
            }
            TextView textView3 = volumeButton;
            if (textView3 != null) {
                textView3.setCompoundDrawables(it2, null, null, null);
            }
            TextView textView4 = volumeButton;
            if (textView4 != null) {
                textView4.setText(getString(R.string.a61));
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setVolume(1.0f, 1.0f);
            }
            showMessage(StringDecoder.decode(""), null);
        }
    }

    public final void openPicker() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        // Request code 1 routes the chosen file to handleFileResult.
        startActivityForResult(intent, 1);
    }

    public final void playPreview() {
        MusicItem current;
        // Runs only when ClickGuard.isClick() returns true.
        if (!ClickGuard.isClick()) {
            return;
        }
        // Needs a non-blank source name, a loaded list and a current item; any missing piece makes
        // the tap a no-op.
        if (this.sourceName == null || StringsKt.isBlank(this.sourceName)) {
            return;
        }
        List<? extends MusicItem> list = this.items;
        if (list == null || list.isEmpty() || (current = this.currentItem) == null) {
            return;
        }
        // Changes the shared current item: the source name is set, and the name becomes the picked
        // file path or else the item's own path. If previousItem is this same object, the name
        // loadPreview compares also changes.
        current.setSourceName(this.sourceName);
        String str = this.filePath;
        if (str == null) {
            str = current.getPath();
        }
        current.setName(str);
        CharSequence path = current.getPath();
        // Checks the item's path after the rename; an empty path stops the preview from opening.
        if (path == null || path.length() == 0) {
            return;
        }
        PreviewLauncher.open(this, current, StringDecoder.decode(""), true);
    }

    public final void initMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        // Errors go to onPlayerError, a finished prepare goes to onPlayerPrepared, and looping
        // keeps the track repeating.
        if (player != null) {
            player.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
        }
        MediaPlayer player1 = this.mediaPlayer;
        if (player1 != null) {
            player1.setOnPreparedListener(mp -> onPlayerPrepared(mp));
        }
        MediaPlayer player2 = this.mediaPlayer;
        if (player2 != null) {
            player2.setLooping(true);
        }
    }

    /**
     * Handles playback failure the way the clear control does: drops the picked file, reloads the
     * current item's audio and shows a toast.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        TextView textView = nameView;
        if (textView != null) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
        }
        ImageView imageView = clearButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        filePath = null;
        TextView textView2 = nameView;
        if (textView2 != null) {
            textView2.setText(getString(R.string.aix));
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        preparePlayer();
        Toaster.show(this, getString(R.string.a5y));
        // Returning false means the error is not marked as handled.
        return false;
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        // Playback starts as soon as any async prepare finishes, whether it came from
        // preparePlayer or handleFileResult.
        mp.start();
        isPrepared = true;
    }

    private void onCoverLoaded(Bitmap bitmap) {
        // Stored even when null, so a failed load leaves loadPreview blocked for the life of the
        // screen.
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        LottieAnimationView view = coverView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
        // Retries the preview now that the cover exists; a null current item makes this a no-op.
        loadPreview(currentItem);
    }

    public final void preparePlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                return;
            }
            // Resetting first returns the player to the idle state, so it can accept a new data
            // source.
            mediaPlayer.reset();
            // A non-blank filePath wins; a path of spaces counts as blank, and the current item's
            // path is used instead.
            if (Intrinsics.areEqual(this.filePath == null ? null : Boolean.valueOf(!StringsKt.isBlank(this.filePath)), Boolean.TRUE)) {
                mediaPlayer.setDataSource(this.filePath);
            } else {
                MusicItem musicItem = this.currentItem;
                if (musicItem == null) {
                    // With no picked file and no current item, the player is left reset and idle.
                    return;
                } else {
                    mediaPlayer.setDataSource(musicItem.getPath());
                }
            }
            mediaPlayer.setLooping(true);
            try {
                // Exceptions from prepareAsync are swallowed, so a failure here leaves the player
                // unprepared with no message.
                mediaPlayer.prepareAsync();
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            // Other failures, such as checked IOExceptions from setDataSource, are rethrown
            // unchanged without a declared throws clause.
            throw rethrow(th);
        }
    }

    public final void bindViews() {
        this.nameView = (TextView) findViewById(R.id.b4y);
        this.nextButton = (TextView) findViewById(R.id.fs);
        this.closeButton = (ImageView) findViewById(R.id.zo);
        this.volumeButton = (TextView) findViewById(R.id.b4r);
        this.recyclerView = (RecyclerView) findViewById(R.id.an_);
        this.playView = findViewById(R.id.a9z);
        this.clearButton = (ImageView) findViewById(R.id.a13);
        this.coverView = (SafeLottieAnimationView) findViewById(R.id.a9q);
        TextView textView = nameView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        TextView textView2 = nextButton;
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        ImageView imageView = closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        TextView textView3 = volumeButton;
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
        View view = playView;
        if (view != null) {
            view.setOnClickListener(this);
        }
        ImageView imageView2 = clearButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        SafeLottieAnimationView safeLottieAnimationView = coverView;
        if (safeLottieAnimationView != null) {
            safeLottieAnimationView.setOnClickListener(this);
        }
        PhotoAdapter adapter = new PhotoAdapter();
        // List taps go through ItemClick, which holds this adapter to look up the tapped item.
        adapter.setOnItemClickListener(new ItemClick(adapter));
        this.adapter = adapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Adds 10 dp before the first item and after the last.
            recyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp2px(this, 10.0f)));
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }
        // Reads the source name under the key that Launcher.start writes, then loads its cover
        // through onCoverLoaded.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        this.sourceName = stringExtra;
        SourceBitmapLoader.loadBitmap(this, stringExtra, bitmap -> onCoverLoaded(bitmap));
        StateLayout stateLayout = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (stateLayout != null) {
            // The retry control on the error view reloads pages through OnReload.
            stateLayout.setReloadOnclickListener(new OnReload());
        }
    }

    public final void loadPreview(MusicItem musicItem) {
        MusicItem musicItem2 = previousItem;
        // TextUtils.equals treats two null names as equal, so selecting an item whose name matches
        // the last drawn item does nothing and playback continues.
        if (musicItem2 != null && musicItem != null && TextUtils.equals(musicItem2 == null ? null : musicItem2.name, musicItem.name)) {
            return;
        }
        // Needs the cover bitmap plus a non-blank name and path; if any is missing, previousItem
        // is left unchanged so a later call can retry.
        if (this.bitmap != null && musicItem != null) {
            String name = musicItem.name;
            boolean z = false;
            if (name == null || StringsKt.isBlank(name)) {
                return;
            }
            String path = musicItem.getPath();
            if (path == null || StringsKt.isBlank(path)) {
                z = true;
            }
            if (z) {
                return;
            }
            ImageLoader.load(coverView, musicItem, this.bitmap);
            // The item is remembered before the player is prepared, so a prepare failure still
            // counts this item as drawn.
            previousItem = musicItem;
            preparePlayer();
        }
    }

    public final void loadItems() {
        PageCacheManager pageCacheManager = presenter;
        if (pageCacheManager == null) {
            return;
        }
        // A null presenter makes this a silent no-op.
        pageCacheManager.loadPages();
    }

    public final void handleSecondResult(int resultCode, Intent data) {
        // -1 is RESULT_OK; result code 3 closes this screen, and any other result is ignored.
        if (resultCode != -1) {
            if (resultCode == 3) {
                finish();
                return;
            }
            return;
        }
        // Opens the activity class that NextActivity supplies, with fixed launch flags.
        Intent intent = new Intent(this, NextActivity.INSTANCE.getActivityClass());
        intent.setFlags(67239936);
        startActivity(intent);
    }

    public final void handleFileResult(int resultCode, Intent data) {
        Uri uri;
        // Acts only on RESULT_OK with a content URI; a cancelled picker leaves the current audio
        // untouched.
        if (resultCode != -1 || data == null || (uri = data.getData()) == null) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            // If the resolved path is null or unreadable, the FileInputStream below throws and the
            // catch only logs it, leaving filePath as resolved.
            this.filePath = FileExporter.getPath(this, uri);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // Uses the file descriptor rather than the path string as the data source.
                mediaPlayer2.setDataSource(new FileInputStream(this.filePath).getFD());
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setLooping(true);
            }
            try {
                MediaPlayer mediaPlayer4 = this.mediaPlayer;
                if (mediaPlayer4 != null) {
                    // onPlayerPrepared starts the new track when this finishes.
                    mediaPlayer4.prepareAsync();
                }
            } catch (Exception ignored) {
            }
            String str = this.filePath;
            if (str != null) {
                File file = new File(str);
                if (file.exists()) {
                    String fileName = file.getName();
                    if (TextUtils.isEmpty(fileName)) {
                        return;
                    }
                    // Split with limit 0; element 0 always exists and is the whole name when no
                    // delimiter occurs.
                    List name = StringsKt.split(fileName, new String[]{StringDecoder.decode("")}, false, 0);
                    TextView textView = nameView;
                    if (textView != null) {
                        textView.setText((CharSequence) name.get(0));
                        // Widens the right padding to the ej dimension to make room for the clear
                        // control shown next.
                        int i = (int) getResources().getDimension(R.dimen.ej);
                        TextView it = textView;
                        it.setPadding(it.getPaddingLeft(), it.getPaddingTop(), i, it.getPaddingBottom());
                    }
                    ImageView imageView2 = clearButton;
                    if (imageView2 == null) {
                        return;
                    } else {
                        imageView2.setVisibility(0);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, StringDecoder.decode(""), ex);
        }
    }

    /**
     * Retry handler for the error view; it asks the presenter for pages again.
     */
    public final class OnReload implements StateLayout.OnReloadListener {
        OnReload() {
        }

        @Override
        public void onReload() {
            PageCacheManager pageCacheManager = MusicPhotoEditActivity.this.presenter;
            if (pageCacheManager == null) {
                return;
            }
            pageCacheManager.loadPages();
        }
    }

    /**
     * Bridges the adapter's two-argument click callback (view, position) to onItemClick.
     */
    public final class ItemClick extends Lambda implements Function2 {
        private final PhotoAdapter function;

        ItemClick(PhotoAdapter function) {
            super(2);
            this.function = function;
        }

        @Override
        public Object invoke(Object view, Object pos) {
            onItemClick((View) view, ((Number) pos).intValue());
            return Unit.INSTANCE;
        }

        public final void onItemClick(View view, int pos) {
            // Records the index before the lookup, so even a null item updates currentIndex and is
            // logged.
            MusicPhotoEditActivity.this.currentIndex = pos;
            MusicItem item = (MusicItem) this.function.getData(pos);
            PageCacheManager pageCacheManager;
            if (item != null && (pageCacheManager = MusicPhotoEditActivity.this.presenter) != null) {
                // The presenter is told which item was chosen; no preview is drawn directly here.
                pageCacheManager.setPage(item);
            }
            MusicPhotoEditActivity.this.showMessage(StringDecoder.decode(""), String.valueOf(MusicPhotoEditActivity.this.currentIndex + 1));
        }
    }

    /**
     * Completion callback for the export; it hides the loading overlay and does nothing if the
     * overlay is missing.
     */
    public final class LoadingAction extends Lambda implements Function0 {
        LoadingAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onComplete();
            return Unit.INSTANCE;
        }

        public final void onComplete() {
            LoadingLayout loadingLayout = (LoadingLayout) MusicPhotoEditActivity.this.findViewById(com.filter.camera.lite.R.id.loading_layout);
            if (loadingLayout == null) {
                return;
            }
            loadingLayout.hide();
        }
    }

    public final void showMessage(String text, String num) {
        // Mask 130042 leaves bits 0, 2 and 10 clear, so only the event name, text and num are
        // passed and all other arguments take defaults.
        BaseCallback.logShare$default(StringDecoder.decode(""), null, text, null, null, null, null, null, null, null, num, null, null, null, null, null, null, 130042, null);
    }

    @Override
    public void showTipDialog() {
        TipDialog dialog = new TipDialog(this);
        // Confirm navigates with Navigator.start; cancel does nothing.
        dialog.setOnConfirm(new TipDialog.Listener() {
            @Override
            public void onConfirm() {
                Navigator.start(MusicPhotoEditActivity.this, StringDecoder.decode(""));
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setTitle(R.string.anr);
        dialog.setIcon(R.drawable.a89);
        // The dialog is shown by DialogManager rather than by calling show on it.
        DialogManager.show(dialog);
    }

    // Lets checked exceptions from the player pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as is; the
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }

    /**
     * Pads only the outer edges of the list: the first child gets left spacing and the last gets
     * right spacing.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The else-if means a single-item list gets only left spacing; with three items,
            // position 0 gets left, position 2 gets right and position 1 gets none.
            if (position == 0) {
                outRect.left = this.spacing;
            } else if (parent.getAdapter() != null) {
                RecyclerView.Adapter it = parent.getAdapter();
                if (position == it.getItemCount() - 1) {
                    outRect.right = this.spacing;
                }
            }
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The marker constructor is what Companion uses; it simply delegates to the no-argument
         * one.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String sourceName) {
            Intent intent = new Intent(context, MusicPhotoEditActivity.class);
            // Stores the source name under the key that bindViews reads back.
            intent.putExtra(StringDecoder.decode(""), sourceName);
            context.startActivity(intent);
        }
    }
}
