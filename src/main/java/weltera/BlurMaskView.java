/*
 * Hosts a mask-painting view and a blur-control view over an origin bitmap, and produces a blurred
 * image under a mask. setOriginBitmap stores the bitmap and its size. setResultCallback then runs
 * CropRatio.cutout on it; a successful cutout becomes an alpha mask on a background Bolts task and
 * is handed back on the UI thread, where the callback learns whether any strongly opaque pixel was
 * found. Blur rendering goes through applyBlur, which is reached from show (via syncProgress and
 * resetAdjust) and from moves on the blur view, and its result is applied 500 ms later. The view
 * owns originBitmap and maskBitmap and recycles both when it is detached.
 */
package weltera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Callable;

import bolts.Task;

import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.photo.Callback2.editor.adjust.internal.Callback2;
import app.photo.Callback2.editor.util.app.CropRatio;
import app.photo.Callback2.editor.util.blur.BannerAd;

public final class BlurMaskView extends FrameLayout {

    /**
     * Radius passed to BannerAd.images; the constructor starts it at 10, while resetAdjust puts it
     * at 13.
     */
    public int blurRadius;

    public MaskPaintView maskView;

    public Callback2 adjustBean;

    public Bitmap maskBitmap;

    /**
     * Width and height are copied from the origin bitmap in setOriginBitmap; they size the mask
     * pixel buffer in createMaskBitmap and the ratio in syncProgress.
     */
    public int width;

    public int blurType;

    public int height;

    public Bitmap originBitmap;

    public BlurView moveView;

    /**
     * Set during createMaskBitmap when any pixel has alpha above 200, or by enableMask; it is the
     * value reported to resultCallback.
     */
    public boolean hasPickPixel;

    /**
     * True until setOriginBitmap is handed the bitmap it already holds, which clears it.
     */
    public boolean needRecut;

    /**
     * Receives hasPickPixel after a mask is built, or straight away when the cutout fails.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    public View touchView;

    public BlurMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.blurRadius = 10;
        this.needRecut = true;
        // Runs in the constructor, so maskView, touchView and moveView are found before any other
        // method can use them.
        initView();
    }

    /**
     * Builds the mask in the background and hands it to the mask view on the UI thread.
     */
    private final void setRegMask(Bitmap b) {
        Task.callInBackground(new Callable() {
            @Override
            public final Object call() {
                return createMaskBitmap(BlurMaskView.this, b);
            }
        }).continueWith(t -> onMaskCreated(BlurMaskView.this, t), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns true for every event so the touch area consumes the whole gesture and keeps getting
     * its later events; moves are not forwarded, only the start and end of a stroke.
     */
    public static final boolean handleTouch(BlurMaskView mbismTransformMaskView, View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // A cancel ends the stroke just like a lift.
        if (action == MotionEvent.ACTION_DOWN) {
            MaskPaintView maskPaintView = mbismTransformMaskView.maskView;
            if (maskPaintView != null) {
                maskPaintView.onTouchDown();
            }
        }
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            MaskPaintView maskPaintView2 = mbismTransformMaskView.maskView;
            if (maskPaintView2 != null) {
                maskPaintView2.onTouchUp();
            }
        }
        return true;
    }

    /**
     * Static bridge used by the blur view's move listener, so each move re-renders the blur.
     */
    public static final void onMove(BlurMaskView mbismTransformMaskView) {
        mbismTransformMaskView.applyBlur();
    }

    /**
     * Runs 500 ms after applyBlur. A null element, as in blur type 0, skips everything. Otherwise
     * the blur view is hidden, the bitmap is passed with brightness cut to an int (62.8 becomes
     * 62), and the view is shown again after another 500 ms.
     */
    public static final void applyBlurResult(Ref.ObjectRef objectRef, BlurMaskView mbismTransformMaskView) {
        Bitmap bitmap = (Bitmap) objectRef.element;
        if (bitmap != null) {
            mbismTransformMaskView.hideMoveView();
            MaskPaintView maskPaintView = mbismTransformMaskView.maskView;
            if (maskPaintView != null) {
                // getAdjustBean creates a default bean when none exists, so it does not return
                // null here.
                Callback2 adjustBean = mbismTransformMaskView.getAdjustBean();
                Float valueOf = adjustBean == null ? null : Float.valueOf(adjustBean.brightness);

                maskPaintView.setBlurBitmap(
                        bitmap,
                        valueOf == null ? 0 : (int) valueOf.floatValue(),
                        mbismTransformMaskView.getBlurType());
            }
            mbismTransformMaskView.scheduleShowMove();
        }
    }

    public static final void showMoveView(BlurMaskView mbismTransformMaskView) {
        BlurView blurView = mbismTransformMaskView.moveView;

        if (blurView != null) {
            blurView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessor that the cutout callback uses to read the listener at the moment the result
     * arrives.
     */
    public static final Function1<? super Boolean, Unit> getCallback(BlurMaskView mbismTransformMaskView) {
        return mbismTransformMaskView.resultCallback;
    }

    /**
     * Turns the cut-out bitmap into a red mask by alpha; if the original has alpha,
     * the original is clipped to that mask instead.
     */
    public static final Bitmap createMaskBitmap(BlurMaskView mbismTransformMaskView, Bitmap bitmap) {
        Bitmap resBitmap;
        // The buffer is sized from the stored origin dimensions, not from the cutout bitmap. With
        // a null bitmap it stays all zeros, so every pixel becomes transparent and hasPickPixel
        // stays false.
        int[] pixels = new int[mbismTransformMaskView.width * mbismTransformMaskView.height];
        if (bitmap != null) {
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        // Cleared before the scan, so the flag reflects only this mask; this runs on the
        // background thread, and onMaskCreated reads it after the task completes.
        mbismTransformMaskView.setHasPickPixel(false);
        int length = pixels.length - 1;
        if (length >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                int alpha = Color.alpha(pixels[i]);
                // Two thresholds. A pixel with alpha 230 marks a pick and keeps alpha 230 in red.
                // One with alpha 150 keeps alpha 150 but marks nothing. One with alpha 15 becomes
                // fully transparent.
                if (alpha > 200) {
                    mbismTransformMaskView.setHasPickPixel(true);
                }
                if (alpha > 20) {
                    pixels[i] = Color.argb(alpha, 255, 0, 0);
                } else {
                    pixels[i] = Color.argb(0, 255, 0, 0);
                }
                if (i2 <= length) {
                    i = i2;
                } else {
                    break;
                }
            }
        }
        resBitmap = Bitmap.createBitmap(pixels, mbismTransformMaskView.width, mbismTransformMaskView.height, Bitmap.Config.ARGB_8888);

        Boolean bool = null;
        Bitmap bitmap2 = mbismTransformMaskView.originBitmap;
        if (bitmap2 != null) {
            if (bitmap2 != null) {
                bool = Boolean.valueOf(bitmap2.hasAlpha());
            }
            // For an origin with alpha, DST_IN keeps the origin's colours and multiplies its alpha
            // by the mask's alpha. An origin pixel at 255 under mask alpha 150 ends near 150, and
            // one under mask alpha 0 disappears. The red mask is recycled once it has been drawn.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(mbismTransformMaskView.width, mbismTransformMaskView.height, Bitmap.Config.ARGB_8888);
                if (bitmapCreateBitmap != null) {
                    Paint paint = new Paint();
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    Bitmap bitmap3 = mbismTransformMaskView.originBitmap;
                    Intrinsics.checkNotNull(bitmap3);
                    canvas.drawBitmap(bitmap3, 0.0f, 0.0f, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(resBitmap, 0.0f, 0.0f, paint);
                    resBitmap.recycle();
                    resBitmap = bitmapCreateBitmap;
                }
            }
        }
        return resBitmap;
    }

    /**
     * Static bridge that lets the cutout callback start mask building on this view.
     */
    public static final void applyRegMask(BlurMaskView mbismTransformMaskView, Bitmap bitmap) {
        mbismTransformMaskView.setRegMask(bitmap);
    }

    /**
     * UI-thread continuation of setRegMask. The task result becomes maskBitmap, which this view
     * later recycles, and is also given to the mask view before the listener is told whether a
     * pick was found.
     */
    public static final Unit onMaskCreated(BlurMaskView mbismTransformMaskView, Task task) {
        mbismTransformMaskView.maskBitmap = (Bitmap) task.getResult();
        MaskPaintView maskPaintView = mbismTransformMaskView.maskView;
        if (maskPaintView != null) {
            maskPaintView.setMaskBitmap((Bitmap) task.getResult());
        }
        Function1<? super Boolean, Unit> extractListener = mbismTransformMaskView.resultCallback;
        if (extractListener != null) {
            extractListener.invoke(mbismTransformMaskView.hasPickPixel());
        }
        return Unit.INSTANCE;
    }

    /**
     * Called through show's post. It sets the blur view's ratio to height over width (1920 over
     * 1080 gives about 1.78), then resets adjustments, which may re-render the blur.
     */
    public static final void syncProgress(BlurMaskView mbismTransformMaskView) {
        BlurView blurView = mbismTransformMaskView.moveView;
        if (blurView != null) {
            blurView.setRatio((((float)mbismTransformMaskView.height)*1.0F) / ((float)mbismTransformMaskView.width));
        }
        mbismTransformMaskView.resetAdjust();
    }

    /**
     * Lazily creates a bean with brightness 50, so after reset the next read starts again from
     * that default.
     */
    public final Callback2 getAdjustBean() {
        Callback2 callback2 = this.adjustBean;
        if (callback2 == null) {
            callback2 = new Callback2();
            callback2.brightness = 50.0F;
            this.adjustBean = callback2;
        }
        return callback2;
    }

    public final int getBlurRadius() {
        return this.blurRadius;
    }

    public final int getBlurType() {
        return this.blurType;
    }

    public final boolean getNeedRecut() {
        return this.needRecut;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching frees the bitmaps this view holds, including the origin passed to
        // setOriginBitmap, so callers must not use that bitmap afterwards.
        recycleBitmaps();
    }

    public final void setBlurRadius(int i) {
        this.blurRadius = i;
    }

    public final void setBlurType(int i) {
        this.blurType = i;
    }

    public final void setHasPickPixel(boolean z) {
        this.hasPickPixel = z;
    }

    public final void setNeedRecut(boolean z) {
        this.needRecut = z;
    }

    /**
     * The mask view always receives the bitmap. Dimensions change only for a different bitmap. A
     * null argument is accepted only while no origin is stored, because otherwise getWidth is
     * called on it.
     */
    public final void setOriginBitmap(Bitmap bitmap) {
        MaskPaintView maskPaintView = this.maskView;
        if (maskPaintView != null) {
            maskPaintView.setBitmap(bitmap);
        }
        if (Intrinsics.areEqual(this.originBitmap, bitmap)) {
            this.needRecut = false;
        } else {
            this.originBitmap = bitmap;
            this.needRecut = true;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }

    /**
     * Each call posts its own runnable on this view, so calls close together show the blur view
     * more than once.
     */
    public final void scheduleShowMove() {
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                showMoveView(BlurMaskView.this);
            }
        }, 500L);
    }

    public final void hideMoveView() {
        BlurView blurView = this.moveView;
        if (blurView != null) {
            blurView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the adjustment and pushes only its truncated brightness to the mask view. It does
     * not re-run applyBlur, so the blur type and radius in effect stay as they are.
     */
    public final void setAdjustBean(Callback2 callback2) {
        this.adjustBean = callback2;
        hideMoveView();
        MaskPaintView maskPaintView = this.maskView;
        if (maskPaintView != null) {
            maskPaintView.setBrightness((int)callback2.brightness);
        }
        scheduleShowMove();
    }

    /**
     * Restores the default adjustment (brightness 50, factor 1, blur type 1, radius 13)
     * and re-applies the blur unless those defaults are already set.
     */
    public final void resetAdjust() {
        Callback2 adjustBean = getAdjustBean();
        Float f = null;
        Float valueOf = adjustBean == null ? null : Float.valueOf(adjustBean.brightness);
        // On a fresh view blurType is 0 and blurRadius is 10, so the first show never takes this
        // early return and always resets and renders. A later call with brightness 50, factor 1,
        // type 1 and radius 13 returns here without rendering.
        if (Intrinsics.areEqual(valueOf, 50.0F)) {
            Callback2 adjustBean2 = getAdjustBean();
            if (adjustBean2 != null) {
                f = Float.valueOf(adjustBean2.factor);
            }
            if (Intrinsics.areEqual(f, 1.0F) && this.blurType == 1 && this.blurRadius == 13) {
                return;
            }
        }
        Callback2 adjustBean3 = getAdjustBean();
        if (adjustBean3 != null) {
            adjustBean3.factor = 1.0F;
            adjustBean3.brightness = 50.0F;
        }
        this.blurType = 1;
        this.blurRadius = 13;
        applyBlur();
    }

    /**
     * The listener is stored even without an origin, but no cutout starts then, so setOriginBitmap
     * has to come first for a result to arrive.
     */
    public final void setResultCallback(Function1<? super Boolean, Unit> extractListener) {
        Bitmap bitmap;
        this.resultCallback = extractListener;
        if (this.originBitmap == null || (bitmap = this.originBitmap) == null) {
            return;
        }
        final class CutoutCallback extends Lambda implements Function3 {
            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                onResult((Boolean) o, (byte[]) o1, (Bitmap) o2);
                return Unit.INSTANCE;
            }

            /**
             * A true flag sends the returned bitmap to background mask building. Otherwise the
             * listener gets the current hasPickPixel unchanged. The byte array is not used.
             */
            public final void onResult(boolean z, byte[] bArr, Bitmap bitmap2) {
                if (z) {
                    BlurMaskView.applyRegMask(BlurMaskView.this, bitmap2);
                } else {
                    Function1<? super Boolean, Unit> callback = BlurMaskView.getCallback(BlurMaskView.this);
                    if (callback != null) {
                        callback.invoke(BlurMaskView.this.hasPickPixel());
                    }
                }
            }

            public CutoutCallback() {
                super(3);
            }
        }
        CropRatio.INSTANCE.cutout(bitmap, new CutoutCallback());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void initView() {
        // Inflates the layout into this FrameLayout itself, so the looked-up views are its
        // children.
        inflate(getContext(), R.layout.sw, this);
        this.maskView = findViewById(R.id.vi);
        View touchArea = findViewById(R.id.b84);
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return handleTouch(BlurMaskView.this, view, motionEvent);
            }
        });
        touchView = touchArea;
        BlurView blurView = findViewById(R.id.eq);
        // Every move reported by the blur view re-renders the blur for the new position.
        blurView.setOnMoveListener(() -> BlurMaskView.onMove(this));
        this.moveView = blurView;
    }

    /**
     * Drops the adjustment and clears both child views, then hides this view. originBitmap is
     * kept, so a later setOriginBitmap with the same bitmap leaves needRecut false.
     */
    public final void reset() {
        this.adjustBean = null;
        MaskPaintView maskPaintView = this.maskView;
        if (maskPaintView != null) {
            maskPaintView.clear();
        }
        BlurView blurView = this.moveView;
        if (blurView != null) {
            blurView.releaseBitmap();
        }
        setVisibility(View.GONE);
    }

    /**
     * Null when there is no mask view; otherwise the mask view supplies the result.
     */
    public final Bitmap getResultBitmap() {
        MaskPaintView maskPaintView = this.maskView;
        if (maskPaintView == null) {
            return null;
        }
        return maskPaintView.getResultBitmap();
    }

    public final boolean hasPickPixel() {
        return this.hasPickPixel;
    }

    /**
     * Uses the origin itself as the mask and marks a pick without running a cutout. It does
     * nothing before an origin is set.
     */
    public final void enableMask() {
        if (this.originBitmap == null) {
            return;
        }
        this.hasPickPixel = true;
        MaskPaintView maskPaintView = this.maskView;
        if (maskPaintView != null) {
            maskPaintView.setMaskBitmap(this.originBitmap);
        }
    }

    /**
     * Renders the blur for the current blur type (0 none, 1 full, 101 radial, 102 linear)
     * and applies the result after a short delay.
     */
    public final void applyBlur() {
        BlurView blurView = this.moveView;
        if (blurView == null) {
            return;
        }
        blurView.setBlurType(getBlurType());
        Rect workRect = blurView.getWorkRect();
        if (workRect == null) {
            return;
        }
        Bitmap bitmap = this.originBitmap;
        if (bitmap == null) {
            return;
        }
        // Scale from blur-view coordinates to bitmap pixels. A 2000 px wide bitmap in a 500 px
        // work rect gives 4.0, so a centre at view x 300 with a left edge of 50 maps to (300 − 50)
        // × 4 = 1000.
        float width = (bitmap.getWidth() * 1.0f) / workRect.width();
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        int blurType = getBlurType();
        if (blurType == 0) {
            MaskPaintView maskPaintView = this.maskView;
            if (maskPaintView != null) {
                // Passes a null blur bitmap, with mask 6 leaving the last two arguments at their
                // defaults. objectRef stays empty, so the delayed applyBlurResult does nothing for
                // this type.
                MaskPaintView.setBlurBitmap$default(maskPaintView, null, 0, 0, 6, null);
            }
        } else if (blurType == 1) {
            objectRef.element = BannerAd.images(blurView.getContext(), bitmap, getBlurRadius());
        } else if (blurType == 101) {
            float centerX = (blurView.getCenterX() - workRect.left) * width;
            float centerY = (blurView.getCenterY() - workRect.top) * width;
            float radius = blurView.getRadius() * width;
            // The full blur is only an input for the combined result and is recycled once that
            // result exists; for type 1 the full blur is itself the result.
            Bitmap bitmapImages = BannerAd.images(blurView.getContext(), bitmap, getBlurRadius());
            objectRef.element = BannerAd.preview(blurView.getContext(), bitmap, bitmapImages, radius, centerX, centerY);
            bitmapImages.recycle();
        } else if (blurType == 102) {
            float centerX2 = (blurView.getCenterX() - workRect.left) * width;
            float centerY2 = (blurView.getCenterY() - workRect.top) * width;
            float lineHeight = blurView.getLineHeight() * width;
            Bitmap bitmapImages2 = BannerAd.images(blurView.getContext(), bitmap, getBlurRadius());
            objectRef.element = BannerAd.description(blurView.getContext(), bitmap, bitmapImages2, lineHeight, blurView.getAngle(), centerX2, centerY2);
            bitmapImages2.recycle();
        } else {
            // Any other blur type returns without scheduling anything.
            return;
        }
        // The rendered bitmap is applied 500 ms later on the blur view's queue, through the
        // ObjectRef the runnable captures.
        blurView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                applyBlurResult(objectRef, BlurMaskView.this);
            }
        }, 500L);
    }

    public final void recycleBitmaps() {
        // The comparison with FALSE holds only when the bitmap is non-null and not yet recycled,
        // so a second detach does not recycle it again.
        if (Intrinsics.areEqual(this.originBitmap == null ? null : Boolean.valueOf(this.originBitmap.isRecycled()), Boolean.FALSE)) {
            Bitmap bitmap = this.originBitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
            this.originBitmap = null;
        }
        if (Intrinsics.areEqual(this.maskBitmap != null ? Boolean.valueOf(this.maskBitmap.isRecycled()) : null, Boolean.FALSE)) {
            Bitmap bitmap2 = this.maskBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
            this.maskBitmap = null;
        }
    }

    /**
     * syncProgress is posted, so it runs in a later main-thread message rather than inside the
     * visibility change.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
        post(new Runnable() {
            @Override
            public final void run() {
                syncProgress(BlurMaskView.this);
            }
        });
    }

}
