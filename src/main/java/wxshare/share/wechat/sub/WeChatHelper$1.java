/*
 * Factory for the lazy WeChatHelper singleton: each invoke builds a new helper, and the lazy
 * wrapper calls it only on first access.
 */
package wxshare.share.wechat.sub;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeChatHelper$1 extends Lambda<WeChatHelper> implements Function0<WeChatHelper> {
   public static final WeChatHelper$1 INSTANCE = new WeChatHelper$1();

   @Override
   public final WeChatHelper invoke() {
      return new WeChatHelper(null);
   }

   public WeChatHelper$1() {
      super(0);
   }
}
