package app.ads.image.dialog.fragment;

import AdsCoreKt.album.BaseRouter.StringUtils;

import app.ads.image.dialog.core.Callback2;
import app.ads.image.dialog.StringDecoder;

public final class Delay {

    public static final String clean(String url) {
        if (Callback2.isEnabled()) {
            if (isBlocked(url)) {
                return StringDecoder.orEmpty("");
            }
        }
        return url;
    }

    public static final boolean isBlocked(String url) {
        return StringUtils.equal(url, StringDecoder.orEmpty("")) ||
                StringUtils.equal(url, StringDecoder.orEmpty("")) ||
                StringUtils.equal(url, StringDecoder.orEmpty("")) ||
                StringUtils.equal(url, StringDecoder.orEmpty("")) ||
                StringUtils.equal(url, StringDecoder.orEmpty("")) ||
                StringUtils.equal(url, StringDecoder.orEmpty(""));
    }
}
