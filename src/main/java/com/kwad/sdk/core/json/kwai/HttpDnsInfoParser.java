/*
 * Converts HttpDnsInfo between JSON and its three IpInfo lists: recommendList, backUpList and
 * otherList. fillFromJson rebuilds each list from its JSON array and delegates each element to
 * IpInfo.parseJson. toJsonObject hands each list to JsonUtils.putValue. The parse and serialize
 * overrides cast the JsonModel and call these static methods.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.runtime.internal.decode.StringDecoder;

public final class HttpDnsInfoParser implements JsonConverter {
  public static void fillFromJson(HttpDnsInfo httpdnsinfoobj, JSONObject jsonObject) {
    // With a null object the three lists are left exactly as they were, not cleared.
    if (jsonObject == null) {
      return;
    }
    // Each list is replaced by a fresh one before reading, so after parsing a non-null object it
    // is never null. A missing array gives an empty list, and any previous entries are discarded.
    httpdnsinfoobj.recommendList = new ArrayList();
    JSONArray optJSONArray =
        jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
    if (optJSONArray != null) {
      // One IpInfo is added per array slot, so an array of three elements yields three entries.
      // optJSONObject gives null for a slot that is not an object, and that null is what parseJson
      // receives.
      for (int i = 0; i < optJSONArray.length(); i++) {
        HttpDnsInfo.IpInfo ipinfoobj = new HttpDnsInfo.IpInfo();
        List<HttpDnsInfo.IpInfo> list = httpdnsinfoobj.recommendList;
        ipinfoobj.parseJson(optJSONArray.optJSONObject(i));
        list.add(ipinfoobj);
      }
    }

    httpdnsinfoobj.backUpList = new ArrayList();
    JSONArray optJSONArray2 =
        jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
    if (optJSONArray2 != null) {
      for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
        HttpDnsInfo.IpInfo ipinfoobj2 = new HttpDnsInfo.IpInfo();
        List<HttpDnsInfo.IpInfo> list2 = httpdnsinfoobj.backUpList;
        ipinfoobj2.parseJson(optJSONArray2.optJSONObject(i2));
        list2.add(ipinfoobj2);
      }
    }

    httpdnsinfoobj.otherList = new ArrayList();
    JSONArray optJSONArray3 =
        jsonObject.optJSONArray(StringDecoder.jpegQuality(""));
    if (optJSONArray3 != null) {
      for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
        HttpDnsInfo.IpInfo ipinfoobj3 = new HttpDnsInfo.IpInfo();
        List<HttpDnsInfo.IpInfo> list3 = httpdnsinfoobj.otherList;
        ipinfoobj3.parseJson(optJSONArray3.optJSONObject(i3));
        list3.add(ipinfoobj3);
      }
    }
  }

  public static JSONObject toJsonObject(HttpDnsInfo httpdnsinfoobj, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    // All three lists are passed on whatever their content, with no null or empty check.
    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        httpdnsinfoobj.recommendList);

    JsonUtils.putValue(
        jsonObject,
        StringDecoder.jpegQuality(""),
        httpdnsinfoobj.backUpList);

    JsonUtils.putValue(jsonObject, StringDecoder.jpegQuality(""), httpdnsinfoobj.otherList);

    return jsonObject;
  }

  @Override
  public final void parse(JsonModel jsonModel, JSONObject jsonObject) {
    fillFromJson((HttpDnsInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject serialize(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonObject((HttpDnsInfo) jsonModel, jsonObject);
  }
}
