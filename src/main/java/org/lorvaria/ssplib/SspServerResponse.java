/*
 * Holds one parsed server reply: a log id, a success flag, an error code and message, and an
 * optional JSON payload. Companion.fromJsonString is the only code shown that fills these fields.
 * An instance built with the plain constructor keeps null strings, false and 0.
 */
package org.lorvaria.ssplib;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;

public final class SspServerResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public String logId;
    public boolean succeeded;
    public int errorCode;
    public String errorMessage;
    public JSONObject data;

    public final String getLogId() {
        String logId = this.logId;
        // The log id works like a late-initialised property: reading it before it is set, as on an
        // instance that was never parsed, throws UninitializedPropertyAccessException.
        if (logId == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        return logId;
    }

    public final boolean getSucceeded() {
        return this.succeeded;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        String errorMessage = this.errorMessage;
        if (errorMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.jpegQuality(""));
            throw null;
        }

        return errorMessage;
    }

    /**
     * May be null, because parsing accepts a reply without a payload object.
     */
    public final JSONObject getData() {
        return this.data;
    }

    public SspServerResponse() {
    }

    public SspServerResponse(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public final SspServerResponse fromJsonString(String json) {
            Intrinsics.checkParameterIsNotNull(json , StringDecoder.jpegQuality(""));
            try {
                // Any JSONException makes this method return null instead of throwing, for example
                // malformed text, a missing required key, or a value that is not a number. Callers
                // must check for null.
                JSONObject object = new JSONObject(json);
                SspServerResponse response = new SspServerResponse((DefaultConstructorMarker)null);
                String key = StringDecoder.jpegQuality("");
                String value = object.getString(key);
                String message = StringDecoder.jpegQuality("");
                Intrinsics.checkExpressionValueIsNotNull(value, message);
                response.logId = value;
                key = StringDecoder.jpegQuality("");
                // The reply counts as succeeded only when the flag is exactly 1; values such as 0,
                // 2 or -1 all give false.
                response.succeeded = object.getInt(key) == 1;
                key = StringDecoder.jpegQuality("");
                response.errorCode = object.getInt(key);
                key = StringDecoder.jpegQuality("");
                value = object.getString(key);
                message = StringDecoder.jpegQuality("");
                Intrinsics.checkExpressionValueIsNotNull(value, message);
                response.errorMessage = value;
                key = StringDecoder.jpegQuality("");
                // optJSONObject returns null when the key is missing or its value is not an
                // object, so a missing payload does not fail the parse, unlike the four keys read
                // above.
                response.data = object.optJSONObject(key);
                return response;
            } catch (JSONException e) {
                return null;
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
