/*
 * Contract for one ad slot's lifecycle: prepare it with a BannerSlot, load it with a callback
 * builder and a failure action, show it in a container, and cancel it.
 */
package app.ads;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sdk.ads.open.api.result.LoadedAd;
import sdk.ads.open.internal.listener.LoadCallback;

// Prepares, loads, shows and cancels an ad
public interface AdLoader {
  public abstract long getTimeout();

  public abstract void show(
    ViewGroup container,
    LoadCallback<LoadedAd> onSuccess,
    Function0<Unit> onFailure
  );

  public abstract void prepare(final BannerSlot ad);

  /**
   * The builder receives the LoadCallback to configure, while onFailure is passed as a separate
   * action.
   */
  public abstract void load(BannerSlot ad, Function1<? super LoadCallback<LoadedAd>, Unit> builder, Function0<Unit> onFailure);

  public abstract void cancel();
}
