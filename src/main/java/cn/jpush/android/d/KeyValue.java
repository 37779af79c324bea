/*
 * Holds a serializable pair of key and value strings, built empty, from a CallIndexInfo's key and
 * value, or from two strings. It converts to and from a JSONObject whose field names come from
 * StringDecoder.jpegQuality.
 */
package cn.jpush.android.d;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class KeyValue implements Serializable {

	/**
	 * A fixed serial version keeps earlier serialized instances readable while the fields stay
	 * compatible.
	 */
	public static final long serialVersionUID = -942487107643335186L;
	public String key;
	public String value;

	public KeyValue() {
		
	}

	public KeyValue(CallIndexInfo callIndexInfo) {
		this.key = callIndexInfo.key;
		this.value = callIndexInfo.value;
	}

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * optString turns a missing field into an empty string rather than throwing.
	 */
	public static KeyValue fromJSON(JSONObject jobj) {
		String key = jobj.optString(StringDecoder.jpegQuality(""));
		String value = jobj.optString(StringDecoder.jpegQuality(""));
		return new KeyValue(key, value);
	}

	public JSONObject toJSON() {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put(StringDecoder.jpegQuality(""), key);
			jobj.put(StringDecoder.jpegQuality(""), value);
		} catch (JSONException e) {

		}
		return jobj;
	}

	// Equal only when both keys are set and match, and the values are both empty or both set and equal.
	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) returns false.
		if (!(obj instanceof KeyValue)) {
			return false;
		}
		KeyValue other = (KeyValue) obj;
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(other.key)) {
			return false;
		}
		if (!TextUtils.equals(key, other.key)) {
			return false;
		}
		// A null value and an empty value count as matching, since isEmpty treats both alike.
		if (TextUtils.isEmpty(value) && TextUtils.isEmpty(other.value)) {
			return true;
		}
		if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(other.value)
				&& TextUtils.equals(value, other.value)) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return StringDecoder.jpegQuality("") + key
				+ StringDecoder.jpegQuality("") + value;
	}
}
