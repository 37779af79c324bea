/*
 * Holds the identifiers for one tracking event: a numeric event code and a set of string keys
 * whose names tie them to that event's fields, such as click time, web load status and web
 * address. Each key is produced by StringDecoder.jpegQuality when the class is first initialized,
 * and the nested Companion holds no state.
 */
package org.lorvaria.ssplib.webtrack;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SspAddFansTrackEvent {
    /**
     * A compile-time constant, so classes that use it copy its value into their own code, and
     * changing it means recompiling those callers too.
     */
    public static final int XCLN_SSP_ADD_FANS_TRACK = 84018037;
    /**
     * Each key below comes from a method call, so unlike the int above it is not a compile-time
     * constant: it is computed once during class initialization, in declaration order, and read
     * from this class at run time.
     */
    public static final String SSP_ADD_FANS_TRACK_ACTION_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_SESSON_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_TITLE_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_SUMMARY_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_CLICK_TIME_LONG = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_URL_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_PLACEMENT_ID_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_STATUS_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_TAKE_LONG = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_LOAD_ERROR_CODEL_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_CLICK_TAKE_LONG = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_CLIP_DATA_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEIXIN_INSTANLL_STATUS_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEIXIN_VC_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEIXIN_LOGIN_STATUS_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_USAGE_STATUS_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_OPEN_WEIXIN_STATUS_STRING = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_WEB_CLICK_TO_OPEN_WEIXIN_TAKE_LONG = StringDecoder.jpegQuality("");
    public static final String SSP_ADD_FANS_TRACK_STAY_WEIXIN_TAKE_LONG = StringDecoder.jpegQuality("");
    /**
     * A single shared instance built during class initialization; passing null picks the
     * constructor that only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload just forwards to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorDefaultsMarker) {
            this();
        }
    }
}
