/*
 * Turns a ShareParams into a WeChat SendMessageToWX request and sends it through the WeChat open
 * SDK. share checks that the app is installed, maps the params type to a scene, and has
 * createMessage pick a builder by the bundle's share type; each builder fills the media object,
 * optional thumbnail and a timestamped transaction name. A single process-wide instance is created
 * lazily through Holder.getInstance.
 */
package wxshare.share.wechat.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import wxshare.share.wechat.ImageHelper;
import wxshare.share.wechat.ShareParams;

public final class WeChatHelper {
   /**
    * Wraps WeChatHelper$1 so the helper is built once, on the first getValue call.
    */
   public static final Lazy<WeChatHelper> lazyInstance;
   public static final WeChatHelper.Holder INSTANCE = new WeChatHelper.Holder(null);

   public void share(Context context, ShareParams bean) {
      this.share(context, bean, null);
   }

   /**
    * The callback runs only when WeChat is not installed; it is not called after a send or when no
    * message could be built.
    */
   public void share(Context context, ShareParams bean, Function0<Unit> callback) {
      IWXAPI api = WXAPIFactory.createWXAPI(context, "", true);
      api.registerApp("");
      if (!api.isWXAppInstalled()) {
         if (callback != null) {
            callback.invoke();
         }

         return;
      }

      // Type 1 selects scene 1, every other type scene 0.
      int scene = bean.getType() == 1 ? 1 : 0;
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      WXMediaMessage msg = this.createMessage(req, bean.getExtras());
      // Unknown share type or missing bitmap: nothing is sent and no callback runs.
      if (msg == null) {
         return;
      }

      req.message = msg;
      req.scene = scene;
      api.sendReq(req);
   }

   public final WXMediaMessage createMessage(SendMessageToWX.Req req, Bundle bundle) {
      WXMediaMessage msg = new WXMediaMessage();
      // unknown share types produce no message
      boolean success = false;
      // A missing key_wx_share_type reads as 0 and matches no case; ShareParams.create always
      // writes 6.
      switch(bundle.getInt("key_wx_share_type")) {
      case 2:
         success = this.buildText(req, msg, bundle);
         break;
      case 3:
         success = this.buildImage(req, msg, bundle);
         break;
      case 6:
         success = this.buildWebpage(req, msg, bundle);
      }

      return success ? msg : null;
   }

   /**
    * Fails without a bitmap; the URL, title and summary may be null since they are copied as read.
    */
   public final boolean buildWebpage(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
      Bitmap bitmap = bundle.getParcelable("key_wx_bitmap");
      if (bitmap == null) {
         return false;
      } else {
         String webUrl = bundle.getString("key_wx_web_url");
         String title = bundle.getString("key_wx_title");
         String summary = bundle.getString("key_wx_summary");
         WXWebpageObject webPageObject = new WXWebpageObject();
         webPageObject.webpageUrl = webUrl;
         msg.title = title;
         msg.description = summary;
         // Targets 128 bytes, but the compress loop may stop above that limit.
         msg.thumbData = ImageHelper.instance.compress(bitmap, 128);
         msg.mediaObject = webPageObject;
         req.transaction = ImageHelper.instance.buildName("webpage");
         return true;
      }
   }

   /**
    * Always succeeds; a missing text key leaves the text null.
    */
   public final boolean buildText(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
      String text = bundle.getString("key_wx_text");
      WXTextObject textObject = new WXTextObject();
      textObject.text = text;
      msg.mediaObject = textObject;
      msg.description = text;
      req.transaction = ImageHelper.instance.buildName("text");
      return true;
   }

   public final boolean buildImage(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
      Bitmap bitmap = bundle.getParcelable("key_wx_bitmap");
      if (bitmap == null) {
         return false;
      } else {
         // The full bitmap goes in the image object while a separately compressed copy becomes the
         // thumbnail.
         WXImageObject imageObject = new WXImageObject(bitmap);
         msg.mediaObject = imageObject;
         msg.thumbData = ImageHelper.instance.compress(bitmap, 128);
         req.transaction = ImageHelper.instance.buildName("img");
         return true;
      }
   }

   public static final Lazy getLazyInstance() {
      return lazyInstance;
   }

   public WeChatHelper() {
      //nothing to do
   }

   public WeChatHelper(DefaultConstructorMarker marker) {
      this();
   }

   static {
      lazyInstance = LazyKt.lazy(WeChatHelper$1.INSTANCE);
   }

   public static final class Holder {
      // registers the reflective property reference for the lazily created instance
      static {
         Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "INSTANCE", "getINSTANCE()Lcom/bramerel/wxshare/helper/WeChatHelper;"));
      }

      public Holder() {
         //nothing to do
      }

      /**
       * The first call runs WeChatHelper$1 to build the helper; later calls return that same
       * instance.
       */
      public final WeChatHelper getInstance() {
         return (WeChatHelper)WeChatHelper.getLazyInstance().getValue();
      }

      public Holder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
