/*
 * Wraps a WhiteBalanceFilter, converting temperature and tint into filter values at construction
 * and through its setters.
 */
package app.effects.filters.filters;

import app.effects.filters.mesh.AdEventListener;
import kotlin.LazyKt;

public final class WhiteBalanceAdjustment
  extends ResourceIds
{
  public WhiteBalanceAdjustment(float temperature, float tint) {
    super(new WhiteBalanceFilter(), null, 2, null);
    LazyKt.lazy(WhiteBalanceAdjustment$1.INSTANCE);
    LazyKt.lazy(WhiteBalanceAdjustment$2.INSTANCE);
    setTemperature(temperature);
    setTint(tint);
  }
  
  public final void setTint(float tint) {
    AdEventListener.setFloat(this, tint, "tint");
  }
  
  public final void setTemperature(float temperature) {
    // The offset from 5000 uses a steeper slope below it than above: 4000 gives -1000*0.0004 =
    // -0.4, while 6000 gives 1000*0.00006 = 0.06.
    AdEventListener.setFloat(this, (temperature - 5000.0F) * (temperature < 5000.0F ? 4.0E-4F : 6.0E-5F), "temperature");
  }
}
