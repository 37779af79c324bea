package app.ads.image.dialog.fragment;

import AdsCoreKt.core.AdConfig.ExtractListener;
import AdsCoreKt.core.BaseRouter.LambdaBase;

public final class ApiService$18 extends LambdaBase<String> implements ExtractListener<Object, String> {
   public static final ApiService$18 INSTANCE = new ApiService$18();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convertToString(ApiService.INSTANCE, argument);
   }

   public ApiService$18() {
      super(1);
   }
}
