/*
 * Adapts a no-argument Kotlin callback into a one-argument view function and hands it, together
 * with the view, to ClickThrottle.bindAds.
 */
package app2.Callback2.click;

import android.view.View;

import app.ui.Callback2.app.ClickThrottle;
import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickKt {
  public static final void bindClick(View $this$bindClick, final Function0<Unit> callback) {
    // Kotlin parameter checks: each throws a NullPointerException at once if the view or the
    // callback is null.
    Intrinsics.checkNotNullParameter($this$bindClick, StringDecoder.jpegQuality(""));

    Intrinsics.checkNotNullParameter(callback, StringDecoder.jpegQuality(""));

    // Runs the callback for the clicked view.
    final class ClickAction extends Lambda<Unit> implements Function1<View, Unit> {
      @Override
      public Unit invoke(View view) {
        // The view is only null-checked, so every call runs the same callback whatever view is
        // passed.
        this.onClick(view);
        return Unit.INSTANCE;
      }

      public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.jpegQuality(""));
        callback.invoke();
      }

      public ClickAction() {
        // Arity 1 matches Function1's single View argument.
        super(1);
      }
    }

    ClickThrottle.bindAds($this$bindClick, 0L, new ClickAction(), 1, null);
  }
}
