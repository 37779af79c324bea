package app.effects.filters.filters;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;
import app.effects.filters.AdConfig.ColorTemperature;
import app.effects.filters.AdConfig.Range;

public final class StringUtils$2
  extends LambdaBase<Range>
  implements Callback2<Range>
{
  public static final StringUtils$2 INSTANCE = new StringUtils$2();
  
  public StringUtils$2() {
    super(0);
  }
  
  @Override
  public final Range invoke() {
    // Evaluated on every invoke call. This differs from StringUtils$1 only in its last two bounds,
    // 0 and 1.
    return ColorTemperature.range(0.0F, 100.0F, 0.0F, 1.0F);
  }
}
