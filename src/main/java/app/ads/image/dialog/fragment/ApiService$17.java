/*
 * Stateless singleton Kotlin function that forwards any argument to ApiService.convertToString,
 * together with the ApiService instance, and returns the resulting string.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ApiService$17 extends Lambda<String> implements Function1<Object, String> {
   public static final ApiService$17 INSTANCE = new ApiService$17();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convertToString(ApiService.INSTANCE, argument);
   }

   public ApiService$17() {
      super(1);
   }
}
