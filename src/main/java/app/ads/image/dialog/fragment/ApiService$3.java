package app.ads.image.dialog.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiService$3 extends Lambda implements Function1 {
   public final int version;
   public final String sortType;
   public final String startType;
   public final String limit;
   public final String albumType;
   public final org.json.JSONArray typeFilter;

   @Override
   public Object invoke(Object o) {
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         body.put(StringDecoder.decode(""), this.version);
         body.put(StringDecoder.decode(""), this.sortType);
         body.put(StringDecoder.decode(""), this.startType);
         body.put(StringDecoder.decode(""), this.limit);
         body.put(StringDecoder.decode(""), this.albumType);
         body.put(StringDecoder.decode(""), this.typeFilter);
      } catch (JSONException e) {
         throw new IllegalStateException(e);
      }
   }

   public ApiService$3(int version, String sortType, String startType, String limit, String albumType, org.json.JSONArray typeFilter) {
      super(1);
      this.version = version;
      this.sortType = sortType;
      this.startType = startType;
      this.limit = limit;
      this.albumType = albumType;
      this.typeFilter = typeFilter;
   }
}
