/*
 * Runs a collage editor screen: it reads image paths and layout choices from the launching Intent,
 * decodes up to one bitmap per layout area with Glide and places them as pieces in a PuzzleView. A
 * bottom menu opens layout, background and border panels. Their changes are applied live, then
 * either committed into the saved and layout fields by the confirm button or rolled back by the
 * close button, with the panel's title text deciding which state is involved. Rotate, flip, mirror
 * and replace act at once without a panel. Saving renders the view, writes it on a background
 * thread through the PuzzleSdk callback and opens the result once SaveHelper's listener fires with
 * a stored result. After pieces are placed, MessageHandler calls back into the activity to rebuild
 * the layout thumbnails from the decoded bitmaps.
 */
package weltera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.collage.core.lib.puzzle.view.PuzzleView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collage.data.puzzle.material.background.model.BackgroundPic;
import collage.data.puzzle.result.SaveResult;
import collage.module.puzzle.account.helper.AccountHelper;
import collage.module.puzzle.feature.ImageModels;
import app.adapter.list.bind.StringDecoder;
import collage.module.puzzle.feature.editor.BitmapUtils;
import collage.module.puzzle.feature.editor.PuzzleCallback;
import collage.module.puzzle.feature.editor.PuzzleLayouts;
import collage.module.puzzle.feature.editor.PuzzleSdk;
import collage.module.puzzle.feature.editor.R;
import collage.module.puzzle.feature.editor.adapter.BackgroundColorAdapter;
import collage.module.puzzle.feature.editor.adapter.BackgroundPicAdapter;
import collage.module.puzzle.feature.editor.adapter.EditMenuAdapter;
import collage.module.puzzle.feature.editor.adapter.PuzzleLayoutAdapter;
import collage.module.puzzle.feature.editor.analytics.PuzzleTracker;
import collage.module.puzzle.feature.editor.config.RemoteConfig;
import collage.module.puzzle.feature.editor.layout.PuzzleLayout;
import collage.module.puzzle.feature.editor.layout.PuzzlePiece;
import collage.module.puzzle.feature.store.download.StoreMaterial;
import collage.module.puzzle.feature.store.download.MaterialDownloader;
import collage.module.puzzle.feature.store.listener.DownloadListener;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import collage.module.puzzle.feature.widget.save.SaveHelper;
import app.core.common.toast.Toaster;
import app.task.core.DownloadTask;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class PuzzleEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to the SDK's image picker; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int REQUEST_CODE_GALLERY = 1000;

    /**
     * Sent after pieces are placed or one is replaced; MessageHandler answers it by calling
     * onLoadBitmaps, which refreshes the layout thumbnails.
     */
    private static final int MSG_LOAD_BITMAP_COMPLETE = 119;

    /**
     * Created in onCreate on the main thread, so the messages it receives are handled there.
     */
    public MessageHandler handler;

    /**
     * Background picture committed by saveBackgroundState. restoreBgColor and applyPuzzleSettings
     * reapply it, so a picture that was previewed but not confirmed is dropped on cancel or on a
     * layout change.
     */
    public Bitmap savedBgBitmap;

    public SaveHelper saveHelper;

    /**
     * Layout type previewed in the layout panel but not yet confirmed; saveLayoutState copies it
     * into layoutType.
     */
    public int pendingLayoutType;

    /**
     * One decoded bitmap per used area, in imagePaths order, with null where a decode failed. Its
     * length is the smaller of the path count and the area count at the time setupBitmaps ran.
     */
    public Bitmap[] pieceBitmaps;

    public TextView tvBackgroundColor;

    public RecyclerView bottomEditRecycler;

    /**
     * Last value written by the corner seek bar, stored as a float; saveBorderState commits it.
     */
    public float pieceRadian;

    /**
     * Current layout, rebuilt by PuzzleLayouts from a type, imageCount and a theme whenever a
     * layout is previewed or restored.
     */
    public PuzzleLayout puzzleLayout;

    public TextView tvBackgroundPic;

    public PuzzleView puzzleView;

    public RecyclerView layoutRecycler;

    public SeekBar cornerSeekBar;

    /**
     * Background picture being previewed; saveBackgroundState clears it when a color wins.
     */
    public Bitmap backgroundBitmap;

    public SeekBar innerBorderSeekBar;

    /**
     * Read from the intent and only used as a value in the show event sent from onStart.
     */
    public String source;

    /**
     * Last value written by the outer border seek bar.
     */
    public float canvasScale;

    /**
     * Read from the intent; when true, saveAndFinish closes this screen after opening the result.
     */
    public boolean finishAfterSave;

    public SeekBar seekBar;

    /**
     * Display width in pixels. Every Glide load here decodes to at most a square with this side.
     */
    public int screenWidth;

    public RecyclerView colorRecycler;

    public EditMenuAdapter editMenuAdapter;

    /**
     * Set only after a successful background save. saveAndFinish does nothing while it is null,
     * and both saveImage and onEditButton reset it first.
     */
    public SaveResult saveResult;

    public View rlBottomAdjust;

    /**
     * Committed layout theme, used with layoutType to rebuild the layout when a preview is
     * cancelled.
     */
    public int layoutTheme;

    /**
     * Shared seek bar progress captured when an adjust mode opens; onCloseAdjust puts it back.
     */
    public int savedProgress;

    public float savedCanvasScale;

    public LinearLayout bottomEditLayout;

    public View adjustBackgroundView;

    public BackgroundColorAdapter colorAdapter;

    /**
     * Source image paths. filterExistingImages prunes it, onActivityResult swaps one entry on
     * replace, and onDestroy clears it.
     */
    public ArrayList<String> imagePaths;

    public View bottomLayout;

    public View adjustLayoutView;

    /**
     * Committed layout type, first read from the intent.
     */
    public int layoutType;

    public PuzzleLayoutAdapter layoutAdapter;

    public View adjustBorderCornerView;

    public float savedPieceRadian;

    public RecyclerView picRecycler;

    /**
     * Theme of the layout previewed but not yet confirmed.
     */
    public int pendingLayoutTheme;

    /**
     * Count of usable images: first the intent value, then the path count left after missing files
     * are pruned.
     */
    public int imageCount;

    public SeekBar outerBorderSeekBar;

    /**
     * Registered once by saveImage, unregistered in onDestroy.
     */
    public SaveHelper.SaveReceiver saveReceiver;

    public float piecePadding;

    /**
     * True while a previewed layout may differ from the committed one; restoreLayoutMode rebuilds
     * the committed layout only in that case.
     */
    public boolean pendingInit;

    public View llBottomAdjust;

    public int editMode; // 1: piece padding, 2: piece radian, 3: no adjust panel open

    public TextView titleText;

    public BackgroundPicAdapter picAdapter;

    /**
     * List copy of pieceBitmaps, used to draw thumbnails in the layout chooser.
     */
    public ArrayList<Bitmap> loadedBitmaps = new ArrayList<>();

    /**
     * Read from the intent; onCreate compares it with one decoded tag to decide whether to hide
     * the bottom edit bar.
     */
    public String editTag = "";

    /**
     * Committed background color; -1 is what saveBackgroundState stores when a picture background
     * wins.
     */
    public int savedBgColor = -1;

    /**
     * Committed index in the color list; -1 matches the adapters' setSelected(-1), meaning nothing
     * is selected.
     */
    public int savedColorIndex = -1;

    public int savedPicIndex = -1;

    /**
     * Color last picked in the color list, before confirm.
     */
    public int bgColor = -1;

    public int colorIndex = -1;

    public int picIndex = -1;

    /**
     * Committed position in the layout list, reselected on cancel.
     */
    public int layoutPosition = 1;

    public int pendingLayoutPosition = 1;

    /**
     * Committed inner padding. onCreate sets it from the view's padding after bindViews set 5, and
     * restoreBorderValues reads null as 0.
     */
    public Float savedPiecePadding = 0.0F;

    /**
     * Handed to SaveHelper.show. It runs saveAndFinish, which proceeds only once onPuzzleSaved has
     * stored a result.
     */
    public final SaveHelper.OnSaveListener saveListener = () -> saveAndFinish();

    /**
     * Asks the SDK callback to write a temporary copy of the bitmap and returns its path, or null
     * when no callback is installed. onEditButton runs it on a bolts background thread.
     */
    private static String saveTempBitmap(Bitmap bitmap) {
        PuzzleCallback callback = PuzzleSdk.Companion.getCallback();
        String s;
        if (callback == null) {
            s = null;
        } else {
            s = callback.saveTempBitmap(bitmap);
        }
        if (s == null) {
            return null;
        }
        return s;
    }

    /**
     * Writes the final image through the SDK callback and pairs the returned path with the
     * callback's name for the bitmap. It returns null when there is no callback or no path, which
     * onPuzzleSaved turns into an error toast. The name alone may be null.
     */
    private static SaveResult savePuzzleBitmap(Bitmap bitmap) {
        PuzzleCallback callback = PuzzleSdk.Companion.getCallback();
        String path;
        if (callback == null) {
            path = null;
        } else {
            path = callback.saveBitmap(bitmap);
        }
        PuzzleCallback callback1 = PuzzleSdk.Companion.getCallback();
        String name = callback1 == null ? null : callback1.getBitmapName(bitmap);
        if (path == null) {
            return null;
        }
        return new SaveResult(path, name);
    }

    /**
     * Drops paths whose files no longer exist and sets imageCount to what remains. For example,
     * four paths with one deleted file give imageCount 3. With a null list imageCount keeps its
     * intent value.
     */
    public final void filterExistingImages() {
        ArrayList<String> existing = imagePaths;
        if (existing == null) return;
        Iterator<String> iter = existing.iterator();
        while (iter.hasNext()) {
            if (!new File(iter.next()).exists()) iter.remove();
        }
        // onCreate finishes the screen when this comes out as zero.
        imageCount = existing.size();
    }

    /**
     * Opens the background panel and hides the bottom edit bar so only the panel shows, then
     * reports the click.
     */
    public final void showBackgroundPanel() {
        showBackgroundAdjust();
        LinearLayout r = bottomEditLayout;
        if (r != null) {
            r.setVisibility(View.GONE);
        }
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Shows the adjust area with the layout list and sets the title text that onImgSave and
     * onCloseAdjust read to commit or roll back layout state. Unlike showLayoutEditor, it leaves
     * the bottom edit bar and tracking alone.
     */
    public final void showLayoutPanel() {
        if (titleText != null) {
            titleText.setText(R.string.layout);
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_bottom_adjust);
        if (rl != null) {
            rl.setVisibility(View.VISIBLE);
        }
        if (adjustLayoutView != null) {
            adjustLayoutView.setVisibility(View.VISIBLE);
        }
        if (llBottomAdjust != null) {
            llBottomAdjust.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the horizontal color list; a tap previews the color at once through onColorSelected.
     */
    public final void setupColorRecycler() {
        BackgroundColorAdapter adapter = colorAdapter = new BackgroundColorAdapter(this);
        RecyclerView recycler = colorRecycler;
        if (recycler != null) {
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler.setHasFixedSize(true);
        }
        if (colorAdapter != null) {
            colorAdapter.setOnItemClickListener((color, position) -> onColorSelected(color, position));
        }
    }

    /**
     * Previews a color background and records it as pending. The picture list selection is cleared
     * so only one background source shows as selected. backgroundBitmap stays set until
     * saveBackgroundState decides which source wins.
     */
    private void onColorSelected(int color, int position) {
        PuzzleView puzzle = puzzleView;
        if (puzzle != null) {
            puzzle.setBackgroundNewColor(color);
        }
        bgColor = color;
        colorIndex = position;
        BackgroundPicAdapter adapter = picAdapter;
        if (adapter != null) {
            adapter.setSelected(-1);
        }
    }

    /**
     * Handles a tap in the background picture list. A record whose local file exists is loaded
     * straight away. Otherwise a StoreMaterial is built from the remote URL and renderer type and
     * downloaded first; both paths end in loadImageIntoPuzzle.
     */
    private void onLayoutPieceSelected(String remoteUrl, String rendererType, int position,
            BackgroundPicAdapter.PicItem item, BackgroundPic picRecord) {
        if (picRecord != null && BitmapUtils.isFileExists(picRecord.getLocalPath())) {
            loadImageIntoPuzzle(picRecord.getLocalPath(), position);
            return;
        }
        StoreMaterial data = new StoreMaterial(
                remoteUrl, 100000, "", "", "", "",
                "",
                rendererType,
                0, "", 0, 0, 0, "", false, false, null, null, 245760, null);
        fetchEditRenderer(data, position, item);
    }

    /**
     * Downloads the material through MaterialDownloader and reports progress on the tapped item.
     * On completion the material is marked downloaded with its file path, and that file becomes
     * the background preview.
     */
    public final void fetchEditRenderer(
            StoreMaterial shared,
            int position,
            BackgroundPicAdapter.PicItem item) {
        new MaterialDownloader()
                .download(this, shared, StringDecoder.decode(""), new DownloadListener() {

                    @Override
                    public void onProgress(int i) {
                        // The adapter may be null if the list was never set up, hence the check in
                        // each callback.
                        BackgroundPicAdapter adapter = picAdapter;
                        if (adapter != null) {
                            adapter.setProgress(item, i);
                        }
                    }

                    @Override
                    public void onFailed(DownloadTask task) {
                        // A failure shows a toast and redraws the whole list, which drops the
                        // progress drawn on the item.
                        Toaster.show(PuzzleEditActivity.this, R.string.store_download_fail);
                        RecyclerView.Adapter adapter = picAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted(DownloadTask task) {
                        String path = task.getTargetFilePath();
                        // The material object records the file so later code holding it can find
                        // the download.
                        shared.setDownloaded(true);
                        shared.setPath(path);
                        loadImageIntoPuzzle(path, position);
                    }

                    @Override
                    public void onStarted(DownloadTask task) {
                        BackgroundPicAdapter adapter = picAdapter;
                        if (adapter != null) {
                            adapter.setProgress(item, 0);
                        }
                    }
                });
    }

    /**
     * Decodes a background picture and applies it as a preview. It returns early once the activity
     * is finishing or destroyed, since Glide will not start a load for a destroyed activity. The
     * decode is capped at screenWidth square in RGB_565, so a 1080-pixel screen gives at most 1080
     * x 1080 x 2 bytes, about 2.3 MB.
     */
    public final void loadImageIntoPuzzle(String filePath, int lastLoadedPosition) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Glide.with(this)
                .asBitmap()
                .load(ImageModels.fromPath(filePath))
                .override(screenWidth, screenWidth)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Selecting the picture and clearing the color list below keep the two
                        // background sources exclusive in the lists.
                        BackgroundPicAdapter adapter = picAdapter;
                        if (adapter != null) {
                            adapter.setSelected(lastLoadedPosition);
                        }
                        PuzzleView puzzle = puzzleView;
                        if (puzzle != null) {
                            puzzle.setBackgroundNewBitmap(bitmap);
                        }
                        backgroundBitmap = bitmap;
                        // picIndex is the pending picture choice that saveBackgroundState later
                        // commits.
                        picIndex = lastLoadedPosition;
                        BackgroundColorAdapter colorAdp = colorAdapter;
                        if (colorAdp != null) {
                            colorAdp.setSelected(-1);
                        }
                    }

                    // A cleared or failed load leaves the current background and the list
                    // selection as they were.
                    @Override
                    public void onLoadCleared(Drawable drawable) { }

                    @Override
                    public void onLoadFailed(Drawable drawable) { }
                });
    }

    /**
     * Wires the three border panel seek bars. Each writes its progress into a field and applies it
     * to the view live; saveBorderState commits those fields.
     */
    public final void setupSeekBars() {
        if (outerBorderSeekBar != null) {
            outerBorderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The integer progress is stored as a float because the view setters and the
                    // saved fields use floats.
                    canvasScale = progress;
                    PuzzleView puzzle = puzzleView;
                    if (puzzle != null) {
                        puzzle.setCanvasScale(canvasScale);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        if (innerBorderSeekBar != null) {
            innerBorderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    piecePadding = progress;
                    PuzzleView puzzle = puzzleView;
                    if (puzzle != null) {
                        puzzle.setPiecePadding(piecePadding);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        if (cornerSeekBar != null) {
            cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    pieceRadian = progress;
                    PuzzleView puzzle = puzzleView;
                    if (puzzle != null) {
                        puzzle.setPieceRadian(pieceRadian);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Closes every adjust panel that is open and brings back the bottom edit bar. Both confirm and
     * cancel end here.
     */
    public final void hideAllBottomViews() {
        if (adjustLayoutView != null && adjustLayoutView.getVisibility() == View.VISIBLE) {
            adjustLayoutView.setVisibility(View.GONE);
        }
        if (adjustBackgroundView != null && adjustBackgroundView.getVisibility() == View.VISIBLE) {
            adjustBackgroundView.setVisibility(View.GONE);
        }
        if (adjustBorderCornerView != null && adjustBorderCornerView.getVisibility() == View.VISIBLE) {
            adjustBorderCornerView.setVisibility(View.GONE);
        }
        if (rlBottomAdjust != null) {
            rlBottomAdjust.setVisibility(View.GONE);
        }
        if (bottomEditLayout != null) {
            bottomEditLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancel button of an adjust panel. It resets the shared seek bar, leaves adjust mode and
     * rolls back the state of the panel named by the title. The title still holds the panel name
     * here because hiding views does not change its text.
     */
    public final void onCloseAdjust() {
        if (seekBar != null) {
            seekBar.setProgress(savedProgress);
        }
        editMode = 3;
        hideAllBottomViews();
        CharSequence title = titleText != null ? titleText.getText() : null;
        if (Intrinsics.areEqual(title, getResources().getString(R.string.background))) {
            restoreBgColor();
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.border))) {
            restoreBorderValues();
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.layout))) {
            restoreLayoutMode();
        }
        trackAdjust(false);
    }

    /**
     * Switches the background panel to its color tab, showing the color list and marking the tab
     * label as selected.
     */
    public final void showColorPanel() {
        if (colorRecycler != null) {
            colorRecycler.setVisibility(View.VISIBLE);
        }
        if (picRecycler != null) {
            picRecycler.setVisibility(View.GONE);
        }
        if (tvBackgroundColor != null) {
            tvBackgroundColor.setTextColor(ContextCompat.getColor(this, R.color.common_normal_text_color));
        }
        if (tvBackgroundPic != null) {
            tvBackgroundPic.setTextColor(ContextCompat.getColor(this, R.color.common_normal_text_color_unselected));
        }
    }

    /**
     * Switches the background panel to its picture tab, the reverse of showColorPanel.
     */
    public final void showPicBackground() {
        if (colorRecycler != null) {
            colorRecycler.setVisibility(View.GONE);
        }
        if (picRecycler != null) {
            picRecycler.setVisibility(View.VISIBLE);
        }
        if (tvBackgroundColor != null) {
            tvBackgroundColor.setTextColor(ContextCompat.getColor(this, R.color.common_normal_text_color_unselected));
        }
        if (tvBackgroundPic != null) {
            tvBackgroundPic.setTextColor(ContextCompat.getColor(this, R.color.common_normal_text_color));
        }
    }

    /**
     * Commits the background on confirm. A selected color, or a missing color adapter (read as
     * null), wins over a picture, so the picture and its index are dropped. When no color is
     * selected but a picture is, the color is dropped instead. For example, color index 3 selected
     * after a picture was previewed gives savedBgBitmap null and savedPicIndex -1. The remaining
     * values are then copied into the saved fields.
     */
    public final void saveBackgroundState() {
        savedColorIndex = colorIndex;
        savedPicIndex = picIndex;
        Integer selectedColor = colorAdapter == null ? null : colorAdapter.getSelected();
        if (selectedColor == null || selectedColor.intValue() != -1) {
            backgroundBitmap = null;
            savedPicIndex = -1;
            if (picAdapter != null) {
                picAdapter.setSelected(-1);
            }
        } else {
            Integer selectedPic = picAdapter == null ? null : picAdapter.getSelected();
            if (selectedPic == null || selectedPic.intValue() != -1) {
                bgColor = -1;
                savedColorIndex = -1;
                if (colorAdapter != null) {
                    colorAdapter.setSelected(-1);
                }
            }
        }
        savedBgColor = bgColor;
        savedBgBitmap = backgroundBitmap;
    }

    /**
     * Rolls the background back to the last committed color and picture and reselects both lists
     * to match.
     */
    public final void restoreBgColor() {
        if (puzzleView != null) {
            puzzleView.setBackgroundNewColor(savedBgColor);
        }
        if (puzzleView != null) {
            puzzleView.setBackgroundNewBitmap(savedBgBitmap);
        }
        if (colorAdapter != null) {
            colorAdapter.setSelected(savedColorIndex);
        }
        if (picAdapter != null) {
            picAdapter.setSelected(savedPicIndex);
        }
    }

    /**
     * Opens the border panel. The seek bars take the view's current outer scale and padding,
     * truncated to int, and their maximums from integer resources.
     */
    public final void showBorderAdjust() {
        if (titleText != null) {
            titleText.setText(R.string.border);
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_bottom_adjust);
        if (rl != null) {
            rl.setVisibility(View.VISIBLE);
        }
        if (adjustBorderCornerView != null) {
            adjustBorderCornerView.setVisibility(View.VISIBLE);
        }
        if (llBottomAdjust != null) {
            llBottomAdjust.setVisibility(View.GONE);
        }
        if (outerBorderSeekBar != null) {
            outerBorderSeekBar.setProgress(puzzleView == null ? 0 : (int) puzzleView.getCanvasScale());
        }
        if (outerBorderSeekBar != null) {
            outerBorderSeekBar.setMax(getResources().getInteger(R.integer.max_outer_border));
        }
        if (innerBorderSeekBar != null) {
            innerBorderSeekBar.setProgress(puzzleView == null ? 0 : (int) puzzleView.getPiecePadding());
        }
        if (innerBorderSeekBar != null) {
            innerBorderSeekBar.setMax(getResources().getInteger(R.integer.max_inner_border));
        }
    }

    /**
     * Cancel for the border panel: puts the committed outer scale, padding and corner back on the
     * view. The seek bars are reloaded from the view the next time the panel opens.
     */
    public final void restoreBorderValues() {
        if (puzzleView != null) {
            puzzleView.setCanvasScale(savedCanvasScale);
        }
        if (puzzleView != null) {
            puzzleView.setPiecePadding(savedPiecePadding == null ? 0F : savedPiecePadding);
        }
        if (puzzleView != null) {
            puzzleView.setPieceRadian(savedPieceRadian);
        }
    }

    /**
     * Confirm for the border panel: the last values written by the three seek bars become the
     * committed ones.
     */
    public final void saveBorderState() {
        savedCanvasScale = canvasScale;
        savedPiecePadding = piecePadding;
        savedPieceRadian = pieceRadian;
    }

    /**
     * Calls rotate(90) on the view for each tap. No panel opens, so editMode stays at 3.
     */
    public final void showWarpPanel() {
        if (puzzleView != null) {
            puzzleView.rotate(90.0F);
        }
        editMode = 3;
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Commits the previewed layout so that a later cancel keeps it.
     */
    public final void saveLayoutState() {
        layoutTheme = pendingLayoutTheme;
        layoutType = pendingLayoutType;
        layoutPosition = pendingLayoutPosition;
    }

    /**
     * Layout counterpart of showBackgroundPanel: it opens the panel, hides the edit bar and
     * reports the click.
     */
    public final void showLayoutEditor() {
        showLayoutPanel();
        LinearLayout r = bottomEditLayout;
        if (r != null) {
            r.setVisibility(View.GONE);
        }
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Cancel for the layout panel. When a layout was previewed, the committed type and theme are
     * rebuilt and reapplied, which re-adds the pieces. The list selection goes back to the
     * committed position in every case, and the pending flag is cleared.
     */
    public final void restoreLayoutMode() {
        if (pendingInit) {
            puzzleLayout = PuzzleLayouts.getPuzzleLayout(layoutType, imageCount, layoutTheme);
            applyPuzzleSettings();
        }
        if (layoutAdapter != null) {
            layoutAdapter.setSelected(layoutPosition);
        }
        pendingInit = false;
    }

    public final void setPendingInit(boolean pending) {
        pendingInit = pending;
    }

    /**
     * Border counterpart of showBackgroundPanel.
     */
    public final void showBorderPanel() {
        showBorderAdjust();
        LinearLayout r = bottomEditLayout;
        if (r != null) {
            r.setVisibility(View.GONE);
        }
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Shows the adjust area with the background panel and sets the title that confirm and cancel
     * use to pick background state.
     */
    public final void showBackgroundAdjust() {
        if (titleText != null) {
            titleText.setText(R.string.background);
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_bottom_adjust);
        if (rl != null) {
            rl.setVisibility(View.VISIBLE);
        }
        if (adjustBackgroundView != null) {
            adjustBackgroundView.setVisibility(View.VISIBLE);
        }
        if (llBottomAdjust != null) {
            llBottomAdjust.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bottom menu of edit tools. The adapter gets the image count, and each tap comes
     * back as a tab name.
     */
    public final void setupBottomRecycler() {
        bottomEditRecycler = (RecyclerView) findViewById(R.id.rcv_bottom_edit);
        if (bottomEditRecycler != null) {
            bottomEditRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }
        editMenuAdapter = new EditMenuAdapter(this, imagePaths != null ? imagePaths.size() : 0);
        if (bottomEditRecycler != null) {
            bottomEditRecycler.setAdapter(editMenuAdapter);
        }
        if (editMenuAdapter != null) {
            editMenuAdapter.setOnItemClickListener(tabName -> onBottomTabSelected(tabName));
        }
    }

    /**
     * Dispatches by comparing the tab name with string resources, so names from EditMenuAdapter
     * must match these resources exactly. A name that matches none does nothing.
     */
    private void onBottomTabSelected(String tabName) {
        if (Intrinsics.areEqual(tabName, getResources().getString(R.string.layout))) {
            showLayoutEditor();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.background))) {
            showBackgroundPanel();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.warp_twirl))) {
            showWarpPanel();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.mirror))) {
            showMirrorPanel();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.flip))) {
            showFlipPanel();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.border))) {
            showBorderPanel();
        } else if (Intrinsics.areEqual(tabName, getResources().getString(R.string.replace))) {
            showReplacePanel();
        }
    }

    /**
     * A new image is requested only when there are two or more images, the same limit
     * onActivityResult checks before it updates paths.
     */
    public final void showReplacePanel() {
        int count = imagePaths != null ? imagePaths.size() : 0;
        if (count > 1) {
            pickImage();
        }
        editMode = 3;
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * The SDK callback opens the picker, and its result returns to onActivityResult with
     * REQUEST_CODE_GALLERY.
     */
    public final void pickImage() {
        PuzzleCallback callback = PuzzleSdk.Companion.getCallback();
        if (callback != null) {
            callback.pickImage(this, REQUEST_CODE_GALLERY);
        }
    }

    /**
     * Calls flip() on the view; no panel opens.
     */
    public final void showFlipPanel() {
        if (puzzleView != null) {
            puzzleView.flip();
        }
        editMode = 3;
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Calls mirror() on the view; no panel opens.
     */
    public final void showMirrorPanel() {
        if (puzzleView != null) {
            puzzleView.mirror();
        }
        editMode = 3;
        trackClick(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Builds the layout chooser. Selecting or reselecting an entry previews it at once. The
     * pending fields record it, pendingInit is set so cancel can undo it, and the layout is
     * rebuilt for imageCount from type and theme instead of being taken from the adapter's layout
     * argument.
     */
    public final void setupTemplateRecycler() {
        PuzzleLayoutAdapter adapter = layoutAdapter = new PuzzleLayoutAdapter();
        RecyclerView recycler = layoutRecycler;
        if (recycler != null) {
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler.setHasFixedSize(true);
        }
        if (layoutAdapter != null) {
            layoutAdapter.setOnItemClickListener(new PuzzleLayoutAdapter.OnItemClickListener() {
                @Override
                public void onSelected(PuzzleLayout layout, int theme, int type, int position) {
                    pendingLayoutTheme = theme;
                    pendingLayoutType = type;
                    setPendingInit(true);
                    puzzleLayout = PuzzleLayouts.getPuzzleLayout(type, imageCount, theme);
                    applyPuzzleSettings();
                    pendingLayoutPosition = position;
                }

                @Override
                public void onReselected(PuzzleLayout layout, int theme, int type, int position) {
                    pendingLayoutTheme = theme;
                    pendingLayoutType = type;
                    setPendingInit(true);
                    puzzleLayout = PuzzleLayouts.getPuzzleLayout(type, imageCount, theme);
                    applyPuzzleSettings();
                    pendingLayoutPosition = position;
                }
            });
        }
    }

    /**
     * Taps in the picture list go to onLayoutPieceSelected through a method reference.
     */
    public final void setupPicRecycler() {
        BackgroundPicAdapter adapter = picAdapter = new BackgroundPicAdapter(this);
        RecyclerView recycler = picRecycler;
        if (recycler != null) {
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler.setHasFixedSize(true);
        }
        if (picAdapter != null) {
            picAdapter.setOnItemClickListener(this::onLayoutPieceSelected);
        }
    }

    /**
     * Applies the current puzzleLayout to the view. It carries over the view's own padding and
     * background color and reapplies the last committed background picture. restoreLayout is
     * posted so the pieces are added after the current main-thread work ends.
     */
    public final void applyPuzzleSettings() {
        PuzzleView puzzle = puzzleView;
        if (puzzle != null) {
            puzzle.setPiecePadding(puzzle == null ? 0F : puzzle.getPiecePadding());
            puzzle.setPuzzleLayout(puzzleLayout);
            PuzzleView current = puzzleView;
            puzzle.setBackgroundNewColor(current == null ? 0 : current.getBackgroundNewColor());
            puzzle.setBackgroundNewBitmap(savedBgBitmap);
            puzzle.setTouchEnable(true);
            puzzle.setNeedDrawLine(false);
            puzzle.setNeedDrawOuterLine(false);
            puzzle.setAnimateDuration(300);
            // Editing tools are enabled only while a piece is selected.
            puzzle.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
                @Override
                public void onPieceSelected(PuzzlePiece piece, int index) {
                    setEditable(true);
                }

                @Override
                public void onPieceUnselected() {
                    setEditable(false);
                }
            });
        }
        if (puzzleView != null) {
            puzzleView.post(() -> restoreLayout());
        }
    }

    /**
     * MessageHandler calls this after pieces are placed. pieceBitmaps must be set by then,
     * otherwise it throws NullPointerException. The thumbnail refresh is posted to the layout list
     * so it runs on a later turn of the main loop.
     */
    public final void onLoadBitmaps() {
        Bitmap[] bitmaps = pieceBitmaps;
        List<Bitmap> list;
        if (bitmaps == null) {
            list = null;
        } else {
            list = ArraysKt.toMutableList(bitmaps);
        }
        if (list == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        loadedBitmaps = (ArrayList<Bitmap>) list;
        if (layoutRecycler != null) {
            layoutRecycler.post(() -> updateTemplateAdapter());
        }
    }

    /**
     * Forwards the state to the tool menu, which decides how tools appear when no piece is
     * selected.
     */
    public final void setEditable(boolean editable) {
        if (editMenuAdapter != null) {
            editMenuAdapter.setEditable(editable);
        }
    }

    /**
     * Thumbnails offer layouts for loadedBitmaps.size() images, which can be fewer than imagePaths
     * when the first layout had fewer areas.
     */
    private void updateTemplateAdapter() {
        if (layoutAdapter != null) {
            layoutAdapter.refreshData(PuzzleLayouts.getLayouts(loadedBitmaps.size()), loadedBitmaps);
        }
    }

    /**
     * Adds pieces for the current layout. expected is the smaller of the path count and the area
     * count, and zero means there is nothing to place. With fewer images than areas the bitmaps
     * are reused in turn, so 2 images in a 4-area layout add bitmaps 0, 1, 0, 1. Otherwise the
     * whole array is added. Piece 0 is then selected, and the handler message refreshes the
     * thumbnails.
     */
    public final void restoreLayout() {
        int expected;
        int have = imagePaths == null ? 0 : imagePaths.size();
        if (have > (puzzleLayout == null ? 0 : puzzleLayout.getAreaCount())) {
            expected = puzzleLayout != null ? puzzleLayout.getAreaCount() : 0;
        } else {
            expected = imagePaths != null ? imagePaths.size() : 0;
        }
        if (expected == 0) {
            return;
        }
        PuzzleView puzzle = puzzleView;
        if (puzzle != null) {
            int target = puzzleLayout == null ? 0 : puzzleLayout.getAreaCount();
            int count = imagePaths == null ? 0 : imagePaths.size();
            if (count < target) {
                // RangesKt.until(0, target) yields 0 up to target minus 1.
                IntIterator iterator = RangesKt.until(0, target).iterator();
                while (iterator.hasNext()) {
                    int i = iterator.nextInt();
                    puzzle.addPiece(pieceBitmaps == null ? null : pieceBitmaps[i % expected]);
                }
                puzzle.setBackgroundResource(R.color.puzzle_view_bg);
            } else {
                puzzle.addPieces(pieceBitmaps != null ? ArraysKt.toMutableList(pieceBitmaps) : null);
                puzzle.setBackgroundResource(R.color.puzzle_view_bg);
            }
            puzzle.setSelected(0);
            if (handler != null) {
                handler.sendEmptyMessage(MSG_LOAD_BITMAP_COMPLETE);
            }
        }
    }

    /**
     * Finds the views, wires click handlers, builds the bottom menu and gives the view its
     * starting padding of 5 and its touch and drawing options. It must run after onCreate sets
     * puzzleLayout and before the recycler setup methods, which use the views found here.
     */
    public final void bindViews() {
        puzzleView = (PuzzleView) findViewById(R.id.puzzle_view);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        rlBottomAdjust = findViewById(R.id.rl_bottom_adjust);
        llBottomAdjust = findViewById(R.id.ll_bottom_adjust);
        adjustLayoutView = findViewById(R.id.ll_bottom_adjust_layout);
        adjustBackgroundView = findViewById(R.id.ll_bottom_adjust_background);
        adjustBorderCornerView = findViewById(R.id.ll_bottom_adjust_border_corner);
        outerBorderSeekBar = (SeekBar) findViewById(R.id.seek_bar_outer_border);
        innerBorderSeekBar = (SeekBar) findViewById(R.id.seek_bar_inner_border);
        cornerSeekBar = (SeekBar) findViewById(R.id.seek_bar_corner);
        bottomLayout = findViewById(R.id.bottom_layout);
        titleText = (TextView) findViewById(R.id.tv_txt);
        layoutRecycler = (RecyclerView) findViewById(R.id.rcv_layout);
        colorRecycler = (RecyclerView) findViewById(R.id.rcv_background_color);
        picRecycler = (RecyclerView) findViewById(R.id.rcv_background_pic);
        tvBackgroundColor = (TextView) findViewById(R.id.tv_background_color);
        tvBackgroundPic = (TextView) findViewById(R.id.tv_background_pic);
        bottomEditLayout = (LinearLayout) findViewById(R.id.ll_bottom_edit);
        if (tvBackgroundColor != null) {
            tvBackgroundColor.setOnClickListener(this);
        }
        if (tvBackgroundPic != null) {
            tvBackgroundPic.setOnClickListener(this);
        }
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.img_save).setOnClickListener(this);
        findViewById(R.id.edit_button).setOnClickListener(this);
        setupBottomRecycler();
        if (puzzleView != null) {
            puzzleView.setPiecePadding(5F);
            puzzleView.setPuzzleLayout(puzzleLayout);
            puzzleView.setTouchEnable(true);
            puzzleView.setNeedDrawLine(false);
            puzzleView.setNeedDrawOuterLine(false);
            puzzleView.setAnimateDuration(300);
            puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
                @Override
                public void onPieceSelected(PuzzlePiece piece, int index) {
                    setEditable(true);
                }

                @Override
                public void onPieceUnselected() {
                    setEditable(false);
                }
            });
        }
        ((TextView) findViewById(R.id.save_button)).setOnClickListener(this);
        editMode = 3;
        if (seekBar != null) {
            // The shared seek bar drives padding in mode 1 and corner in mode 2; in mode 3 its
            // moves are ignored.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    switch (editMode) {
                        case 1:
                            if (puzzleView != null) {
                                puzzleView.setPiecePadding(progress);
                            }
                            break;
                        case 2:
                            if (puzzleView != null) {
                                puzzleView.setPieceRadian(progress);
                            }
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        setupSeekBars();
        updateTitleVisibility();
        // Tools start disabled until a piece is selected.
        setEditable(false);
    }

    /**
     * Mode 3 shows the tool list and the title bar. Any other mode shows the shared adjust bar,
     * hides the title bar while keeping its space, and remembers the seek bar progress for
     * onCloseAdjust.
     */
    public final void updateTitleVisibility() {
        if (editMode == 3) {
            if (bottomEditRecycler != null) {
                bottomEditRecycler.setVisibility(View.VISIBLE);
            }
            if (llBottomAdjust != null) {
                llBottomAdjust.setVisibility(View.GONE);
            }
            ((LinearLayout) findViewById(R.id.title_group)).setVisibility(View.VISIBLE);
        } else {
            if (bottomEditRecycler != null) {
                bottomEditRecycler.setVisibility(View.GONE);
            }
            if (llBottomAdjust != null) {
                llBottomAdjust.setVisibility(View.VISIBLE);
            }
            ((LinearLayout) findViewById(R.id.title_group)).setVisibility(View.INVISIBLE);
            savedProgress = seekBar != null ? seekBar.getProgress() : 0;
        }
    }

    /**
     * Sends a click event with only text and id filled in, when a tracker is installed.
     */
    public final void trackClick(String text, String id) {
        PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
        if (tracker != null) {
            tracker.trackClick(text, null, null, null, null, id);
        }
    }

    /**
     * Starts one Glide decode per used image, for the smaller of the path count and the layout's
     * area count. For example, 5 paths with a 3-area layout load the first 3. Each result goes
     * into its own slot, so the order follows imagePaths whatever order the decodes finish in. The
     * shared counter can be bumped without locking because Glide delivers target callbacks on the
     * main thread.
     */
    public final void setupBitmaps() {
        int val = imagePaths == null ? 0 : imagePaths.size();
        int target;
        if (val > (puzzleLayout == null ? 0 : puzzleLayout.getAreaCount())) {
            target = puzzleLayout != null ? puzzleLayout.getAreaCount() : 0;
        } else {
            target = imagePaths != null ? imagePaths.size() : 0;
        }
        if (target == 0) return;

        final Bitmap[] result = new Bitmap[target];
        final int total = target;
        // Ref.IntRef holds a counter the anonymous targets can change, since captured locals must
        // be effectively final.
        final Ref.IntRef loadedCount = new Ref.IntRef();

        for (int i = 0; i < target; i++) {
            final int index = i;
            Glide.with(this)
                    .asBitmap()
                    .load(imagePaths == null ? null : imagePaths.get(index))
                    .override(screenWidth, screenWidth)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            result[index] = bitmap;
                            loadedCount.element++;
                            // Once every piece is decoded (or has failed to), hand the set to the puzzle view.
                            if (loadedCount.element == total) {
                                pieceBitmaps = result;
                                restoreLayout();
                            }
                        }

                        // A picture that fails to decode counts too, its piece left empty.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            onResourceReady(null, null);
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) { }
                    });
        }
    }

    /**
     * Runs when SaveHelper fires saveListener. Without a stored saveResult it returns. Otherwise
     * it opens the result screen with the layout id or an empty string, the count, the path or an
     * empty string, and the name, then finishes when the intent asked for it.
     */
    public final void saveAndFinish() {
        if (saveResult == null) return;
        PuzzleCallback callback = PuzzleSdk.Companion.getCallback();
        if (callback != null) {
            String layoutId = puzzleLayout == null ? null : puzzleLayout.getId();
            int count = imageCount;
            String path = saveResult == null ? null : saveResult.getPath();
            String name = saveResult == null ? null : saveResult.getName();
            callback.openResult(this, layoutId != null ? layoutId : "",
                    count, path == null ? "" : path, name, StringDecoder.decode(""));
        }
        if (finishAfterSave) finish();
    }

    /**
     * Confirm button for adjust panels: it commits the state of the panel named by the title,
     * closes the panels and reports the confirmation.
     */
    public final void onImgSave() {
        editMode = 3;
        if (rlBottomAdjust != null) {
            rlBottomAdjust.setVisibility(View.GONE);
        }
        CharSequence title = titleText != null ? titleText.getText() : null;
        if (Intrinsics.areEqual(title, getResources().getString(R.string.background))) {
            saveBackgroundState();
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.border))) {
            saveBorderState();
        } else if (Intrinsics.areEqual(title, getResources().getString(R.string.layout))) {
            saveLayoutState();
        }
        hideAllBottomViews();
        trackAdjust(true);
    }

    /**
     * Sends one of six events chosen by panel title and by confirm or cancel. Any other title
     * sends none.
     */
    public final void trackAdjust(boolean confirmed) {
        CharSequence title = titleText != null ? titleText.getText() : null;
        if (Intrinsics.areEqual(title, getString(R.string.background))) {
            if (confirmed) {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            } else {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            }
        } else if (Intrinsics.areEqual(title, getString(R.string.border))) {
            if (confirmed) {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            } else {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            }
        } else if (Intrinsics.areEqual(title, getString(R.string.layout))) {
            if (confirmed) {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            } else {
                PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
                if (tracker != null) {
                    tracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Save button. It clears the earlier result, registers the receiver once and shows
     * SaveHelper's progress with a render of the view, then reports the save.
     */
    public final void saveImage() {
        saveResult = null;
        String savingMsg = getResources().getString(R.string.saving_photo);
        if (saveReceiver == null) {
            SaveHelper helper = saveHelper;
            SaveHelper.SaveReceiver receiver = helper == null ? null : helper.createReceiver();
            saveReceiver = receiver;
            if (saveHelper != null) {
                saveHelper.registerReceiver(this, receiver);
            }
        }
        if (saveHelper != null) {
            saveHelper.show(this, savingMsg, BitmapUtils.createBitmap(puzzleView), 52, saveListener);
        }
        PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
        if (tracker != null) {
            String tmplName = StringDecoder.decode("");
            String bmpSrc = StringDecoder.decode("");
            String dim = String.valueOf(imageCount);
            String session = puzzleLayout != null ? puzzleLayout.getId() : null;
            tracker.trackSave(tmplName, bmpSrc, "", "", dim, session != null ? session : "");
        }
        // A second render is written on a bolts background thread; the continuation runs on the UI
        // thread so it can touch views and fields.
        Bitmap bitmap = BitmapUtils.createBitmap(puzzleView);
        Task.callInBackground(() -> savePuzzleBitmap(bitmap))
                .continueWith(task -> onPuzzleSaved(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * On success it stores the result and marks SaveHelper finished, which lets saveAndFinish
     * proceed. A fault or a null result shows an error toast instead. Unit is returned to satisfy
     * the continuation's type.
     */
    private Unit onPuzzleSaved(Task<SaveResult> task) {
        SaveResult result = task == null ? null : task.getResult();
        if (!task.isFaulted() && result != null) {
            saveResult = result;
            if (saveHelper != null) {
                saveHelper.setSaveFinished(true);
            }
            return Unit.INSTANCE;
        }
        Toaster.show(this, R.string.save_error_try_again);
        return Unit.INSTANCE;
    }

    /**
     * Edit button: reports the action, writes a temporary render in the background and hands its
     * path to the SDK's editor.
     */
    public final void onEditButton() {
        saveResult = null;
        PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
        if (tracker != null) {
            String tmplName = StringDecoder.decode("");
            String bmpSrc = StringDecoder.decode("");
            String dim = String.valueOf(imageCount);
            String sess = puzzleLayout != null ? puzzleLayout.getId() : null;
            tracker.trackSave(tmplName, bmpSrc, "", "", dim, sess != null ? sess : "");
        }
        Bitmap bitmap = BitmapUtils.createBitmap(puzzleView);
        Task.callInBackground(() -> saveTempBitmap(bitmap))
                .continueWith(task -> onTempBitmapSaved(task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Opens the SDK editor with the temporary path on success; a fault or null path shows the same
     * error toast as saving.
     */
    private Unit onTempBitmapSaved(Task<String> task) {
        String path = task == null ? null : task.getResult();
        if (!task.isFaulted() && path != null) {
            PuzzleCallback callback = PuzzleSdk.Companion.getCallback();
            if (callback != null) {
                String layoutId = puzzleLayout != null ? puzzleLayout.getId() : null;
                callback.openEditor(this, layoutId == null ? "" : layoutId,
                        imageCount, path, StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }
        Toaster.show(this, R.string.save_error_try_again);
        return Unit.INSTANCE;
    }

    /**
     * The order matters here. Missing files are pruned before imageCount is checked, the layout is
     * built before bindViews hands it to the view, the recyclers are set up after bindViews has
     * found them, and the bitmap decode is posted so it starts after this setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        source = getIntent().getStringExtra(StringDecoder.decode(""));
        layoutType = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        imageCount = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        finishAfterSave = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        layoutTheme = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        editTag = stringExtra == null ? "" : stringExtra;
        imagePaths = getIntent().getStringArrayListExtra(StringDecoder.decode(""));
        saveHelper = new SaveHelper();
        filterExistingImages();
        int count = imageCount;
        // With no usable image the screen closes at once and shows a toast asking for photos.
        if (count == 0) {
            finish();
            Toaster.show(this, R.string.select_1_9_photos);
            return;
        }
        puzzleLayout = PuzzleLayouts.getPuzzleLayout(layoutType, count, layoutTheme);
        handler = new MessageHandler(this);
        bindViews();
        setupTemplateRecycler();
        setupColorRecycler();
        setupPicRecycler();
        if (Intrinsics.areEqual(StringDecoder.decode(""), editTag)) {
            if (bottomEditLayout != null) {
                bottomEditLayout.setVisibility(View.GONE);
            }
        }
        // A remote state of 0 hides the picture tab and its list, leaving only colors.
        if (RemoteConfig.getInstance().getBackgroundPicState() == 0) {
            if (tvBackgroundPic != null) {
                tvBackgroundPic.setVisibility(View.GONE);
            }
            if (picRecycler != null) {
                picRecycler.setVisibility(View.GONE);
            }
        }
        if (puzzleView != null) {
            puzzleView.post(() -> setupBitmaps());
        }
        PuzzleView puzzle = puzzleView;
        // Read after bindViews set the padding, so cancelling the border panel before any confirm
        // returns to that value.
        savedPiecePadding = puzzle == null ? null : Float.valueOf(puzzle.getPiecePadding());
        SaveHelper.preload(this, 52);
    }

    /**
     * Handles the picker result for REQUEST_CODE_GALLERY only and decodes the chosen uri at the
     * same size and format as the other loads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_GALLERY) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .override(screenWidth, screenWidth)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (puzzleView != null) {
                            // The view shows the new picture first. The path list and bitmap array
                            // are updated only when a file path can be found for the uri and there
                            // are at least two images.
                            puzzleView.replace(bitmap, "");
                        }
                        Integer position = puzzleView == null ? null : puzzleView.getHandlingPiecePosition();

                        String path = BitmapUtils.getPathFromUri(PuzzleEditActivity.this, uri);
                        // A null handling position falls back to piece 0.
                        int idx = position == null ? 0 : position;
                        if (path == null) {
                            return;
                        }
                        int total = imagePaths == null ? 0 : imagePaths.size();
                        if (total <= 1) {
                            return;
                        }
                        // Removing and re-adding at the same index swaps the path in place,
                        // keeping the list aligned with the pieces.
                        if (idx >= 0 && idx < imagePaths.size()) {
                            if (imagePaths != null) {
                                imagePaths.remove(idx);
                            }
                            if (imagePaths != null) {
                                imagePaths.add(idx, path);
                            }
                            if (pieceBitmaps != null) {
                                pieceBitmaps[idx] = bitmap;
                            }
                            // Refreshes thumbnails so the layout chooser shows the new picture.
                            if (handler != null) {
                                handler.sendEmptyMessage(MSG_LOAD_BITMAP_COMPLETE);
                            }
                        }
                    }
                });
    }

    /**
     * After every click the tool bar and title visibility are recomputed from editMode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_button) {
            onEditButton();
        } else if (id == R.id.save_button) {
            // The save proceeds only when ClickGuard.isClick() returns true.
            if (!ClickGuard.isClick()) return;
            saveImage();
        } else if (id == R.id.img_save) {
            onImgSave();
        } else if (id == R.id.img_close) {
            onCloseAdjust();
        } else if (id == R.id.tv_background_color) {
            showColorPanel();
        } else if (id == R.id.tv_background_pic) {
            showPicBackground();
        }
        updateTitleVisibility();
    }

    /**
     * Back leaves the screen only in mode 3; in any other mode it first returns to mode 3.
     */
    @Override
    public void onBackPressed() {
        if (editMode == 3) {
            PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
            if (tracker != null) {
                tracker.trackBack(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            super.onBackPressed();
        } else {
            editMode = 3;
            updateTitleVisibility();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells SaveHelper the screen is in the foreground again.
        if (saveHelper != null) {
            saveHelper.setResumed(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PuzzleTracker tracker = PuzzleSdk.Companion.getTracker();
        if (tracker != null) {
            String slot = StringDecoder.decode("");
            String key = source != null ? source : "";
            Integer count = imagePaths == null ? null : imagePaths.size();
            // When there is no path list, a decoded fallback goes in place of the image count.
            String dim = count == null ? StringDecoder.decode("") : count.toString();
            String userState = AccountHelper.getInstance(getApplicationContext()).getUserState();
            String applyId = puzzleLayout != null ? puzzleLayout.getId() : null;
            tracker.trackShow(slot, key, dim, "", 0, userState, applyId != null ? applyId : "");
        }
    }

    /**
     * Clears the lists, unregisters and releases SaveHelper, and nulls saveReceiver so saveImage
     * would register again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagePaths != null) {
            imagePaths.clear();
        }
        loadedBitmaps.clear();
        if (saveHelper != null) {
            saveHelper.unregisterReceiver(this, saveReceiver);
        }
        if (saveHelper != null) {
            saveHelper.release();
        }
        saveReceiver = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_puzzle_edit;
    }

    // The accessors of the picture loader PuzzleEditActivity$3.
    public static PuzzleView getPuzzleView(PuzzleEditActivity a) { return a.puzzleView; }
    public static PuzzleLayout getLayoutSelector(PuzzleEditActivity a) { return a.puzzleLayout; }
    public static ArrayList<String> getImagePaths(PuzzleEditActivity a) { return a.imagePaths; }
    /**
     * restoreLayout and onLoadBitmaps read the array written here.
     */
    public static void setPieceBitmaps(PuzzleEditActivity a, Bitmap[] bitmaps) { a.pieceBitmaps = bitmaps; }
    public static String getEditTag(PuzzleEditActivity a) { return a.editTag; }
    public static RecyclerView getLayoutRecycler(PuzzleEditActivity a) { return a.layoutRecycler; }
    public static Handler getHandler(PuzzleEditActivity a) { return a.handler; }
    /**
     * Opens the layout panel alone, without hiding the edit bar or reporting a click.
     */
    public static void showLayoutRow(PuzzleEditActivity a) { a.showLayoutPanel(); }

    /**
     * Holds the activity through a WeakReference so a queued message does not keep a closed
     * activity in memory. A cleared reference makes the message do nothing, and only
     * MSG_LOAD_BITMAP_COMPLETE is acted on.
     */
    public static final class MessageHandler extends Handler {
        public final WeakReference<PuzzleEditActivity> activityRef;

        public MessageHandler(PuzzleEditActivity a) {
            activityRef = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_BITMAP_COMPLETE) {
                PuzzleEditActivity a = activityRef.get();
                if (a != null) {
                    a.onLoadBitmaps();
                }
            }
        }
    }
}
