/*
 * Converts a DownloadParams to and from an org.json JSONObject, one key per field, with each key
 * string produced at run time by StringDecoder.jpegQuality. fromJson fills the fields with the opt
 * getters, so an absent key leaves a string field as "", a number as 0 and a boolean as false.
 * toJson writes only the fields that differ from those defaults, so reading its output back gives
 * the same values, except that a null string comes back as "". The two instance methods meet the
 * JsonConverter contract by casting the JsonModel and calling the static overloads, and the class
 * keeps no state of its own.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringguard.runtime.decode.util.StringDecoder;

/**
 * Holds no fields, so one instance can serve any number of conversions; all the work is in the
 * static methods.
 */
public final class DownloadParamsParser implements JsonConverter {
	
    /**
     * Overwrites the listed fields of params in place and returns nothing. A null jsonObject
     * leaves params unchanged, while a null params with a non-null object fails at the first
     * assignment.
     */
    public static void fromJson(DownloadParams params, JSONObject jsonObject) {
        if (jsonObject == null) {
        	return;
        }
        
        // An explicit JSON null is stored as an empty string
        params.mDownloadid =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        // Each string field is read twice: optString supplies the value, then opt is compared by
        // identity with JSONObject.NULL so that the field does not keep whatever text optString
        // produces for a null value.
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mDownloadid = "";
        }
        
        params.mAppName =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mAppName = "";
        }
        
        params.mPkgname =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mPkgname = "";
        }
        
        params.mVersion =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mVersion = "";
        }
        
        params.mVersionCode =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mVersionCode = "";
        }
        
        // A missing or non-numeric value gives 0, which toJson treats as unset and leaves out.
        params.mAppSize =
        		jsonObject.optLong(StringDecoder.jpegQuality(""));
        
        params.mFileMd5 =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mFileMd5 = "";
        }
        
        params.mFileUrl =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mFileUrl = "";
        }
        
        params.mAppIcon =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mAppIcon = "";
        }
        
        params.mShortDesc =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.mShortDesc = "";
        }
        
        // Primitive fields need no JSONObject.NULL check, because the opt getter already falls
        // back to 0 for a null value.
        params.mTaskId =
        		jsonObject.optInt(StringDecoder.jpegQuality(""));
        
        params.filePath =
        		jsonObject.optString(StringDecoder.jpegQuality(""));
        if (jsonObject.opt(StringDecoder.jpegQuality("")) == JSONObject.NULL) {
        	params.filePath = "";
        }
        
        // Like downloadEnablePause below, a missing key reads as false, the same value toJson
        // leaves unwritten.
        params.requestInstallPermission = jsonObject.optBoolean(
        		StringDecoder.jpegQuality(""));
        
        params.downloadEnablePause = jsonObject.optBoolean(
        		StringDecoder.jpegQuality(""));
        
        // An absent key gives 0, matching the zero that toJson skips.
        params.downloadPlace = jsonObject.optInt(
        		StringDecoder.jpegQuality(""));
    }
    
    /**
     * Writes into the caller's object, or into a new one when it is null, and returns that object.
     * Skipped fields do not remove keys, so a reused object keeps any earlier value under those
     * keys.
     */
    public static JSONObject toJson(DownloadParams params, JSONObject jsonObject) {
        if (jsonObject == null) {
        	jsonObject = new JSONObject();
        }
        
        // Both null and "" are omitted, so a field that was null reads back as "".
        if ((params.mDownloadid != null) && !params.mDownloadid.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mDownloadid);
        }        
        
        if ((params.mAppName != null) && !params.mAppName.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mAppName);
        }        
        
        if ((params.mPkgname != null) && !params.mPkgname.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mPkgname);
        }        
        
        if ((params.mVersion != null) && !params.mVersion.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mVersion);
        }          
        
        if ((params.mVersionCode != null) && !params.mVersionCode.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mVersionCode);
        } 
        
        // Zero is left out because optLong returns 0 for a missing key anyway; a negative size is
        // still written.
        if (params.mAppSize != 0) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mAppSize);
        }        
        
        if ((params.mFileMd5 != null) && !params.mFileMd5.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mFileMd5);
        } 
        
        if ((params.mFileUrl != null) && !params.mFileUrl.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mFileUrl);
        } 

        if ((params.mAppIcon != null) && !params.mAppIcon.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mAppIcon);
        }           
        
        if ((params.mShortDesc != null) && !params.mShortDesc.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mShortDesc);
        }           
        
        // For example, mTaskId 7 writes the key, while 0 writes nothing and reads back as 0.
        if (params.mTaskId != 0) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.mTaskId);
        }           
        
        if ((params.filePath != null) && !params.filePath.equals("")) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.filePath);
        }     
        
        // Only true is written; false is left for optBoolean's default on read.
        if (params.requestInstallPermission) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.requestInstallPermission);
        }   
        
        if (params.downloadEnablePause) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.downloadEnablePause);
        }           
        
        // Last of the skipped-if-default fields; the same object that was filled is returned
        // below.
        if (params.downloadPlace != 0) {
        	JsonUtils.putValue(jsonObject, 
        			StringDecoder.jpegQuality(""), 
        			params.downloadPlace);
        }          
        return jsonObject;
    }

	/**
	 * The cast throws ClassCastException if the model is not a DownloadParams; the static overload
	 * does the rest.
	 */
	@Override
	public final void fromJson(JsonModel localInstance, JSONObject jsonObj) {
		fromJson((DownloadParams)localInstance, jsonObj);
	}
	
	/**
	 * Same cast-and-delegate step for writing; the returned object is the one toJson filled.
	 */
	@Override
	public final JSONObject toJson(JsonModel localInstance, JSONObject jsonObj) {
		return toJson((DownloadParams)localInstance, jsonObj);
	}	
	
}
