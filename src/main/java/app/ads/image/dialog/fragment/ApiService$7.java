package app.ads.image.dialog.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiService$7 extends Lambda implements Function1 {
   public final int version;
   public final String status;

   @Override
   public Object invoke(Object o) {
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         body.put(StringDecoder.decode(""), this.version);
         body.put(StringDecoder.decode(""), this.status);
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }

   public ApiService$7(int version, String status) {
      super(1);
      this.version = version;
      this.status = status;
   }
}
