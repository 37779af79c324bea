/*
 * Chooses which BannerResultView subclass to build for a section string. It switches on the
 * string's hash and then confirms with equals, so a hash collision cannot select the wrong view.
 * Only the BannerAd branch uses config and tag.
 */
package app.ads.image.dialog.fragment.banner.Callback2.view;

import android.content.Context;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.result.list.MediaItem2.PictureResultView;
public final class ResultViewPicker {
    // Picks the view for the given section; anything unmatched gets the default view.
    public static final BannerResultView INSTANCE(Context context, String fromSection, String config, String tag) {
        // A null section cannot be hashed, so it goes straight to the default PictureResultView.
        if (fromSection == null) {
            return new PictureResultView(context, fromSection);
        }
        switch (fromSection.hashCode()) {
            case 1018011361:
                if (fromSection.equals(StringDecoder.jpegQuality(""))) {
                    // A match here only leaves the switch and ends in the default view, as does a
                    // match in the fourth case.
                    break;
                }
                break;
            case 1294103254:
                if (fromSection.equals(StringDecoder.jpegQuality(""))) {
                    return new BareResultView(context, fromSection);
                }
                break;
            case 1307802003:
                if (fromSection.equals(StringDecoder.jpegQuality(""))) {
                    return new PictureResultView(context, fromSection);
                }
                break;
            case 1570040239:
                if (fromSection.equals(StringDecoder.jpegQuality(""))) {
                    break;
                }
                break;
            case 2128851821:
                if (fromSection.equals(StringDecoder.jpegQuality(""))) {
                    return new BannerAd(context, fromSection, config, tag);
                }
                break;
        }
        return new PictureResultView(context, fromSection);
    }
}
