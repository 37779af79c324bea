/*
 * Animation listener that hides an AnimatedPanel's target view when an animation finishes, so the
 * view disappears only after it has played out; start and repeat events do nothing.
 */
package app.core.common.ui.edit.editor;

import android.view.View;
import android.view.animation.Animation;

import weltera.AnimatedPanel;

public class HideOnAnimationEndListener implements Animation.AnimationListener {

   public final AnimatedPanel INSTANCE;

   public HideOnAnimationEndListener(final AnimatedPanel target) {
      this.INSTANCE = target;
   }

   @Override
   public void onAnimationStart(final Animation animation) { }
   @Override
   public void onAnimationRepeat(final Animation animation) { }
   @Override
   public void onAnimationEnd(final Animation animation) { AnimatedPanel.getTarget(this.INSTANCE).setVisibility(View.GONE); }
}
