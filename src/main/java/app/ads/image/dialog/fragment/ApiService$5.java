package app.ads.image.dialog.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiService$5 extends Lambda implements Function1 {
   public final String left;
   public final String path;
   public final String top;
   public final int version;

   @Override
   public Object invoke(Object o) {
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         body.put(StringDecoder.decode(""), this.left);
         body.put(StringDecoder.decode(""), this.path);
         body.put(StringDecoder.decode(""), this.top);
         body.put(StringDecoder.decode(""), this.version);
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }

   public ApiService$5(String left, String path, String top, int version) {
      super(1);
      this.left = left;
      this.path = path;
      this.top = top;
      this.version = version;
   }
}
