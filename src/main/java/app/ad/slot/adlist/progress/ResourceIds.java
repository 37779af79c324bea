/*
 * Shows a progress card over the current activity's content. setCharsetName calls showOnContent,
 * which sizes the card from the screen scale and posts addOverlay onto the content view, then
 * stores a text prefix. Callback2 is the card: it inflates its layout and owns a 0-to-100 integer
 * animator that starts once the card is attached. On each frame the animator writes the prefix and
 * the percentage into the text and the progress bar. Two seconds after the animator ends, the card
 * removes itself from its parent. The prefix lives in one static field, so every card reads the
 * latest value on its next frame.
 */
package app.ad.slot.adlist.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import app.base.ui.screen.ActivityHolder;
import app.base.ui.screen.ScreenWidth;
import app.adapter.list.bind.StringDecoder;
import app.common.DownloadResult.resources.animConfig.AnimationConfig;

public final class ResourceIds {

    public static final ResourceIds dataSource = new ResourceIds();
    public static String CHARSET_NAME = StringDecoder.decode("");

    // Adds the overlay to the view unless one with the same tag is already there.
    public static final void addOverlay(View view, FrameLayout.LayoutParams layoutParams) {
        if (view.findViewWithTag(StringDecoder.decode("")) != null) {
            return;
        }
        try {
            Callback2 callback2 = new Callback2(view.getContext());
            callback2.setTag(StringDecoder.decode(""));
            ((ViewGroup) view).addView(callback2,layoutParams);
            // bringToFront moves the card to the end of its parent's child order, so it draws over
            // siblings that were added before it.
            callback2.bringToFront();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final static String getCharsetName() {
        return CHARSET_NAME;
    }

    public final void setCharsetName(String string) {
        // Shows the card first, then replaces the prefix that each card's text reads on its next
        // frame.
        showOnContent();
        CHARSET_NAME = string;
    }


    public final <T extends View> void showOnContent() {
        // The card is 80% of the scale wide with 10% left margin, so it is centred; its height
        // keeps a 304:195 ratio. With scale 1000 this gives width 800, height 513
        // (800*195/304=513.16), left margin 100, top margin 200.
        float scale = ScreenWidth.getScale();
        float leftMargin = 0.1f * scale;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (0.8f * scale), (int) (((0.8f * scale) * 195.0f / 304.0f)));
        layoutParams.leftMargin = (int) leftMargin;
        layoutParams.topMargin = (int) (2 * leftMargin);
        // android.R.id.content is the container that holds the layout of the activity returned by
        // ActivityHolder.readCacheData().
        View contentView = ActivityHolder.readCacheData().findViewById(android.R.id.content);
        ViewGroup viewGroup = null;
        if (contentView instanceof ViewGroup) {
            viewGroup = (ViewGroup) contentView;
        }
        if (viewGroup != null) {
            // The add is posted to the content view's message queue, so it runs after the current
            // work on the UI thread.
            viewGroup.post(() -> {
                addOverlay(contentView, layoutParams);
            });
        }
    }

    public static final class Callback2 extends FrameLayout {

        public final TextView textView;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public ValueAnimator valueAnimator;

        /**
         * ofInt makes the animated value an Integer from 0 to 100, so a frame at 42 shows the
         * prefix followed by "42%" and sets the bar to 42.
         */
        public static final void updateProgress(Callback2 view, ValueAnimator valueAnimator) {
            view.textView.setText(ResourceIds.getCharsetName() + valueAnimator.getAnimatedValue() + "%");
            view.progressBar.setProgress((int) (Integer) valueAnimator.getAnimatedValue());
        }

        public final ValueAnimator getValueAnimator() {
            return valueAnimator;
        }

        public final void setValueAnimator(ValueAnimator valueAnimator) {
            this.valueAnimator = valueAnimator;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The isStarted check stops a re-attach from restarting the count at 0.
            if (!valueAnimator.isStarted()) {
                valueAnimator.start();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            valueAnimator.isRunning();
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            super.onDetachedFromWindow();
        }

        @Override
        public void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // A visibility of 0 is View.VISIBLE, so this logs whether the window has become
            // visible.
            Log.e(StringDecoder.decode(""), (visibility == 0) + StringDecoder.decode(""));
        }

        public Callback2(Context context) {
            super(context);
            // The layout is inflated without a root and then added with MATCH_PARENT (-1) in both
            // dimensions, so it fills the card.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.a2, null);
            addView(layout, new FrameLayout.LayoutParams(-1, -1));
            this.textView = (TextView) findViewById(R.id.ul);
            this.progressBar = (ProgressBar) findViewById(R.id.ui);
            this.lottieView = (LottieAnimationView) findViewById(R.id.uj);
            long l = AnimationConfig.getAnimationDuration();
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(l);
            // A linear interpolator makes the percentage grow evenly with time; with a 2000 ms
            // duration it reads 50% at 1000 ms.
            animator.setInterpolator(new LinearInterpolator());
            this.valueAnimator = animator;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringDecoder.decode(""));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the second span recolours characters 5
            // and 6 over the first.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), 18);
            spannableStringBuilder.setSpan(highlightSpan, 5, 7, 18);
            animator.addUpdateListener(valueAnimator -> updateProgress(this, valueAnimator));
            // Removes the overlay two seconds after the progress has finished.
            animator.addListener(new Animator.AnimatorListener() {
                public static final void removeSelf(Callback2 view) {
                    try {
                        // A null parent means the card has already been detached, so there is
                        // nothing to remove.
                        if (view.getParent() != null) {
                            ViewParent parent = view.getParent();
                            ViewGroup viewGroup = (ViewGroup) parent;
                            viewGroup.removeView(view);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The 2000 ms delay keeps the finished 100% card on screen before removal.
                    postDelayed(() -> removeSelf(Callback2.this), 2000);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
    }
}
