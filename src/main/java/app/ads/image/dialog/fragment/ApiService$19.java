/*
 * Fills a JSON request body in place with a version number, the codes list joined into one string
 * and, only when withToken is false, the token. invoke casts its argument to JSONObject, calls
 * fillParams and returns Unit. Keys come from StringDecoder.decode, and a JSONException is
 * rethrown unchecked.
 */
package app.ads.image.dialog.fragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.adapter.list.bind.StringDecoder;
public final class ApiService$19 extends Lambda implements Function1 {
   
   public final List<Integer> codes;
   public final String token;
   public final int version;
   public final boolean withToken;

   @Override
   public Object invoke(Object o) {
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         String key2 = StringDecoder.decode("");
         body.put(key2, this.version);
         String key3 = StringDecoder.decode("");
         // With a limit of -1, joinToString joins every code with empty prefix and suffix, so the
         // "..." truncation marker never appears; an empty list yields an empty string.
         body.put(key3, CollectionsKt.joinToString(this.codes, StringDecoder.decode(""), "", "", -1, "...", null));
         if (!this.withToken) {
            String key4 = StringDecoder.decode("");
            body.put(key4, this.token);
         }
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   public ApiService$19(int version, List<Integer> codes, boolean withToken, String token) {
      super(1);
      this.version = version;
      this.codes = codes;
      this.withToken = withToken;
      this.token = token;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
