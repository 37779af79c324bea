/*
 * Value holder for a type code, version and limit fields, read from and written to JSONObject
 * using keys from StringDecoder.jpegQuality. Which fields count for equality depends on type, and
 * copy and copyFrom duplicate every field.
 */
package app.core.common.ui.edit.editor.model;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class ApiException {

   public int type;
   public int version;
   public int limit;
   public int count;
   public int timeout;
   public int lastUpdate;
   public float ratio;
   /**
    * Initialised before the constructor body runs, so new instances start at version 10.
    */
   public int defaultVersion = 10;


   /**
    * Returns null for a null object, so callers must check the result.
    */
   public static ApiException fromJson(final JSONObject dataObject) {
      if (dataObject == null) { return null; }

      final ApiException ex = new ApiException();
      ex.type = dataObject.optInt(StringDecoder.jpegQuality(""), 0);
      // A missing version key falls back to defaultVersion, giving 10 rather than 0.
      ex.version = dataObject.optInt(StringDecoder.jpegQuality(""), ex.defaultVersion);
      // optInt without a fallback yields 0 when the key is missing or not numeric.
      ex.limit = dataObject.optInt(StringDecoder.jpegQuality(""));
      ex.count = dataObject.optInt(StringDecoder.jpegQuality(""));
      ex.timeout = dataObject.optInt(StringDecoder.jpegQuality(""));
      ex.lastUpdate = dataObject.optInt(StringDecoder.jpegQuality(""));
      // optDouble yields NaN for a missing key, so ratio can become Float.NaN.
      ex.ratio = (float)dataObject.optDouble(StringDecoder.jpegQuality(""));
      return ex;
   }

   /**
    * Public constructor.
    */
   public ApiException() {
      this.type = 0;
      this.version = this.defaultVersion;
   }


   @Override
   public boolean equals(final Object obj) {
      if (this == obj) { return true; }
      if (this.type == 0 && obj == null) { return true; }
      if (obj == null || ApiException.class != obj.getClass()) { return false; }
      final ApiException that = (ApiException)obj;

      // For type 2, only type, version and limit are compared.
      if (this.type == 2) {
         return this.type == that.type && this.version == that.version && this.limit == that.limit;
      } else if (this.type == 101 || this.type == 102) {
         // For types 101 and 102, limit is ignored; Float.compare treats two NaN ratios as equal.
         return this.version == that.version
            && this.type == that.type
            && this.count == that.count
            && this.timeout == that.timeout
            && this.lastUpdate == that.lastUpdate
            && Float.compare(that.ratio, this.ratio) == 0;
      }
      // Any other type is compared by type and version alone.
      return this.type == that.type && this.version == that.version;
   }

   @Override
   public int hashCode() {
      // Uses only version and type, which every equals branch compares, so equal objects always
      // share a hash.
      return Objects.hash(this.version, this.type);
   }

   @Override
   public String toString() { return super.toString(); }


   /**
    * Copies all values from {@code other}; a {@code null} argument resets type and version.
    *
    * @param other The instance to copy from
    */
   public void copyFrom(final ApiException other) {
      // A null source resets only version (to 10) and type (to 0); limit, count, timeout,
      // lastUpdate and ratio keep their old values.
      if (other == null) {
         this.version = this.defaultVersion;
         this.type = 0;
         return;
      }

      this.version = other.version;
      this.type = other.type;
      this.limit = other.limit;
      this.count = other.count;
      this.timeout = other.timeout;
      this.lastUpdate = other.lastUpdate;
      this.ratio = other.ratio;
   }

   /**
    * Copies a new {@link ApiException} instance for current data.
    *
    * @return The copied instance
    */
   public ApiException copy() {
      // The constructor sets version and type, but both are overwritten from this instance.
      final ApiException newOne = new ApiException();
      newOne.version = this.version;
      newOne.type = this.type;
      newOne.limit = this.limit;
      newOne.count = this.count;
      newOne.timeout = this.timeout;
      newOne.lastUpdate = this.lastUpdate;
      newOne.ratio = this.ratio;
      return newOne;
   }

   /**
    * Gets {@link JSONObject} data mapping for the current data.
    *
    * @return The data mapping
    */
   public JSONObject toJson() {
      final JSONObject obj = new JSONObject();

      try {
         obj.put(StringDecoder.jpegQuality(""), this.type);
         obj.put(StringDecoder.jpegQuality(""), this.version);

         obj.put(StringDecoder.jpegQuality(""), this.limit);
         obj.put(StringDecoder.jpegQuality(""), this.count);
         obj.put(StringDecoder.jpegQuality(""), this.timeout);
         obj.put(StringDecoder.jpegQuality(""), this.lastUpdate);
         obj.put(StringDecoder.jpegQuality(""), this.ratio);
      } catch (JSONException e) { }

      return obj;
   }
}
