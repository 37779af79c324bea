package app.ads.image.dialog.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
public final class ApiService$21 extends Lambda<String> implements Function1<Object, String> {
   public static final ApiService$21 INSTANCE = new ApiService$21();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convert(ApiService.INSTANCE, argument);
   }

   public ApiService$21() {
      super(1);
   }
}
