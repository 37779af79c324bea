package app.ads.image.dialog.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiService$9 extends Lambda implements Function1 {
   public final String startType;
   public final String startType2;
   public final String startType3;
   public final int version;
   public final String params;
   public final String endType;
   public final String endType2;
   public final String roomId;

   @Override
   public Object invoke(Object o) {
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         body.put(StringDecoder.decode(""), this.startType);
         body.put(StringDecoder.decode(""), this.startType2);
         body.put(StringDecoder.decode(""), this.startType3);
         body.put(StringDecoder.decode(""), this.version);
         body.put(StringDecoder.decode(""), this.params);
         body.put(StringDecoder.decode(""), this.endType);
         body.put(StringDecoder.decode(""), this.endType2);
         body.put(StringDecoder.decode(""), this.roomId);
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }

   public ApiService$9(String startType, String startType2, String startType3, int version, String params, String endType, String endType2, String roomId) {
      super(1);
      this.startType = startType;
      this.startType2 = startType2;
      this.startType3 = startType3;
      this.version = version;
      this.params = params;
      this.endType = endType;
      this.endType2 = endType2;
      this.roomId = roomId;
   }
}
