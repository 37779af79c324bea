/*
 * Shows a bitmap through a GL view placed inside a container, lets filters adjust it, and passes
 * the rendered result back to a picture holder. show sizes and attaches the GL view and marks a
 * transition as pending. The next setState or applyFilters call starts that transition once.
 * setState rebuilds the renderer's filter list, while applyFilters edits a single curve filter and
 * sets released. transition then registers a renderer task whose bitmap goes to showTransition,
 * which brings the holder back and removes the GL view; reset detaches everything.
 */
package app.adapter.list.bind.transition.effect;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;

import app.adapter.list.bind.transition.ApiException.RendererBean;
import app.adapter.list.bind.transition.Toaster.PictureAdjustments;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.view.TransitionPictureView;
import app.StringUtils.RendererBean.BaseCallback.ResourceIds;
import app.StringUtils.RendererBean.Toaster.AdsCoreKt;
import app.StringUtils.RendererBean.renderer.AbstractCacheBase;
import app.StringUtils.RendererBean.renderer.AdAbstractRenderer;
import app.StringUtils.RendererBean.RendererBean.SaturationAdjustment;
import app.StringUtils.RendererBean.RendererBean.CurveAdjustment;
import app.StringUtils.RendererBean.RendererBean.BlurAdjustment;
import app.StringUtils.RendererBean.RendererBean.ContrastAdjustment;
import app.StringUtils.RendererBean.RendererBean.HueAdjustment;
import app.StringUtils.RendererBean.RendererBean.WhiteBalanceAdjustment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class BitmapTransitionView {

    public FrameLayout container;
    public AdsCoreKt glView;
    public AdAbstractRenderer renderer;
    public CurveAdjustment filterGroup;
    public app.StringUtils.RendererBean.RendererBean.BrightnessAdjustment alphaFilter;
    public ContrastAdjustment contrastFilter;
    public HueAdjustment rotationFilter;
    public SaturationAdjustment scaleFilter;
    public BlurAdjustment blurFilter;
    public WhiteBalanceAdjustment offsetFilter;
    /**
     * Read by the queued update block when it runs, not when setState is called.
     */
    public PictureAdjustments state;
    /**
     * Set by show and cleared by whichever of setState or applyFilters runs first, so the renderer
     * transition starts only once per show.
     */
    public boolean pendingTransition = false;
    /**
     * Set by applyFilters and cleared only by reset; while true, transition ignores the adjustment
     * state.
     */
    public boolean released = false;
    public Bitmap bitmap;
    public TransitionPictureView holder;

    static {
        StringDecoder.jpegQuality("");
    }

    /**
     * renderer is created only here, so after reset nulls it this instance has no renderer to
     * queue work on.
     */
    public BitmapTransitionView(FrameLayout container) {
        this.container = container;

        renderer = new AdAbstractRenderer();
        glView = new AdsCoreKt(container.getContext());
        glView.setEGLContextClientVersion(2);
        glView.configure(8, 8, 8, 8, 16,
                8);
        glView.setRenderer(renderer);
        glView.setRenderMode(1);
        glView.setPreserveEGLContextOnPause(true);
    }

    /**
     * Holder visibility is set at once, but the container is emptied and hidden only after 50 ms,
     * so the holder is visible before the GL view goes away. The state receives a vertically
     * flipped copy, never the renderer's bitmap itself.
     */
    public final void showTransition(TransitionPictureView holder, RendererBean state, Bitmap bitmap) {
        Task.call(() -> {
            if (state != null) {
                state.setBitmap(flipVertically(bitmap));
            }

            holder.setViewVisibility(View.VISIBLE);

            container.postDelayed(() -> {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }, 50);

            return null;
        }, Task.UI_THREAD_EXECUTOR);
        // Queued on the renderer outside the UI task, so clearing the cache's source does not wait
        // for the UI thread.
        renderer.runOnUpdate(() -> {
            renderer.getCache().setSource(null);
        });
    }

    public void setState(PictureAdjustments state) {
        this.state = state;
        // Starts the transition prepared by show, using the stored bitmap and a centre crop; its
        // completion callback hides the holder 50 ms later on the UI thread.
        if (pendingTransition) {
            pendingTransition = false;
            ResourceIds scaleType = ResourceIds.CENTER_CROP;
            Function0<Unit> onTransitionComplete = () -> {
                Task.call(() -> {
                    glView.postDelayed(() -> {
                        this.holder.setViewVisibility(View.INVISIBLE);
                    }, 50);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                return null;
            };
            renderer.startTransition(bitmap, app.StringUtils.RendererBean.BaseCallback.ApiException.UP, scaleType,
                    onTransitionComplete);
        }
        // The list is cleared and rebuilt on each call, so an adjustment is present only while it
        // differs from its neutral value. For example, scale 1 and offset 5000 add nothing, while
        // blur 0.5 adds the blur filter.
        renderer.runOnUpdate(() -> {
            AbstractCacheBase cache = renderer.getCache();
            cache.getFilters().clear();

            // The field is read when the block runs, so if state is null by then the list stays
            // empty.
            PictureAdjustments current = this.state;
            if (current == null) {
                return;
            }

            if (current.alpha != 0) {
                // Each filter object is created once and reused; only its value changes on later
                // calls.
                if (alphaFilter == null) {
                    alphaFilter = new app.StringUtils.RendererBean.RendererBean.BrightnessAdjustment(this.state.alpha);
                }
                alphaFilter.setValue(this.state.alpha);
                cache.addFilter(alphaFilter);
            }

            if (this.state.scale != 1) {
                if (contrastFilter == null) {
                    contrastFilter = new ContrastAdjustment(this.state.scale);
                }
                contrastFilter.setValue(this.state.scale);
                cache.addFilter(contrastFilter);
            }

            if (this.state.rotation != 0) {
                if (rotationFilter == null) {
                    rotationFilter = new HueAdjustment(this.state.rotation);
                }
                rotationFilter.setValue(this.state.rotation);
                cache.addFilter(rotationFilter);
            }

            if (this.state.contrast != 1) {
                if (scaleFilter == null) {
                    scaleFilter = new SaturationAdjustment(this.state.contrast);
                }
                scaleFilter.setValue(this.state.contrast);
                cache.addFilter(scaleFilter);
            }

            if (this.state.blur != 0) {
                if (blurFilter == null) {
                    // The 0.4 first argument stays fixed; only the second value follows
                    // state.blur.
                    blurFilter = new BlurAdjustment(.4f, this.state.blur);
                }
                blurFilter.setValue(this.state.blur);
                cache.addFilter(blurFilter);
            }

            if (this.state.offset != 5000) {
                if (offsetFilter == null) {
                    // Built with 5000 and 0, then immediately set to the current offset.
                    offsetFilter = new WhiteBalanceAdjustment(5000, 0);
                }
                offsetFilter.setValue(this.state.offset);
                cache.addFilter(offsetFilter);
            }

        });
    }

    public void applyFilters(int filterId, app.StringUtils.RendererBean.BaseCallback.Lambda[] points) {
        released = true;
        if (pendingTransition) {
            pendingTransition = false;
            ResourceIds scaleType = ResourceIds.CENTER_CROP;
            Function0<Unit> onTransitionComplete = () -> {
                Task.call(() -> {
                    glView.postDelayed(() -> {
                        this.holder.setViewVisibility(View.INVISIBLE);
                    }, 50);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
                return null;
            };
            renderer.startTransition(bitmap, app.StringUtils.RendererBean.BaseCallback.ApiException.UP, scaleType,
                    onTransitionComplete);
        }

        // The curve filter is created once with identity points, (0,0) to (255,255) per channel,
        // so colours are unchanged until a case edits a channel. It is added to the cache only at
        // creation.
        renderer.runOnDraw(() -> {
            if (filterGroup == null) {
                app.StringUtils.RendererBean.BaseCallback.Lambda[] redPoints = {
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(0, 0),
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(255, 255)
                };
                app.StringUtils.RendererBean.BaseCallback.Lambda[] greenPoints = {
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(0, 0),
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(255, 255)
                };
                app.StringUtils.RendererBean.BaseCallback.Lambda[] bluePoints = {
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(0, 0),
                        new app.StringUtils.RendererBean.BaseCallback.Lambda(255, 255)
                };
                filterGroup = new CurveAdjustment(redPoints, greenPoints, bluePoints);
                renderer.getCache().addFilter(filterGroup);
            }

            // filterId 0 to 3 picks which curve method receives the points; any other id changes
            // nothing.
            switch (filterId) {
                case 0: {
                    filterGroup.release(points);
                    break;
                }
                case 1: {
                    filterGroup.filterGroup(points);
                    break;
                }
                case 2: {
                    filterGroup.setViewVisibility(points);
                    break;
                }
                case 3: {
                    filterGroup.configure(points);
                    break;
                }
            }

        }, 2);
    }

    public void reset() {
        if (glView != null) {
            glView.setVisibility(View.INVISIBLE);
        }

        // Fields are cleared after the views are detached, and released goes false so transition
        // falls back to its state checks.
        container.removeAllViews();
        container.setVisibility(View.GONE);

        state = null;
        renderer = null;
        filterGroup = null;
        released = false;
    }

    public void show(TransitionPictureView holder, Bitmap bitmap, int targetWidth, int targetHeight) {
        // Called first because it attaches and sizes glView; the bitmap and holder are kept for
        // the pending transition.
        configure(bitmap, targetWidth, targetHeight);
        this.bitmap = bitmap;
        this.pendingTransition = true;
        this.holder = holder;
    }

    public final Bitmap flipVertically(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.reset();
        // Mirrors about the x axis; createBitmap maps the result into a new bitmap of the same
        // size, so row 0 of the source becomes its last row.
        matrix.postScale(1, -1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Builds a rectangle for the view and one for the bitmap, then fits the bitmap into the view
     * with a centre crop. The rounded size of the resulting rectangle becomes the GL view's layout
     * size, centred in the container.
     */
    public void configure(Bitmap bitmap, int viewWidth, int viewHeight) {
        app.StringUtils.RendererBean.BaseCallback.StringUtils display =
                new app.StringUtils.RendererBean.BaseCallback.StringUtils(0, 0, viewWidth, viewHeight);
        app.StringUtils.RendererBean.BaseCallback.StringUtils originalMatrix =
                new app.StringUtils.RendererBean.BaseCallback.StringUtils(0, 0, bitmap.getWidth(), bitmap.getHeight());
        app.StringUtils.RendererBean.BaseCallback.StringUtils textureMatrix =
                originalMatrix.fit(display, ResourceIds.CENTER_CROP);
        textureMatrix = originalMatrix.transform(textureMatrix);

        container.removeAllViews();
        // Must precede getLayoutParams: the FrameLayout supplies default FrameLayout.LayoutParams
        // on addView, which the cast below relies on.
        container.addView(glView);
        container.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) glView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = Math.round(textureMatrix.getWidth());
        params.height = Math.round(textureMatrix.getHeight());
        glView.setLayoutParams(params);
    }

    public void transition(TransitionPictureView holder, RendererBean state) {
        // After applyFilters, the renderer's output bitmap goes to showTransition whatever the
        // adjustment state is.
        if (released) {
            Function1<Bitmap, Unit> task = bitmap -> {
                showTransition(holder, state, bitmap);
                return null;
            };
            renderer.setTask(task);
            return;
        }

        if (this.state == null) {
            return;
        }

        if (this.state.isEmpty()) {
            // Passing a null state skips flipVertically, so the null bitmap is never read.
            showTransition(holder, null, null);
            return;
        }

        // Cleared so a repeated call returns early at the null check until setState supplies new
        // adjustments.
        this.state = null;

        Function1<Bitmap, Unit> task = bitmap -> {
            showTransition(holder, state, bitmap);
            return null;
        };

        renderer.setTask(task);
    }
}
