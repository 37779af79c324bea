/*
 * Runs a single-step coroutine that parses the captured page number and returns the result of
 * PageRepository.loadPage for that page and direction. The untyped invoke casts its arguments and
 * forwards to the typed one. The typed invoke builds a fresh copy through create and runs it with
 * Unit.
 */
package weltera;

import app.client.core.common.StringDecoder;
import app.client.core.common.repository.remote.page.PageRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageLoadCoroutine extends SuspendLambda implements Function2 {
   /**
    * Only 0 is accepted by invokeSuspend; this class never changes it.
    */
   public int state;

   // Values captured from the launching scope
   public final String pageNumber;
   public final boolean reverse;

   public PageLoadCoroutine(String pageNumber, boolean reverse, Continuation<? super PageLoadCoroutine> completion) {
      super(2, (Continuation) completion);
      this.pageNumber = pageNumber;
      this.reverse = reverse;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new PageLoadCoroutine(this.pageNumber, this.reverse, (Continuation) completion));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return this.invoke((CoroutineScope) scope, (Continuation) continuation);
   }

   public final Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
      // Runs the new instance, not this one, so this lambda can be invoked more than once.
      return ((PageLoadCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.state != 0) {
         throw new IllegalStateException(StringDecoder.decode(""));
      } else {
         // A failed resume result is thrown here before any parsing takes place.
         ResultKt.throwOnFailure(result);
         // Integer.parseInt turns "12" into 12. A non-numeric or null pageNumber throws
         // NumberFormatException out of the coroutine.
         return PageRepository.INSTANCE.loadPage(3, Integer.parseInt(this.pageNumber), this.reverse);
      }
   }
}
