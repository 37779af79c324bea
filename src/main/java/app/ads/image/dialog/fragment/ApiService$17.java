package app.ads.image.dialog.fragment;

import AdsCoreKt.core.AdConfig.ExtractListener;
import AdsCoreKt.core.BaseRouter.LambdaBase;

public final class ApiService$17 extends LambdaBase<String> implements ExtractListener<Object, String> {
   public static final ApiService$17 INSTANCE = new ApiService$17();

   @Override
   public final String invoke(Object argument) {
      return ApiService.convertToString(ApiService.INSTANCE, argument);
   }

   public ApiService$17() {
      super(1);
   }
}
