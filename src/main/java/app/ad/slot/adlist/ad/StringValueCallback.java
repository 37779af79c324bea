package app.ad.slot.adlist.ad;

import android.webkit.ValueCallback;

import AdsCoreKt.base.support.StringUtils;
import app.DownloadResult.slot.text.StringDecoder;

public final class StringValueCallback implements ValueCallback<String> {
    public final String INSTANCE = StringDecoder.jpegQuality("");

    @Override
    public void onReceiveValue(String value) {
        StringUtils.putString(INSTANCE, value);
    }
}
