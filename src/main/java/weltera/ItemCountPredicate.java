/*
 * Provides one shared predicate that accepts a RendererBean only when its size is above zero. The
 * untyped invoke casts its argument, so a non-RendererBean input fails with ClassCastException.
 */
package weltera;

import app.client.core.common.render.list.item.bean.RendererBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Accepts beans that hold at least one entry
public final class ItemCountPredicate extends Lambda implements Function1 {
   public static final ItemCountPredicate INSTANCE = new ItemCountPredicate();

   public ItemCountPredicate() {
      super(1);
   }

   @Override
   public Object invoke(Object bean) {
      return invoke((RendererBean) bean);
   }

   public final boolean invoke(RendererBean bean) {
      // An empty bean (size 0) yields false.
      return bean.size() > 0;
   }
}
