/*
 * Supplies, when invoked, a Range built from the bounds 0, 100, 4250 and 5750, acting as a
 * stateless no-argument function through one shared instance.
 */
package app.effects.filters.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.effects.filters.range.RangeFactory;
import app.effects.filters.range.Range;

public final class WhiteBalanceAdjustment$1
  extends Lambda<Range>
  implements Function0<Range>
{
  public static final WhiteBalanceAdjustment$1 INSTANCE = new WhiteBalanceAdjustment$1();
  
  public WhiteBalanceAdjustment$1() {
    super(0);
  }
  
  @Override
  public final Range invoke() {
    return RangeFactory.create(0.0F, 100.0F, 4250.0F, 5750.0F);
  }
}
