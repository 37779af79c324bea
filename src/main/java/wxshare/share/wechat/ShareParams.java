/*
 * Packages a share request as an integer target type plus a Bundle of keyed values that
 * WeChatHelper later reads back. The static put helpers guard each write, and create assembles a
 * webpage share with share type 6, link, title, summary and thumbnail.
 */
package wxshare.share.wechat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

public class ShareParams {
   /**
    * create sets 1 for a session share and 0 otherwise; WeChatHelper sends 1 as scene 1 and
    * anything else as scene 0.
    */
   public final int type;
   public final Bundle extras;

   public ShareParams(int type) {
      this.type = type;
      this.extras = new Bundle();
   }

   /**
    * Skips a null bundle, empty key or empty text, so an omitted value reads back as null.
    */
   public static void putStringIfNotEmpty(Bundle bundle, String key, String content) {
      if (bundle != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
         bundle.putString(key, content);
      }

   }

   /**
    * Unlike the string variant, any int is written, zero included, once bundle and key are
    * present.
    */
   public static void putIntIfNotEmpty(Bundle bundle, String key, int content) {
      if (bundle != null && !TextUtils.isEmpty(key)) {
         bundle.putInt(key, content);
      }

   }

   public static void putBitmapIfNotEmpty(Bundle bundle, String key, Bitmap content) {
      if (bundle != null && !TextUtils.isEmpty(key)) {
         bundle.putParcelable(key, content);
      }

   }

   public static void putWebContent(Bundle bundle, String title, String summary, Bitmap bitmap) {
      putStringIfNotEmpty(bundle, "key_wx_title", title);
      putStringIfNotEmpty(bundle, "key_wx_summary", summary);
      putBitmapIfNotEmpty(bundle, "key_wx_bitmap", bitmap);
   }

   public static ShareParams create(boolean isSession, String url, Bitmap bitmap, String title, String summary) {
      ShareParams bean = new ShareParams(isSession ? 1 : 0);
      putIntIfNotEmpty(bean.extras, "key_wx_share_type", 6);
      putStringIfNotEmpty(bean.extras, "key_wx_web_url", url);
      putWebContent(bean.extras, title, summary, bitmap);
      return bean;
   }

   public int getType() {
      return this.type;
   }

   public Bundle getExtras() {
      return this.extras;
   }
}
