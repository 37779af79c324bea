package app.grid;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7babu5010u56ceu697du5843;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

public final class AgreeAction extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2 implements u7babu5010u56ceu697du5843 {
    @Override
    public Object invoke() {
        doInvoke();
        return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
    }

    public final void doInvoke() {
        BannerAd.onAgree(this.banner);
    }

    public final BannerAd banner;

    public AgreeAction(BannerAd banner) {
        super(0);
        this.banner = banner;
    }
}
