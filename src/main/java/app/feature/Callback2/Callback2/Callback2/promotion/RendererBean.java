/*
 * Holds one promotion banner parsed from a JSON object and serializable as a whole. The
 * constructor copies JSON keys into fields, and accessors expose them. isValid decides whether the
 * banner may be shown by combining the operation-type range, a non-empty link, the publish-window
 * check and the supportUGC flag. KEY_BUILDER dispatches on the operation type to a web page,
 * deeplink, CacheFactory or WatermarkLayer handler. The field returned by TEMPLATE_KEY() is not
 * filled by the constructor and is set only through setCancelButton.
 */
package app.feature.Callback2.Callback2.Callback2.promotion;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.feature.Callback2.Callback2.Callback2.WatermarkLayer;
import app.core.Callback2.support.store.CacheFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class RendererBean implements Serializable {
    /**
     * True only when supportUGC equals 2, and isValid rejects such banners.
     */
    public boolean handler;
    public String CACHE_DIR_NAME;
    public String CACHE_KEY_PREFIX;
    public Long KEY_BUILDER;
    /**
     * Holds operationType, which drives CACHE_DIR_NAME(), KEY_BUILDER and isValid.
     */
    public Integer KEY_PREFIX;
    /**
     * The JSON constructor overwrites this default, and it sets the field to null when given no
     * object.
     */
    public Float PAGE_URL_PATH = Float.valueOf(1.0f);
    public String PREF_RECORDS_KEY;
    public String CHECK_KEY_FORMAT;
    public String LAST_UPDATE_KEY;
    /**
     * publishStart and KEY_BUILDER's publishEnd are compared by cancelButton() against the current
     * time in seconds.
     */
    public Long TEMPLATE_KEY;
    public Integer URL_FORMAT;
    public String LAST_CLEAN_TIME_KEY;
    public String cancelButton;

    public RendererBean() {
        // Passing null leaves every parsed field null, handler false and the ratio null.
        this(null);
    }

    public RendererBean(JSONObject jSONObject) {
        Boolean bool = null;
        // For a non-null object, org.json's optInt and optString return 0 and "" for missing keys,
        // so these fields are null only when the object itself is null.
        this.URL_FORMAT = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("bannerActivityId"));
        this.CACHE_KEY_PREFIX = jSONObject == null ? null : jSONObject.optString("title");
        this.LAST_CLEAN_TIME_KEY = jSONObject == null ? null : jSONObject.optString("bannerUrl");
        this.LAST_UPDATE_KEY = jSONObject == null ? null : jSONObject.optString("bannerDynamicUrl");
        this.CHECK_KEY_FORMAT = jSONObject == null ? null : jSONObject.optString("icon");
        if (jSONObject != null) {
            jSONObject.optString("language");
        }
        this.PREF_RECORDS_KEY = jSONObject == null ? null : jSONObject.optString("des");
        this.KEY_PREFIX = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("operationType"));
        this.CACHE_DIR_NAME = jSONObject == null ? null : jSONObject.optString("link");
        if (jSONObject != null) {
            jSONObject.optString("buttonText");
        }
        this.TEMPLATE_KEY = jSONObject == null ? null : Long.valueOf(jSONObject.optLong("publishStart"));
        this.KEY_BUILDER = jSONObject == null ? null : Long.valueOf(jSONObject.optLong("publishEnd"));
        Integer valueOf = jSONObject == null ? null : Integer.valueOf(jSONObject.optInt("supportUGC"));
        this.handler = valueOf != null && valueOf.intValue() == 2;
        // optDouble yields NaN when "ratio" is missing, so a parsed banner without it has a NaN
        // ratio rather than null.
        this.PAGE_URL_PATH = jSONObject == null ? null : Float.valueOf((float) jSONObject.optDouble("ratio"));
        String optString3 = jSONObject == null ? null : jSONObject.optString("color");
        Intrinsics.areEqual(optString3 == null ? null : Boolean.valueOf(new Regex("^#[0-9a-fA-F]{6}$").matches(optString3)), true);
        String optString4 = jSONObject == null ? null : jSONObject.optString("buttonColor");
        if (optString4 != null) {
            bool = Boolean.valueOf(new Regex("^#[0-9a-fA-F]{6}$").matches(optString4));
        }
        Intrinsics.areEqual(bool, true);
    }

    public final Float KEY_PREFIX() {
        return this.PAGE_URL_PATH;
    }

    public final String CACHE_KEY_PREFIX() {
        return this.PREF_RECORDS_KEY;
    }

    public final String LAST_CLEAN_TIME_KEY() {
        return this.CHECK_KEY_FORMAT;
    }

    // Prefers the dynamic banner URL and falls back to the static one.
    public final String INSTANCE() {
        String str = this.LAST_UPDATE_KEY;
        boolean z = false;
        // An empty string counts as absent, so {"bannerDynamicUrl":"","bannerUrl":"b.png"} returns
        // "b.png".
        if (str == null || str.length() == 0) {
            z = true;
        }
        return z ? this.LAST_CLEAN_TIME_KEY : this.LAST_UPDATE_KEY;
    }

    public final String PREF_RECORDS_KEY() {
        return this.CACHE_KEY_PREFIX;
    }

    public final String URL_FORMAT() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    public final boolean handler() {
        return this.handler;
    }

    public final String TEMPLATE_KEY() {
        return this.cancelButton;
    }

    public final String CACHE_DIR_NAME() {
        Integer num = this.KEY_PREFIX;
        // Types 1, 2 and 5 get named labels. Null, 0, 3, 4 and any other value all report "url".
        if (num != null && num.intValue() == 1) {
            return "deeplink";
        }
        if (num != null && num.intValue() == 2) {
            return "gp";
        }
        return (num != null && num.intValue() == 5) ? "ins" : "url";
    }

    public final String CHECK_KEY_FORMAT() {
        return this.CACHE_DIR_NAME;
    }

    // Opens the banner link in the way selected by the operation type.
    public final void KEY_BUILDER(Context context, String str) {
        String str2;
        // Starts as "" so the web and deeplink handlers receive an empty string instead of a null
        // link.
        String str3 = "";
        Integer num = this.KEY_PREFIX;
        if (num != null && num.intValue() == 0) {
            app.core.Callback2.web.page.WebPageOpener.Callback2 webPageOpener = app.core.Callback2.web.page.WebPageOpener.INSTANCE;
            String str4 = this.PREF_RECORDS_KEY;
            str2 = this.CACHE_DIR_NAME;
            if (str2 != null) {
                str3 = str2;
            }
            webPageOpener.INSTANCE(context, str4, str3);
        } else if (num != null && num.intValue() == 1) {
            app.core.Callback2.support.deeplink.DeeplinkLauncher.Callback2 deeplinkLauncher = app.core.Callback2.support.deeplink.DeeplinkLauncher.INSTANCE;
            str2 = this.CACHE_DIR_NAME;
            if (str2 != null) {
                str3 = str2;
            }
            deeplinkLauncher.URL_FORMAT(str3, context, str);
        } else if (num != null && num.intValue() == 2) {
            // Unlike the branches above, this passes the link unchanged, even when it is null.
            CacheFactory.check(context, this.CACHE_DIR_NAME);
        } else if (num != null && num.intValue() == 5) {
            // The link is first converted, and nothing opens if the converted value is empty.
            // Types 3 and 4 and a null type fall through with no action.
            String INSTANCE = WatermarkLayer.INSTANCE(this.CACHE_DIR_NAME);
            if (!TextUtils.isEmpty(INSTANCE)) {
                WatermarkLayer.check(context, INSTANCE);
            }
        }
    }

    public final boolean isOperationTypeZero() {
        Integer num = this.KEY_PREFIX;
        return num != null && num.intValue() == 0;
    }

    /**
     * Example: type 3, link "x", no publish bounds and supportUGC 0 gives true. Type 6, an empty
     * link, or supportUGC 2 gives false.
     */
    public final boolean isValid() {
        Integer num = this.KEY_PREFIX;
        if (num == null) {
            return false;
        }
        Intrinsics.checkNotNull((Object) num);
        if (num.intValue() >= 0) {
            Integer num2 = this.KEY_PREFIX;
            Intrinsics.checkNotNull((Object) num2);
            if (num2.intValue() <= 5) {
                if (TextUtils.isEmpty(this.CACHE_DIR_NAME) || !cancelButton()) {
                    return false;
                }
                return !this.handler;
            }
        }
        return false;
    }

    public final void setBannerUrl(String str) {
        this.LAST_CLEAN_TIME_KEY = str;
    }

    public final Integer getActivityId() {
        return this.URL_FORMAT;
    }

    public final void setCancelButton(String str) {
        this.cancelButton = str;
    }

    // Publish start and end are compared in epoch seconds.
    public final boolean cancelButton() {
        Long l = this.TEMPLATE_KEY;
        // A missing bound means no window applies, so the banner counts as within its publish
        // period.
        if (l == null || this.KEY_BUILDER == null) {
            return true;
        }
        Intrinsics.checkNotNull((Object) l);
        long longValue = l.longValue();
        Long l2 = this.KEY_BUILDER;
        Intrinsics.checkNotNull((Object) l2);
        // The start must be strictly earlier than the end, so equal bounds are rejected.
        if (longValue >= l2.longValue()) {
            return false;
        }
        Long l3 = this.TEMPLATE_KEY;
        Intrinsics.checkNotNull((Object) l3);
        long longValue2 = l3.longValue();
        // Converts milliseconds to seconds. With start 1000 and end 2000, a current time of 1500
        // passes and 2500 fails. Both bounds are inclusive.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        if (longValue2 > currentTimeMillis) {
            return false;
        }
        Long l4 = this.KEY_BUILDER;
        Intrinsics.checkNotNull((Object) l4);
        return l4.longValue() >= System.currentTimeMillis() / 1000;
    }

    /**
     * True only for operation type 1, the same type that CACHE_DIR_NAME() labels "deeplink".
     */
    public final boolean PAGE_URL_PATH() {
        Integer num = this.KEY_PREFIX;
        return num != null && num.intValue() == 1;
    }
}
