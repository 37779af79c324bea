/*
 * Fills a JSON request body in place with fixed request parameters when invoked as a one-argument
 * Kotlin function. The parameters are the schema version, app id, package name, token, a timestamp
 * in seconds, a random UUID, platform, language, and a one-element array holding the header's app
 * id. The constructor captures every value up front, and invoke only casts its argument and
 * delegates to fillParams. Every key is produced by StringDecoder.decode at call time, and a
 * JSONException from put escapes unchecked through sneakyThrow.
 */
package app.ads.image.dialog.fragment;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.adapter.list.bind.StringDecoder;
public final class ApiService$16 extends Lambda implements Function1 {
   
   public final String appId;
   public final String language;
   public final String packageName;
   public final String platform;
   public final int schemaVersion;
   public final String token;
   public final AlbumDetailMapper header;

   @Override
   public Object invoke(Object o) {
      // A non-JSONObject argument fails here with ClassCastException before any field is written.
      this.fillParams((JSONObject) o);
      return Unit.INSTANCE;
   }

   public final void fillParams(JSONObject body) {
      try {
         String key2 = StringDecoder.decode("");
         body.put(key2, this.schemaVersion);
         String key3 = StringDecoder.decode("");
         body.put(key3, this.appId);
         String key4 = StringDecoder.decode("");
         body.put(key4, this.packageName);
         String key5 = StringDecoder.decode("");
         body.put(key5, this.token);
         String key6 = StringDecoder.decode("");
         // Integer division drops the milliseconds, so for example 12345 ms becomes 12 s.
         body.put(key6, System.currentTimeMillis() / 1000L);
         String key7 = StringDecoder.decode("");
         // A fresh UUID is drawn on each call, so two bodies built by the same instance differ in
         // this field.
         body.put(key7, UUID.randomUUID().toString());
         String key8 = StringDecoder.decode("");
         body.put(key8, this.platform);
         String key10 = StringDecoder.decode("");
         body.put(key10, this.language);
         JSONArray array = new JSONArray();
         array.put(this.header.getAppId());
         String key9 = StringDecoder.decode("");
         body.put(key9, array);
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   public ApiService$16(int schemaVersion, String appId, String packageName, String token, String platform,
         String language, AlbumDetailMapper header) {
      super(1);
      this.schemaVersion = schemaVersion;
      this.appId = appId;
      this.packageName = packageName;
      this.token = token;
      this.platform = platform;
      this.language = language;
      this.header = header;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
