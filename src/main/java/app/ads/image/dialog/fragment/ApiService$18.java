/*
 * Shared singleton function that converts its argument to a string by delegating to
 * ApiService.convertToString with the ApiService instance.
 */
package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ApiService$18 extends Lambda<String> implements Function1<Object, String> {
   public static final ApiService$18 INSTANCE = new ApiService$18();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convertToString(ApiService.INSTANCE, argument);
   }

   public ApiService$18() {
      super(1);
   }
}
