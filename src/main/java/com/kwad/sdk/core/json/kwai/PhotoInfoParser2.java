/*
 * Maps a PhotoInfo to and from JSON. One string field is handled directly, and two nested models
 * do their own work through their parseJson and through JsonUtils.putModel. The static read and
 * write methods hold the logic, and parseJson and toJson cast the model and forward to them.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.protection.runtime.decoder.StringDecoder;

public final class PhotoInfoParser2 implements JsonConverter {
    public static void readPhotoInfo(PhotoInfo photoInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        photoInfo.mOriginJString = object.optString(StringDecoder.jpegQuality(""));
        // Without this check, optString would store a JSON null as the text "null".
        if ((object.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL)) {
            photoInfo.mOriginJString = "";
        }
        // Each read creates fresh nested models that replace the earlier ones. Each one receives
        // whatever optJSONObject returns for its key, which is null when the key is absent or is
        // not an object.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(object.optJSONObject(StringDecoder.jpegQuality("")));
    }

    public static JSONObject writePhotoInfo(PhotoInfo photoInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
            JsonUtils.putValue(object, StringDecoder.jpegQuality(""), photoInfo.mOriginJString);
        }

        // Both nested models are passed on without a null check, so how a missing one is written
        // depends on putModel.
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), photoInfo.baseInfo);
        JsonUtils.putModel(object, StringDecoder.jpegQuality(""), photoInfo.videoInfo);

        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readPhotoInfo((PhotoInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writePhotoInfo((PhotoInfo) jsonModel, object);
    }
}
