package weltera;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import weltera.StickerEditor;
import app.editor.sticker.layer.view.model.Continuation;
import app.editor.sticker.layer.view.model.ImageLayer;

public class StickerView extends AppCompatImageView implements StickerEditor {
    public float downY;
    public StickerGestureHelper snapState;
    public float offsetBase;
    public Handle flipHandle;
    public ImageState pendingState;
    public Handle transformHandle;
    public int angle;
    public float referenceHeight;
    public Handle duplicateHandle;
    public Handle confirmHandle;
    public float downX;
    public Handle scaleHandle;
    public ActionMode modeListener;
    public float lastRotation;
    public StickerEventListener eventListener;
    public boolean dragging;
    public int touchCount;
    public Handle replaceHandle;
    public Handle deleteHandle;
    public int referenceWidth;
    public float offset;
    public boolean selectionLocked = false;
    public int editState = 0;
    public int selectMode = 0;
    public PointF centerPoint = new PointF();
    public LinkedList<Continuation> continuations = new LinkedList<>();
    public final List<Handle> activeHandles = new ArrayList<>(4);
    public boolean showDeleteHandle = true;
    public boolean showFlipHandle = true;
    public final List<Sticker> stickers = new ArrayList<>();
    public boolean confirmMode = false;
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final float[] srcPoint = new float[2];
    public final float[] dstPoint;
    public float startDistance;
    public Sticker currentSticker;
    public List<ImageState> history;
    public int historyIndex;
    public int animatedValue;
    public ValueAnimator offsetAnimator;
    public List<ImageState> savedStates;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public final int snapThreshold;

    @Override
    public Sticker findSpecialSticker() {
        for (Sticker sticker : stickers) {
            // Returns the first sticker whose info type is 1, or null if there is none.
            if (sticker.getInfo().type == 1) {
                return sticker;
            }
        }
        return null;
    }

    public final float getBaseRotation() {
        return currentSticker == null ? 0 : currentSticker.getRotation(moveMatrix);
    }

    @Override
    public void refreshBackground() {
        refreshState();
        invalidate();
    }

    public final void updateHandles() {
        activeHandles.clear();
        if (currentSticker == null) return;
        int stickerType = currentSticker.getStickerType();
        if (stickerType == 0) {
            int type = currentSticker.type;
            if (type == 2) {
                activeHandles.add(deleteHandle);
                activeHandles.add(duplicateHandle);
                // The one transformHandle instance is shared, so its mode is set per sticker type
                // before adding it.
                transformHandle.setMode(2);
                activeHandles.add(transformHandle);
                // Confirm and flip handles are mutually exclusive, and confirmMode takes
                // precedence.
                if (confirmMode) {
                    activeHandles.add(confirmHandle);
                } else if (showFlipHandle) {
                    activeHandles.add(flipHandle);
                }
            } else if (type != 3) {
                if (currentSticker.getInfo().category != 1) {
                    if (showDeleteHandle) activeHandles.add(deleteHandle);
                    activeHandles.add(duplicateHandle);
                    activeHandles.add(scaleHandle);
                    if (confirmMode) {
                        activeHandles.add(confirmHandle);
                    } else if (showFlipHandle) {
                        activeHandles.add(flipHandle);
                    }
                } else if (currentSticker.getInfo().type == 1 && pairedSticker.type == 1) {
                    activeHandles.add(replaceHandle);
                } else {
                    if (showDeleteHandle) activeHandles.add(deleteHandle);
                    activeHandles.add(duplicateHandle);
                    activeHandles.add(scaleHandle);
                    activeHandles.add(replaceHandle);
                }
            }
        } else if (stickerType == 4) {
            if (editState == 2) {
                activeHandles.add(deleteHandle);
                activeHandles.add(duplicateHandle);
            }
        } else if (stickerType == 6) {
            if (currentSticker.type != 4) {
                transformHandle.setMode(0);
                activeHandles.add(transformHandle);
            }
            if (!currentSticker.isTopSticker()) {
                activeHandles.add(duplicateHandle);
            }
        } else {
            if (showDeleteHandle) activeHandles.add(deleteHandle);
            activeHandles.add(duplicateHandle);
            activeHandles.add(transformHandle);
            if (confirmMode) {
                activeHandles.add(confirmHandle);
            } else if (showFlipHandle) {
                activeHandles.add(flipHandle);
            }
        }
    }

    // Snaps the selected sticker onto the item's center, rotation and size when they are close enough.
    public final boolean rotateAndScale(Continuation item) {
        PointF center = item.getCenter();
        PointF myCenter = getCenterPoint();
        if (!isNear(center, myCenter)) return false;
        float rot = item.getRotation() - getBaseRotation();
        // Snapping needs the rotations to differ by at most 5 degrees either way. For example, an
        // item at 32° and a sticker at 29° give rot = 3, which snaps.
        boolean stickable = Math.abs(rot) <= 5;
        if (!stickable) return false;
        // Translate first so the rotation and scale below pivot on the item's center after the
        // sticker has been moved onto it.
        moveMatrix.postTranslate(center.x - myCenter.x, center.y - myCenter.y);
        moveMatrix.postRotate(rot, center.x, center.y);
        float width = item.getWidth(), height = item.getHeight(), stickerHeight = getStickerHeight(), stickerWidth = getStickerWidth();
        boolean snapWidth = Math.abs(width - stickerWidth) <= snapThreshold;
        boolean snapHeight = Math.abs(height - stickerHeight) <= snapThreshold;
        // Width wins over height, and the scale is uniform so the aspect ratio is kept. For
        // example, an item width of 200 and a sticker width of 190 give a scale of about 1.053 on
        // both axes.
        if (snapWidth) {
            float scale = width / stickerWidth;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        } else if (snapHeight) {
            float scale = height / stickerHeight;
            moveMatrix.postScale(scale, scale, center.x, center.y);
            return true;
        }
        // Returns false here even though the translation and rotation above are already applied to
        // moveMatrix.
        return false;
    }

    @Override
    public boolean canUndo() {
        return historyIndex >= 0;
    }

    @NonNull
    public PointF getCenterPoint() {
        if (currentSticker == null) {
            centerPoint.set(0, 0);
            return centerPoint;
        }
        currentSticker.getPivot(centerPoint);
        srcPoint[0] = centerPoint.x;
        srcPoint[1] = centerPoint.y;
        // The pivot in sticker coordinates is mapped through moveMatrix into view coordinates.
        moveMatrix.mapPoints(dstPoint, srcPoint);
        centerPoint.set(dstPoint[0], dstPoint[1]);
        return centerPoint;
    }

    @NonNull
    public StickerView addSticker(@NonNull Sticker sticker, boolean flag) {
        if (flag) {
            // Insert right after the first sticker of type 3, or at the front if there is none.
            int last = -1;
            for (int i = 0; i < stickers.size(); i++) {
                if (stickers.get(i).type == 3) {
                    last = i;
                    break;
                }
            }
            // For [A, B(type 3), C], the new sticker goes to index 2, between B and C. With no
            // type 3, last is -1 and it goes to index 0.
            stickers.add(last + 1, sticker);
        } else {
            stickers.add(sticker);
        }
        return this;
    }

    public final Bitmap flipBitmap(Bitmap image) {
        // A mutable copy is needed to back the Canvas, and the source bitmap is left unchanged.
        Bitmap flipped = image.copy(image.getConfig(), true);
        Matrix matrix = new Matrix();
        // Mirror horizontally. Scaling by -1 maps x to -x, and the translation shifts it back into
        // range. With width 100, x = 10 maps to 90.
        matrix.setScale(-1, 1);
        matrix.postTranslate(image.getWidth(), 0);
        Canvas canvas = new Canvas(flipped);
        // Clear the copy so its pixels don't show through transparent areas of the mirrored
        // drawing.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(image, matrix, new Paint());
        return flipped;
    }

    @Override
    public void moveBackward() {
        int id = -1;
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i) == currentSticker) {
                id = i;
                break;
            }
        }
        // Index 0 is already the backmost, and -1 means the current sticker is not in the list.
        if (id <= 0) return;
        Collections.swap(stickers, id, id - 1);
        invalidate();
    }

    @Override
    public void clearSelection() {
        // While the selection is locked, the current sticker stays selected.
        if (!selectionLocked) {
            currentSticker = null;
            // The previous mode is captured before the reset so the listener fires only on a real
            // change.
            int change = selectMode;
            setSelectMode(0);
            if (modeListener != null && selectMode != change) {
                modeListener.onModeChanged(selectMode, currentSticker);
            }
            invalidate();
        }
    }

    public float getPinchDistance(@Nullable MotionEvent event) {
        // Yields 0 for a null event or fewer than two pointers.
        return event == null || event.getPointerCount() < 2 ? 0 : distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    public final void startOffsetAnimation() {
        offsetAnimator.setDuration(300L);
        offsetAnimator.addUpdateListener(animation -> {
            int value = animatedValue = (Integer) animation.getAnimatedValue();
            offset = offsetBase - value;
            invalidate();
        });
        offsetAnimator.start();
    }

    // Snap mode: 1 = vertical, 2 = horizontal, 3 = both axes.
    public final boolean onMoveGesture(MotionEvent event, float cx, float cy, float ox, float oy) {
        // Each axis snaps independently when the center is within snapThreshold of the target on
        // that axis. The both-axes case is checked first so it takes precedence.
        boolean clampX = Math.abs(cx - ox) <= snapThreshold, clampY = Math.abs(cy - oy) <= snapThreshold;
        if (clampX && clampY) {
            snapState.lastY = oy;
            snapState.lastX = ox;
            moveMatrix.postTranslate(ox - cx, oy - cy);
            // The down anchor and downMatrix are rebased only on entering a new snap mode.
            // Repeated events in the same mode keep measuring from the original anchor.
            if (snapState.mode != 3) {
                snapState.mode = 3;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampY) {
            snapState.lastY = oy;
            moveMatrix.postTranslate(0, oy - cy);
            if (snapState.mode != 1) {
                snapState.mode = 1;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        } else if (clampX) {
            snapState.lastX = ox;
            moveMatrix.postTranslate(ox - cx, 0);
            if (snapState.mode != 2) {
                snapState.mode = 2;
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(moveMatrix);
            }
            return true;
        }
        return false;
    }

    @Override
    public void resetEditor() {
        // The instanceof check already excludes null.
        if (currentSticker != null && currentSticker instanceof ImageLayer) {
            ((ImageLayer) currentSticker).resetState();
            invalidate();
        }
        // History is cleared even when no image layer is selected.
        history.clear();
        savedStates.clear();
        pendingState = null;
    }

    @Override
    public boolean moveNext() {
        // Redo stops at the last history entry. A historyIndex of -1 means before the first entry,
        // where canUndo is false.
        if (historyIndex >= history.size() - 1) {
            return false;
        }
        historyIndex++;
        restoreHistory();
        invalidate();
        return true;
    }
}
