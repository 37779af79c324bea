/*
 * Copies a RequestModel's string, int, long and array fields to and from an org.json JSONObject,
 * with each field's key produced by StringDecoder.jpegQuality. The two instance methods satisfy
 * the JsonConverter interface and hand off to the typed static overloads, which do the work.
 * Reading assigns every field from its key, so keys absent from the JSON reset the field to a
 * default rather than keeping its old value. Writing omits null or empty strings and zero numbers,
 * and reading an absent key yields "" or 0, so such values survive a round trip as absence.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import textguard.runtime.strings.codec.StringDecoder;

/**
 * Stateless, so one instance can serve any number of models; callers that hold only a JsonModel go
 * through the two overriding methods.
 */
public final class RequestModelJsonConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel subtype; after the cast,
        // overload resolution picks the static RequestModel version, so this does not recurse.
        fromJson((RequestModel) jsonModel, json);

    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Same cast rule as fromJson; the returned object is whatever the static toJson returns,
        // either the caller's json or a new one.
        return toJson((RequestModel) jsonModel, json);

    }


    /**
     * Fields are filled in declaration order, one key each; the model is changed in place and
     * nothing is returned, so a partly filled model is never rolled back.
     */
    public static void fromJson(RequestModel model, JSONObject jsonobj) {

        // A null json leaves the model exactly as it was, while a null model with a non-null json
        // fails with NullPointerException at the first assignment.
        if (jsonobj == null) {
            return;
        }

        // Explicit JSON nulls are read as empty strings.
        model.sourceId = jsonobj.optString(StringDecoder.jpegQuality(""));
        // optString already gives "" for a missing key; this second lookup compares by identity
        // against the JSONObject.NULL sentinel, so a field that is present but explicitly null
        // also ends as "" whatever optString produced for it.
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.sourceId = "";
        }


        model.sourceName = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.sourceName = "";
        }


        model.sourceLabel = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.sourceLabel = "";
        }


        model.sourceTag = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.sourceTag = "";
        }


        model.targetId = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.targetId = "";
        }


        model.targetName = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.targetName = "";
        }


        model.targetLabel = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.targetLabel = "";
        }


        model.targetTag = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.targetTag = "";
        }


        // optInt falls back to 0 when the key is missing or its value cannot be turned into a
        // number, and no NULL check is needed since that fallback already covers it.
        model.primaryType = jsonobj.optInt(StringDecoder.jpegQuality(""));
        model.secondaryType = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.channel = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.channel = "";
        }


        model.scene = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.scene = "";
        }


        // Example: with no mode key, mode becomes 0, and toJson will then leave the key out again.
        model.mode = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.level = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.flags = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.status = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.reference = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.reference = "";
        }


        model.session = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.session = "";
        }


        model.locale = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.locale = "";
        }


        // count has the same 0 fallback; a negative value in the JSON is kept as is.
        model.count = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.extra = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.extra = "";
        }


        model.description = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.description = "";
        }


        model.note = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.note = "";
        }


        model.category = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.category = "";
        }


        // optJSONArray returns null when the key is missing, holds JSONObject.NULL or holds a
        // non-array, so entries may be null after this call and users must check it.
        model.entries = jsonobj.optJSONArray(StringDecoder.jpegQuality(""));
        model.payload = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.payload = "";
        }


        // priority is read like the other ints; a value stored as a numeric string is converted by
        // optInt where the library allows it, otherwise 0.
        model.priority = jsonobj.optInt(StringDecoder.jpegQuality(""));


        model.region = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.region = "";
        }


        model.platform = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.platform = "";
        }


        model.vendor = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.vendor = "";
        }


        // timestamp is read with optLong, so values outside int range are not narrowed; the
        // fallback is 0L.
        model.timestamp = jsonobj.optLong(StringDecoder.jpegQuality(""));


        model.origin = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.origin = "";
        }


        // destination is the last field read; any key in the JSON that is not listed above is
        // ignored.
        model.destination = jsonobj.optString(StringDecoder.jpegQuality(""));
        if (jsonobj.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
            model.destination = "";
        }


    }

    /**
     * When jsonobj is given, fields are written into it and keys already there stay unless one of
     * the keys below replaces them; the same instance is returned.
     */
    public static JSONObject toJson(RequestModel model, JSONObject jsonobj) {

        if (jsonobj == null) {
            // A fresh object is made only here, so passing null is the way to get an object
            // holding just this model's fields.
            jsonobj = new JSONObject();
        }

        // Empty strings and zero numbers are left out.
        if (model.sourceId != null && !model.sourceId.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.sourceId);
        }

        // Example: sourceName null or "" is skipped, but " " is written because only exact
        // equality with "" is tested.
        if (model.sourceName != null && !model.sourceName.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.sourceName);
        }

        if (model.sourceLabel != null && !model.sourceLabel.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.sourceLabel);
        }

        if (model.sourceTag != null && !model.sourceTag.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.sourceTag);
        }

        if (model.targetId != null && !model.targetId.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.targetId);
        }

        if (model.targetName != null && !model.targetName.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.targetName);
        }

        if (model.targetLabel != null && !model.targetLabel.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.targetLabel);
        }

        if (model.targetTag != null && !model.targetTag.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.targetTag);
        }

        // Only exactly 0 is skipped: primaryType -1 is written, and 0 is omitted and reads back as
        // 0 through optInt.
        if (model.primaryType != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.primaryType);
        }

        if (model.secondaryType != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.secondaryType);
        }

        if (model.channel != null && !model.channel.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.channel);
        }

        if (model.scene != null && !model.scene.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.scene);
        }

        if (model.mode != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.mode);
        }

        if (model.level != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.level);
        }

        // flags follows the same rule, so a value with no bits set never appears in the output.
        if (model.flags != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.flags);
        }

        if (model.status != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.status);
        }

        if (model.reference != null && !model.reference.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.reference);
        }

        if (model.session != null && !model.session.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.session);
        }

        if (model.locale != null && !model.locale.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.locale);
        }

        if (model.count != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.count);
        }

        if (model.extra != null && !model.extra.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.extra);
        }

        if (model.description != null && !model.description.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.description);
        }

        if (model.note != null && !model.note.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.note);
        }

        if (model.category != null && !model.category.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.category);
        }

        // entries is the only field written without a guard, so how a null array is handled is
        // left to JsonUtils.putValue.
        JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.entries);
        if (model.payload != null && !model.payload.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.payload);
        }

        if (model.priority != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.priority);
        }

        if (model.region != null && !model.region.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.region);
        }

        if (model.platform != null && !model.platform.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.platform);
        }

        if (model.vendor != null && !model.vendor.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.vendor);
        }

        // timestamp is compared as a long, so any nonzero value, including negative ones, is
        // written.
        if (model.timestamp != 0) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.timestamp);
        }

        if (model.origin != null && !model.origin.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.origin);
        }

        if (model.destination != null && !model.destination.equals("")) {
            JsonUtils.putValue(jsonobj, StringDecoder.jpegQuality(""), model.destination);
        }

        // The result is the caller's object or the one created above, never a copy.
        return jsonobj;
    }
}
