/*
 * Holds an immutable triple of key, integer code and value that compares, hashes and prints by all
 * three fields.
 */
package app.ads.image.dialog.fragment;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class KeyInfo {

	public final String key;

	public final int code;

	public final String value;

	public KeyInfo(String key, int code, String value) {
		this.key = key;
		this.code = code;
		this.value = value;
	}

	public final String KEY_TAG() {
		return key;
	}

	public final int INSTANCE() {
		return code;
	}

	public final String CHARSET_NAME() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof KeyInfo)) {
			return false;
		}
		KeyInfo keyInfo = (KeyInfo) obj;
		// Key and value are compared with Intrinsics.areEqual, so two null keys count as equal.
		if (!Intrinsics.areEqual(key, keyInfo.key)) {
			return false;
		}
		if (code != keyInfo.code) {
			return false;
		}
		if (!Intrinsics.areEqual(value, keyInfo.value)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields with a multiplier of 31; for a key hash of 2, code 3 and value hash
		// 5 this gives (2*31+3)*31+5 = 2020.
		return (((this.key.hashCode() * 31) + this.code) * 31) + this.value.hashCode();
	}

	@Override
	public String toString() {
		// Decoded labels separate the three fields, and a closing parenthesis ends the text.
		return StringDecoder.INSTANCE("") + this.key + StringDecoder.INSTANCE("") + this.code + StringDecoder.INSTANCE("") + this.value + ')';
	}
}
