/*
 * Converts a DownloadStatus's two int fields, status and progress, to and from a JSONObject using
 * keys from StringDecoder.jpegQuality. Absent values read as 0 and zeros are left out on write, so
 * a round trip keeps both values.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.decode.util.StringDecoder;

public final class DownloadStatusParser implements JsonConverter {
	
    /**
     * Overwrites both fields in place; a null jsonObject leaves them unchanged.
     */
    public static void fromJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
        	return;
        }
        
        downloadStatus.status = 
        		jsonObject.optInt(StringDecoder.jpegQuality(""));
        
        downloadStatus.progress =
        		jsonObject.optInt(StringDecoder.jpegQuality(""));
    }
    
    public static JSONObject toJson(DownloadStatus downloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
        	jsonObject = new JSONObject();
        }
        
        // For example, status 0 and progress 50 give an object holding only the progress key, and
        // reading it back sets status to 0.
        if (downloadStatus.status != 0) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadStatus.status);
        } 
        
        if (downloadStatus.progress != 0) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadStatus.progress);
        }          
        return jsonObject;
    }
    
	/**
	 * The cast throws ClassCastException for any model that is not a DownloadStatus.
	 */
	@Override
	public final void fromJson(JsonModel localInstance, JSONObject jsonObj) {
		fromJson((DownloadStatus)localInstance, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel localInstance, JSONObject jsonObj) {
		return toJson((DownloadStatus)localInstance, jsonObj);
	}
}
