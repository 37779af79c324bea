/*
 * Zero-argument Kotlin lambda singleton that returns a new, empty, mutable ArrayList of Callback2
 * handlers on each invoke, so callers never share one list.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyListFactory
    extends Lambda<List<Function1<? super AdPageEvents.Callback2, ? extends Unit>>>
    implements Function0<List<Function1<? super AdPageEvents.Callback2, ? extends Unit>>> {
  public static final EmptyListFactory INSTANCE = new EmptyListFactory();

  @Override
  public final List<Function1<? super AdPageEvents.Callback2, ? extends Unit>> invoke() {
    return new ArrayList<>();
  }

  public EmptyListFactory() {
    // Arity 0 matches Function0, which takes no parameters.
    super(0);
  }
}
