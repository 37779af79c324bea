/*
 * Looks up string properties by section and key and converts them to strings, booleans, ints and
 * longs. The overload of get with two arguments does the only raw lookup, through
 * AppContextHolder.lastUpdateTime, and getBoolean and the overload of get with three arguments
 * build on it. getInt and getLong call the lookup directly, passing their own fallback. The shared
 * INSTANCE holds no state, and each lookup is logged only when SspSdkKt.DEBUG is set.
 */
package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;

import core.context.util.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads SDK properties by section and key.
 */
public final class PropFile {

  public static final PropFile INSTANCE = new PropFile();

  /**
   * Returns the value from AppContextHolder.lastUpdateTime, asking it with a null fallback. Any
   * exception thrown by the lookup is swallowed, so callers get null both for a missing property
   * and for a failed lookup.
   */
  public final String get(String section, String key) {
    Intrinsics.checkParameterIsNotNull(section, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(key, StringDecoder.jpegQuality(""));
    String propertyValue = null;
    try {
      propertyValue = AppContextHolder.lastUpdateTime(section, key, null);

      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + StringDecoder.jpegQuality("") + propertyValue);
      }
    } catch (Exception e) {
      // propertyValue is still null here, so the failure is reported to the caller as a plain
      // null.
      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + ")");
      }
    }

    return propertyValue;
  }

  /**
   * Compares the looked-up string with one fixed constant, and a null value never matches it. With
   * isReverse false the result is true only on a match. With isReverse true the result is flipped,
   * so a missing property gives true.
   */
  public final boolean getBoolean(String section, String key, boolean isReverse) {
    Intrinsics.checkParameterIsNotNull(section, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(key, StringDecoder.jpegQuality(""));
    String propertyValue = get(section, key);
    return isReverse ? !TextUtils.equals(propertyValue, StringDecoder.jpegQuality("")) :
        TextUtils.equals(propertyValue, StringDecoder.jpegQuality(""));
  }

  /**
   * The defaultValue string is handed to the lookup rather than used after it. If the resulting
   * string cannot be parsed, 0 is returned, not defaultValue.
   */
  public final int getInt(String section, String key, String defaultValue) {
    Intrinsics.checkParameterIsNotNull(section, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(key, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.jpegQuality(""));
    int propertyValue = 0;
    try {
      // For example, a stored "42" yields 42. A value such as "abc" or "3.5" makes Integer.valueOf
      // throw NumberFormatException, so the method returns 0.
      Integer value =
          Integer.valueOf(AppContextHolder.lastUpdateTime(section, key, defaultValue));
      Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.jpegQuality(""));
      propertyValue = value;

      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + StringDecoder.jpegQuality("") + propertyValue);
      }
    } catch (NumberFormatException e) {
      // Only NumberFormatException is caught here, so other exceptions from the lookup reach the
      // caller, unlike in get.
      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + ")");
      }
    }

    return propertyValue;
  }

  /**
   * Works like getInt but parses with Long.parseLong. For example, "9000000000" yields
   * 9000000000L, and a value that cannot be parsed yields 0L.
   */
  public final long getLong(String section, String key, String defaultValue) {
    Intrinsics.checkParameterIsNotNull(section, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(key, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.jpegQuality(""));
    long propertyValue = 0L;
    try {
      String value = AppContextHolder.lastUpdateTime(section, key, defaultValue);
      Intrinsics.checkExpressionValueIsNotNull(value, StringDecoder.jpegQuality(""));
      propertyValue = Long.parseLong(value);

      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + StringDecoder.jpegQuality("") + propertyValue);
      }
    } catch (NumberFormatException e) {
      if (SspSdkKt.DEBUG) {
        Log.v(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(
            "") + section + StringDecoder.jpegQuality("") + key + ")");
      }
    }

    return propertyValue;
  }

  /**
   * Uses get(section, key), so both a failed lookup and an empty value fall back to defaultValue.
   * For example, a stored "" returns defaultValue, while a stored "x" returns "x".
   */
  public final String get(String section, String key, String defaultValue) {
    Intrinsics.checkParameterIsNotNull(section, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(key, StringDecoder.jpegQuality(""));
    Intrinsics.checkParameterIsNotNull(defaultValue, StringDecoder.jpegQuality(""));
    String propertyValue = get(section, key);
    return !TextUtils.isEmpty(propertyValue) ? propertyValue : defaultValue;
  }
}
