package wxshare.share.wechat.sub;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7babu5010u56ceu697du5843;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

/**
 * The factory passed to WeChatHelper's lazy holder. Every invoke call returns a new WeChatHelper.
 */
public final class WeChatHelper$1 extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2<WeChatHelper> implements u7babu5010u56ceu697du5843<WeChatHelper> {
   public static final WeChatHelper$1 INSTANCE = new WeChatHelper$1();

   @Override
   public final WeChatHelper invoke() {
      return new WeChatHelper(null);
   }

   public WeChatHelper$1() {
      super(0);
   }
}
