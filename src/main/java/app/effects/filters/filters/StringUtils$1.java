package app.effects.filters.filters;

import AdsCoreKt.runtime.AdConfig.Callback2;
import AdsCoreKt.runtime.BaseRouter.LambdaBase;
import app.effects.filters.AdConfig.ColorTemperature;
import app.effects.filters.AdConfig.Range;

public final class StringUtils$1
  extends LambdaBase<Range>
  implements Callback2<Range>
{
  public static final StringUtils$1 INSTANCE = new StringUtils$1();
  
  public StringUtils$1() {
    super(0);
  }
  
  @Override
  public final Range invoke() {
    // Evaluated on every invoke call. The bounds 4250 and 5750 sit 750 either side of the 5000
    // pivot in setTemperature.
    return ColorTemperature.range(0.0F, 100.0F, 4250.0F, 5750.0F);
  }
}
