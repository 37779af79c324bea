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

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u69a0u9f16u8772u8d65u7039u6376u5674_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7babu5010u56ceu697du5843;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5313u577bu9963u7e67u722f_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u603eu6202u5c76u815cu797eu7b9eu7205u9191u5306u55a5u8970_2;
import wxshare.share.wechat.ImageHelper;
import wxshare.share.wechat.RendererBean;

public final class WeChatHelper {
   public static final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<WeChatHelper> lazyInstance;
   public static final WeChatHelper.Holder INSTANCE = new WeChatHelper.Holder(null);

   public void share(Context context, RendererBean bean) {
      this.share(context, bean, null);
   }

   /**
    * The callback runs only when WeChat is not installed, and then the share is abandoned.
    */
   public void share(Context context, RendererBean bean, u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback) {
      IWXAPI api = WXAPIFactory.createWXAPI(context, "", true);
      api.registerApp("");
      if (!api.isWXAppInstalled()) {
         if (callback != null) {
            callback.invoke();
         }

         if (callback != null) {
            return;
         }
      }

      // Bean type 1 maps to scene 1, and every other type maps to scene 0.
      int scene = bean.getType() == 1 ? 1 : 0;
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      WXMediaMessage msg = this.createMessage(req, bean.getExtras());
      // A null message means an unknown share type or a missing bitmap, so nothing is sent.
      if (msg == null) {
         return;
      }

      req.message = msg;
      req.scene = scene;
      api.sendReq(req);
   }

   /**
    * Returns null unless the share type is 2 (text), 3 (image) or 6 (webpage) and that builder
    * succeeds. A missing type reads as 0, which matches no case.
    */
   public final WXMediaMessage createMessage(SendMessageToWX.Req req, Bundle bundle) {
      WXMediaMessage msg = new WXMediaMessage();
      // unknown share types produce no message
      boolean success = false;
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

      WXMediaMessage result = !success ? null : msg;
      return result;
   }

   /**
    * A bitmap is required for the thumbnail. The url, title and summary may be null.
    */
   public final boolean buildWebpage(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
      Bitmap bitmap = (Bitmap)bundle.getParcelable("key_wx_bitmap");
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
         // compress aims for 128 bytes but can return more once it reaches its lowest JPEG
         // quality.
         msg.thumbData = ImageHelper.instance.compress(bitmap, 128);
         msg.mediaObject = webPageObject;
         // The transaction id is built from this prefix and the current time.
         req.transaction = ImageHelper.instance.buildName("webpage");
         return true;
      }
   }

   /**
    * Always succeeds, even when key_wx_text is absent and the text is null.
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
      Bitmap bitmap = (Bitmap)bundle.getParcelable("key_wx_bitmap");
      if (bitmap == null) {
         return false;
      } else {
         // The full bitmap goes into the image object. The thumbnail is a separately compressed
         // byte array.
         WXImageObject imageObject = new WXImageObject(bitmap);
         msg.mediaObject = imageObject;
         msg.thumbData = ImageHelper.instance.compress(bitmap, 128);
         req.transaction = ImageHelper.instance.buildName("img");
         return true;
      }
   }

   public static final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2 getLazyInstance() {
      return lazyInstance;
   }

   public WeChatHelper() {
      //nothing to do
   }

   /**
    * The marker argument is ignored. This only delegates to the no-argument constructor.
    */
   public WeChatHelper(u5313u577bu9963u7e67u722f_2 marker) {
      this();
   }

   static {
      // WeChatHelper$1 supplies the factory for this lazy holder.
      lazyInstance = u69a0u9f16u8772u8d65u7039u6376u5674_2.赗弡實顁敛胗漡貘(WeChatHelper$1.INSTANCE);
   }

   public static final class Holder {
      // registers the reflective property reference for the lazily created instance
      static {
         u603eu6202u5c76u815cu797eu7b9eu7205u9191u5306u55a5u8970_2.榠鼖蝲赥瀹捶噴(new u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u8592u984cu86f2u5ccbu9011u7e72u7b30_2(u603eu6202u5c76u815cu797eu7b9eu7205u9191u5306u55a5u8970_2.赗弡實顁敛胗漡貘(Holder.class), "INSTANCE", "getINSTANCE()Lcom/bramerel/wxshare/helper/WeChatHelper;"));
      }

      public Holder() {
         //nothing to do
      }

      /**
       * Callers get the value held by lazyInstance instead of constructing a helper themselves.
       */
      public final WeChatHelper getInstance() {
         return (WeChatHelper)WeChatHelper.getLazyInstance().getValue();
      }

      public Holder(u5313u577bu9963u7e67u722f_2 marker) {
         this();
      }
   }
}
