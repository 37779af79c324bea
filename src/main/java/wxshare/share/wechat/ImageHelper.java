/*
 * Supplies share helpers through a static companion instance: shrinking a bitmap to a byte array
 * near a size limit, and building timestamp-suffixed names.
 */
package wxshare.share.wechat;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageHelper {
   public static final ImageHelper.Companion instance = new ImageHelper.Companion(null);

   public static final class Companion {
      public Companion() {
         //nothing to do
      }

      /**
       * Starts from a lossless PNG, then while the bytes exceed maxByte re-encodes as JPEG at
       * quality 100, 90, down to 20; the loop stops before 10, so the result can still exceed
       * maxByte.
       */
      public final byte[] compress(Bitmap bitmap, int maxByte) {
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         bitmap.compress(CompressFormat.PNG, 100, output);

         // while the data is larger than maxByte, re-encode as JPEG with the quality lowered by 10 each step
         for(int options = 100; output.toByteArray().length > maxByte && options != 10; options -= 10) {
            // Clears the previous encoding; without this the new JPEG bytes would be appended to
            // it.
            output.reset();
            bitmap.compress(CompressFormat.JPEG, options, output);
         }

         byte[] bytes = output.toByteArray();
         return bytes;
      }

      /**
       * Appends the current millisecond time to the prefix, so "img" gives "img" followed by
       * digits; a null prefix yields the digits only.
       */
      public final String buildName(String namePrefix) {
         String name;
         if (namePrefix == null) {
            name = String.valueOf(System.currentTimeMillis());
         } else {
            name = Intrinsics.stringPlus(namePrefix, Long.valueOf(System.currentTimeMillis()));
         }

         return name;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
