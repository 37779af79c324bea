/*
 * Runs a single-step coroutine that calls PageRepository.request with a value read from the
 * captured loader and returns whatever that call gives back. create makes a fresh instance bound
 * to a new completion, and invoke starts that instance with Unit. invokeSuspend handles only state
 * 0; any other state throws IllegalStateException. Any throwable raised inside is passed on
 * unchanged.
 */
package weltera;

import app.client.core.common.StringDecoder;
import app.client.core.common.render.list.item.bean.RendererBean;
import app.client.core.common.repository.remote.page.PageRepository;
import app.client.core.common.result.Toaster;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u6599u5727u7c0du69d4u52ceu9816_2;

public final class ItemCountLoadCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Toaster<RendererBean>>, Object> {
   /**
    * Resume point read by invokeSuspend; nothing in this class ever sets it, so it stays 0.
    */
   public int state;

   // Holder captured from the launching scope
   public final u6599u5727u7c0du69d4u52ceu9816_2 loader;

   public ItemCountLoadCoroutine(u6599u5727u7c0du69d4u52ceu9816_2 loader, Continuation<? super ItemCountLoadCoroutine> completion) {
      // Arity 2 matches the two arguments of Function2 (scope and continuation).
      super(2, (Continuation) completion);
      this.loader = loader;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each call yields a new instance that shares the same loader, so every run starts at state
      // 0 with its own completion.
      return (Continuation<Unit>) (Continuation) new ItemCountLoadCoroutine(this.loader, (Continuation) completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Toaster<RendererBean>> continuation) {
      // Runs the freshly created copy rather than this instance, passing Unit as the initial
      // result.
      return ((ItemCountLoadCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         switch(this.state) {
            case 0:
               // If the coroutine was resumed with a failure, this throws it before any request is
               // made.
               ResultKt.throwOnFailure(result);
               return PageRepository.request(PageRepository.INSTANCE, this.loader.虸幗磿愽畅饌喦麳, 0L, 0, false, 14, null);
            default:
               throw new IllegalStateException(StringDecoder.decode(""));
         }
      } catch (Throwable thrown) {
         // The catch passes checked and unchecked throwables through rethrow, so callers see the
         // original exception and not a wrapper.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
