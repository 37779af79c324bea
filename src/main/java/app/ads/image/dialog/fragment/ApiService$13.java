package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ApiService$13 extends Lambda<String> implements Function1<Object, String> {
   public static final ApiService$13 INSTANCE = new ApiService$13();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convert(ApiService.INSTANCE, argument);
   }

   public ApiService$13() {
      super(1);
   }
}
