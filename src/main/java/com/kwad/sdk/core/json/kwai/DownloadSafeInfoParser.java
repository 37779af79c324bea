/*
 * Converts an AdInfo.DownloadSafeInfo to and from a JSONObject, with each key string produced by
 * StringDecoder.jpegQuality. Strings and plain booleans follow the usual pattern: absent keys read
 * as "" or false, and toJson skips those values. The two booleans read with a decoded fallback are
 * always written, because their unset value need not be false. A nested ComplianceInfo is built
 * anew on each read and filled by its own parseJson, and on write it is passed to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.decode.util.StringDecoder;

public final class DownloadSafeInfoParser implements JsonConverter {
	
    /**
     * Fills the fields in place. A null jsonObject returns early and leaves every field, including
     * complianceInfo, as it was.
     */
    public static void fromJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
        	return;
        }
        
        // An explicit JSON null is stored as an empty string
        downloadSafeInfo.permissionInfo = 
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.permissionInfo = "";
        }
        
        downloadSafeInfo.appPrivacyUrl =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.appPrivacyUrl = "";
        }
        
        downloadSafeInfo.appPermissionInfoUrl = 
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.appPermissionInfoUrl = "";
        }
        
        // These two switches fall back to false, and toJson writes them only when true.
        downloadSafeInfo.secWindowPopNoWifiSwitch =
        		jsonObject.optBoolean(StringDecoder.jpegQuality(""));
        
        downloadSafeInfo.secWindowPopSwitch =
        		jsonObject.optBoolean(StringDecoder.jpegQuality(""));
        
        // The fallback is new Boolean of a decoded string, which is true only if that string
        // equals "true" ignoring case, and it is unboxed to the boolean parameter. Because the
        // fallback may be true, toJson writes this field unconditionally.
        downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(
        		StringDecoder.jpegQuality(""), 
        		new Boolean(StringDecoder.jpegQuality("")));
        
        downloadSafeInfo.windowPopUrl = 
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.windowPopUrl = "";
        }
        
        // Same decoded fallback as downloadPauseEnable, and toJson also writes this one
        // unconditionally for the same reason.
        downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(
        		StringDecoder.jpegQuality(""), 
        		new Boolean(StringDecoder.jpegQuality("")));
        
        downloadSafeInfo.webPageTipbarText = 
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.webPageTipbarText = "";
        }
        
        downloadSafeInfo.autoDownloadUrl = 
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	downloadSafeInfo.autoDownloadUrl = "";
        }

        // A fresh ComplianceInfo replaces any earlier one on each call. optJSONObject gives null
        // when the key is absent or not an object, and that null is passed to parseJson as it is.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(
        		StringDecoder.jpegQuality("")));
    }
    
    /**
     * Writes into the given object or a new one and returns it; keys for skipped fields are not
     * removed from a reused object.
     */
    public static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
        	jsonObject = new JSONObject();
        }
        
        if ((downloadSafeInfo.permissionInfo != null) && !downloadSafeInfo.permissionInfo.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.permissionInfo);
        }        
        
        if ((downloadSafeInfo.appPrivacyUrl != null) && !downloadSafeInfo.appPrivacyUrl.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.appPrivacyUrl);
        } 
        
        if ((downloadSafeInfo.appPermissionInfoUrl != null) && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.appPermissionInfoUrl);
        } 
        
        // False is omitted; optBoolean reads the absent key back as false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.secWindowPopNoWifiSwitch);
        }  
        
        if (downloadSafeInfo.secWindowPopSwitch) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.secWindowPopSwitch);
        }          
        
    	// Written even when false. Omitting it would make a reader fall back to the decoded
    	// default, which may not be false.
    	JsonUtils.putValue(jsonObject, 
    			StringDecoder.jpegQuality(""), 
    			downloadSafeInfo.downloadPauseEnable);        
        
        if ((downloadSafeInfo.windowPopUrl != null) && !downloadSafeInfo.windowPopUrl.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.windowPopUrl);
        } 

    	// Written unconditionally for the same reason as downloadPauseEnable.
    	JsonUtils.putValue(jsonObject, 
    			StringDecoder.jpegQuality(""), 
    			downloadSafeInfo.webPageTipbarSwitch);        
        
        if ((downloadSafeInfo.webPageTipbarText != null) && !downloadSafeInfo.webPageTipbarText.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.webPageTipbarText);
        }
        
        if ((downloadSafeInfo.autoDownloadUrl != null) && !downloadSafeInfo.autoDownloadUrl.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			downloadSafeInfo.autoDownloadUrl);
        }
        
        // complianceInfo is passed without a null check, so what is written when it is null
        // depends on putJsonModel.
        JsonUtils.putJsonModel(jsonObject, 
			StringDecoder.jpegQuality(""), 
			downloadSafeInfo.complianceInfo);
           
        return jsonObject;
    }

	/**
	 * Throws ClassCastException if the model is not an AdInfo.DownloadSafeInfo.
	 */
	@Override
	public final void fromJson(JsonModel localInstance, JSONObject jsonObj) {
		fromJson((AdInfo.DownloadSafeInfo)localInstance, jsonObj);
	}
	
	/**
	 * Same cast-and-delegate step for writing.
	 */
	@Override
	public final JSONObject toJson(JsonModel localInstance, JSONObject jsonObj) {
		return toJson((AdInfo.DownloadSafeInfo)localInstance, jsonObj);
	}	
	
}
