/*
 * A single shared function that turns a raw response object into a page of items by forwarding to
 * Callback2.parse through its static accessor; fetch passes INSTANCE to AppServerCall.observe as
 * the response parser.
 */
package app.adapter.list.bind.data.remote;

import app.adapter.list.bind.model.ElementPage;
import app.adapter.list.bind.network.BitmapTransitionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Callback2$2 extends Lambda<BitmapTransitionView<ElementPage.Item>> implements Function1<Object, BitmapTransitionView<ElementPage.Item>> {
   public static final Callback2$2 INSTANCE = new Callback2$2();

   public Callback2$2() {
      super(1);
   }

   @Override
   public final BitmapTransitionView<ElementPage.Item> invoke(Object it) {
      return Callback2.access$parse(Callback2.INSTANCE, it);
   }
}
