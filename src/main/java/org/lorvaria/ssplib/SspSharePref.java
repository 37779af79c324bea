/*
 * Stores and reads float, long and string values in one private SharedPreferences store, through
 * methods on the nested Companion instance. Each getter opens the store through getSp and returns
 * the saved value or the caller's default. Each setter opens a fresh editor through getSpEditor,
 * sets one key and commits it before returning. Non-null arguments are checked first, so a null
 * context or key throws before the store is touched.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspSharePref {
	/**
	 * Each name is built once, at class load, by StringDecoder.jpegQuality.
	 */
	public static final String SSP_SP_FILE_NAME = StringDecoder.jpegQuality("");

	public static final String SSP_LOCATION_LONGITUDE = StringDecoder.jpegQuality("");
	public static final String SSP_LOCATION_LATITUDE = StringDecoder.jpegQuality("");
	public static final String SSP_LOCATION_INTERVAL = StringDecoder.jpegQuality("");
	/**
	 * Shared instance through which callers reach every read and write method.
	 */
	public static final Companion Companion = new Companion(null);

	public static final class Companion {

		public Companion() {
		}

		/**
		 * Opens the store in private mode, so only this app can read it; the null check turns an
		 * unexpected null into an immediate exception.
		 */
		private final SharedPreferences getSp(Context context) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.jpegQuality(""),
					Context.MODE_PRIVATE);
			Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringDecoder.jpegQuality(""));
			return sharedPreferences;
		}

		/**
		 * Mode 0 is the value of Context.MODE_PRIVATE, so writes open the store in the same mode
		 * as reads.
		 */
		private final SharedPreferences.Editor getSpEditor(Context context) {
			SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.jpegQuality(""), 0)
					.edit();
			Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.jpegQuality(""));
			return editor;
		}

		public final float getFloat(Context context, String key, float defValue) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));

			// Returns defValue when the key is absent; a key holding another type makes
			// SharedPreferences throw ClassCastException.
			float value = this.getSp(context).getFloat(key, defValue);
			return value;
		}

		public final long getLong(Context context, String key, long defValue) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
			long value = this.getSp(context).getLong(key, defValue);
			return value;
		}

		public final String getString(Context context, String key, String defValue) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
			// Unlike plain SharedPreferences, a null default is rejected here.
			Intrinsics.checkNotNullParameter(defValue,
					StringDecoder.jpegQuality(""));

			String value = this.getSp(context).getString(key, defValue);
			return value;
		}

		public final void putFloat(Context context, String key, float value) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
			SharedPreferences.Editor editor = this.getSpEditor(context);
			editor.putFloat(key, value);
			// commit writes synchronously on the calling thread, and its boolean result is
			// dropped, so a failed write goes unreported.
			editor.commit();
		}

		public final void putLong(Context context, String key, long value) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
			SharedPreferences.Editor editor = this.getSpEditor(context);
			editor.putLong(key, value);
			editor.commit();
		}

		public final void putString(Context context, String key, String value) {
			Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(key, StringDecoder.jpegQuality(""));
			Intrinsics.checkNotNullParameter(value, StringDecoder.jpegQuality(""));
			SharedPreferences.Editor editor = this.getSpEditor(context);
			editor.putString(key, value);
			editor.commit();
		}

		/**
		 * Used by the outer class's initialiser; the marker argument is not read.
		 */
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
