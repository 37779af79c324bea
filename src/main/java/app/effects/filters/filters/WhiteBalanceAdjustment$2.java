package app.effects.filters.filters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.effects.filters.range.RangeFactory;
import app.effects.filters.range.Range;

public final class WhiteBalanceAdjustment$2
  extends Lambda<Range>
  implements Function0<Range>
{
  public static final WhiteBalanceAdjustment$2 INSTANCE = new WhiteBalanceAdjustment$2();
  
  public WhiteBalanceAdjustment$2() {
    super(0);
  }
  
  @Override
  public final Range invoke() {
    // Evaluated on every invoke call. This differs from WhiteBalanceAdjustment$1 only in its last two bounds,
    // 0 and 1.
    return RangeFactory.create(0.0F, 100.0F, 0.0F, 1.0F);
  }
}
