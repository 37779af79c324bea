/*
 * A no-argument Kotlin function, shared through the URL_FORMAT singleton, that builds a new Range
 * from 0, 100, 0.8 and 1.2 each time it is invoked.
 */
package app.effects.filters.filters;

import app.effects.filters.range.Range;
import app.effects.filters.range.RangeFactory;

public final class ContrastAdjustment$1
    extends kotlin.jvm.internal.Lambda<Range>
    implements kotlin.jvm.functions.Function0<Range> {
  public static final ContrastAdjustment$1 URL_FORMAT = new ContrastAdjustment$1();

  public ContrastAdjustment$1() {
    // Arity 0 matches Function0's invoke.
    super(0);
  }

  @Override
  public final Range invoke() {
    return RangeFactory.create(0.0f, 100.0f, 0.8f, 1.2f);
  }
}
