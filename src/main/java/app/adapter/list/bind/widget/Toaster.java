/*
 * Singleton helper that animates a view's Y position over 500 ms, either sliding it down into
 * place or up out of view. The slide distance comes from ViewMeasures.slideDistance. An optional
 * Companion callback runs when the animation ends.
 */
package app.adapter.list.bind.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import app.adapter.list.bind.StringDecoder;

public final class Toaster {
     public static final Toaster INSTANCE = new Toaster();


    public final void slide(boolean showInAnimation, View mSearch,  View mMainContent, Companion myCompanion) {
         View target = mMainContent;
        // With no target view, nothing is animated and the callback is never called.
        if (target == null) return;

         int pageTransform = ViewMeasures.slideDistance(mMainContent);
        // For example, with a distance of 300, showing animates Y from -300 to 0 and hiding
        // animates Y from 0 to -300.
        float startValue = !showInAnimation ? 0 : -pageTransform;
        float endValue = !showInAnimation ? -pageTransform : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.addUpdateListener(animation -> {
            Object animatedValue = animation.getAnimatedValue();
            if (animatedValue == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                float y = (Float)animatedValue;
                // setY places the view at an absolute position, so the animated value is the
                // view's Y itself rather than an offset from it.
                target.setY(y);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Callers may pass null when they need no completion step, as show does.
                if (myCompanion != null) {
                    myCompanion.onAnimationDone();
                }

            }
        });
        animator.start();
    }


    /**
     * Receives a notice when a slide animation finishes, so callers can act after the view has
     * moved.
     */
    public interface Companion {
        void onAnimationDone();
    }
}
