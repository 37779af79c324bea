/*
 * Collects static helpers that take a BannerAd and keep no state between calls.
 */
package app.adapter.list.bind.listener.media;

import app.adapter.list.bind.binding.ItemBinding;
import app.core.render.list.item.bean.DownloadResult;
import app.ui.panel.drag.BasePanel;

public final class Lambda {

    public static void accept(BannerAd banner, int index, String tag, BasePanel panel) {
    }

    /**
     * Returns null for every banner, so callers must cope with having no binding.
     */
    public static ItemBinding create(BannerAd banner) {
        return null;
    }

    public static void view(BannerAd banner) {}

    /**
     * Passes every check: it returns true whatever banner or result is given.
     */
    public static boolean check(BannerAd banner, DownloadResult result) {
        return true;
    }
}
