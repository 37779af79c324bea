/*
 * Builds the JSON request body for the remote call: a flag set to 1 when id is zero and 0
 * otherwise, the id, the client info JSON, a tag and a JSON array parsed from text. invoke casts
 * its argument to JSONObject and passes it to writeTo, so this object serves as the body builder
 * that fetch hands to AppServerCall.observe.
 */
package app.adapter.list.bind.data.remote;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.model.info.ClientInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Callback2$1 extends Lambda implements Function1 {
   public final long id;
   public final String text;

   public Callback2$1(long id, String text) {
      super(1);
      this.id = id;
      this.text = text;
   }

   public final void writeTo(JSONObject obj) {
      try {
         obj.put(StringDecoder.doInject(""), this.id != 0L ? 0 : 1);
         obj.put(StringDecoder.doInject(""), this.id);
         String key = StringDecoder.doInject("");
         ClientInfo info = ClientInfo.INSTANCE;
         obj.put(key, ClientInfo.toJson());
         // The tag is the KEY_TAG stored by the last Callback2.parse call, but only for a nonzero
         // id; for example, id 0 always sends tag 0.
         long tag = ((this.id) != 0L) ? Callback2.access$getKEY_TAG$cp() : 0L;
         obj.put(StringDecoder.doInject(""), tag);
         String value = this.text;
         if (value == null) {
            value = StringDecoder.doInject("");
         }

         String json = value;
         obj.put(StringDecoder.doInject(""), new JSONArray(json));
      } catch (Throwable throwable) {
         // JSONException is checked, and Function1.invoke cannot declare it, so it is rethrown
         // unchecked.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public Object invoke(Object data) {
      this.writeTo((JSONObject) data);
      return Unit.INSTANCE;
   }

   // Rethrows checked JSON exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
