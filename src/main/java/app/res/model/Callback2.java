package app.res.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import app.adapter.list.bind.StringDecoder;

/**
 * Immutable value holder of five int ids. The constructor annotations mark charsetName as a raw
 * resource, keyTag as a drawable and the last two as string resources, so those arguments should
 * be generated resource constants.
 */
public final class Callback2 {
   public final int INSTANCE;
   public final int CHARSET_NAME;
   public final int KEY_TAG;
   public final int URL_FORMAT;
   public final int CACHE_KEY_PREFIX;

   /**
    * Each argument is stored unchanged and none is validated, so zero or negative ids are
    * accepted; the parameter named callback fills CACHE_KEY_PREFIX.
    */
   public Callback2(int instance, @RawRes int charsetName, @DrawableRes int keyTag, @StringRes int urlFormat, @StringRes int callback) {
      this.INSTANCE = instance;
      this.CHARSET_NAME = charsetName;
      this.KEY_TAG = keyTag;
      this.URL_FORMAT = urlFormat;
      this.CACHE_KEY_PREFIX = callback;
   }

   public final int getInstance() {
      return this.INSTANCE;
   }

   public final int getUrlFormat() {
      return this.URL_FORMAT;
   }

   public final int getCacheKeyPrefix() {
      return this.CACHE_KEY_PREFIX;
   }

   public final int getCharsetName() {
      return this.CHARSET_NAME;
   }

   public final int getKeyTag() {
      return this.KEY_TAG;
   }

   @Override
   public boolean equals(Object o) {
      // Compares all five ints field by field, so two objects built from the same arguments are
      // equal; instanceof also rejects null.
      if (this == o) return true;
      if (!(o instanceof Callback2)) return false;
      app.res.model.Callback2 callback2 = (app.res.model.Callback2)o;
      if (!(this.INSTANCE == callback2.INSTANCE)) return false;
      if (!(this.CHARSET_NAME == callback2.CHARSET_NAME)) return false;
      if (!(this.KEY_TAG == callback2.KEY_TAG)) return false;
      if (!(this.URL_FORMAT == callback2.URL_FORMAT)) return false;
      if (!(this.CACHE_KEY_PREFIX == callback2.CACHE_KEY_PREFIX)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 in declaration order, wrapping on int overflow. With
      // every field 1: 32, 993, 30784, then 954305.
      int result = this.INSTANCE;
      result = result * 31 + this.CHARSET_NAME;
      result = result * 31 + this.KEY_TAG;
      result = result * 31 + this.URL_FORMAT;
      result = result * 31 + this.CACHE_KEY_PREFIX;
      return result;
   }

   @Override
   public String toString() {
      // Joins the strings returned by StringDecoder.jpegQuality with each field in declaration
      // order and ends with ")".
      return StringDecoder.jpegQuality("")
         + this.INSTANCE
         + StringDecoder.jpegQuality("")
         + this.CHARSET_NAME
         + StringDecoder.jpegQuality("")
         + this.KEY_TAG
         + StringDecoder.jpegQuality("")
         + this.URL_FORMAT
         + StringDecoder.jpegQuality("")
         + this.CACHE_KEY_PREFIX
         + ")";
   }
}
