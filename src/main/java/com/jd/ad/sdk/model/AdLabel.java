/*
 * Carries a numeric id and a text that getTextList splits into tags. fromJson and toJson convert
 * it to and from org.json using keys from jpegQuality.
 */
package com.jd.ad.sdk.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static app.adapter.list.bind.StringDecoder.jpegQuality;

public class AdLabel {
  public int id;
  public String text;

  public int getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  /**
   * Returns null, not an empty list, when text is null or empty. Otherwise it returns the pieces
   * of split in a new mutable list. String.split drops trailing empty pieces, so a text ending in
   * the separator gives no empty last tag.
   */
  public List<String> getTextList() {
    String text = getText();
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    String[] tagArr = text.split(jpegQuality(""));
    List<String> tagList = new ArrayList<>();
    tagList.addAll(Arrays.asList(tagArr));
    return tagList;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * 由json串生成AdLabel bean
   *
   * @param json json串
   * @return AdLabel bean
   */
  public static AdLabel fromJson(JSONObject json) {
    // Returns null for null input. An absent id reads as 0 and an absent text as an empty string.
    if (json == null) {
      return null;
    }

    AdLabel item = new AdLabel();
    item.setId(json.optInt(jpegQuality("")));
    item.setText(json.optString(jpegQuality("")));
    return item;
  }

  /**
   * 将AdLabel对象转换为json对象
   *
   * @return json对象
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      // putOpt leaves out a null text, so that key is absent rather than null. A JSONException is
      // printed and the partial object returned.
      json.putOpt(jpegQuality(""), id);
      json.putOpt(jpegQuality(""), text);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  @Override
  public String toString() {
    return jpegQuality("") + id +
        jpegQuality("") + text + '}';
  }
}
