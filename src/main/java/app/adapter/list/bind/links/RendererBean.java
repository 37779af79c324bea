package app.adapter.list.bind.links;

import android.content.Context;
import android.net.Uri;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.navigation.handler.Callback2;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u87b8u90f1u9837u81efu9259u7105u8183u9437u7f9cu8880.u97b0u6846u7225_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u87b8u90f1u9837u81efu9259u7105u8183u9437u7f9cu8880.u9b1du666eu5dbbu509du724cu9d25u4f4f_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5313u577bu9963u7e67u722f_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;

public final class RendererBean  {

    public static volatile Callback2 getHistoryItemsRaw;

    public static final Companion app;

    static {
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        app = new Companion(null);
    }

    public static final Callback2 getCallback() {
        return getHistoryItemsRaw;
    }

    public static final void setCallback(Callback2 callback) {
        getHistoryItemsRaw = callback;
    }

    public static final boolean isLink(String path) {
        return app.isLink(path);
    }

    public static final void open(String path, Context context, String data) {
        app.open(path, context, data);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(u5313u577bu9963u7e67u722f_2 marker) {
            this();
        }

        // Empty links and links with the first prefix stay as they are; otherwise the first matching prefix is replaced.
        public final String normalize(String url) {
            if (u9b1du666eu5dbbu509du724cu9d25u4f4f_2.鞰框爥(url) || u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return url;
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            if (u97b0u6846u7225_2.脀鳔床皰依嘜餛揍(url, StringDecoder.jpegQuality(""), false, 2, null)) {
                return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
            }
            return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.料圧簍槔勎頖(url, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), false, 4, null);
        }

        public final Uri toUri(String url) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                return callback.toUri(url);
            }
            u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.錘疋匽粝厍擗腛坏紐疶更燁(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final boolean isLink(String url) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                return callback.canHandle(normalize(url));
            }
            u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.錘疋匽粝厍擗腛坏紐疶更燁(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final String normalizePath(String url) {
            if (!isLink(url)) {
                return url;
            }
            Uri uri = Uri.parse(url);
            CharSequence query = uri.getQuery();
            String fullUrl = (query == null || query.length() == 0) ? uri.getPath() : uri.getPath() + "?" + uri.getQuery();
            return fullUrl;
        }

        public final void open(String url, Context context, String data) {
            Callback2 callback = RendererBean.getCallback();
            if (callback != null) {
                Callback2.DefaultImpls.openWithDefaults(callback, context, normalize(url), -1, data, false, 16, null);
            } else {
                u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.錘疋匽粝厍擗腛坏紐疶更燁(StringDecoder.jpegQuality(""));
                throw null;
            }
        }

        public static /* synthetic */ void openDefault(Companion companion, String url, Context context, String data, int mask, Object marker) {
            if ((mask & 4) != 0) {
                data = null;
            }
            companion.open(url, context, data);
        }

        public final synchronized void updateCallback(Callback2 callback) {
            RendererBean.setCallback(callback);
        }
    }
}
