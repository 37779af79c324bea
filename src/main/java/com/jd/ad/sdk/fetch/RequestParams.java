/*
 * Builds the bodies of the SDK's outgoing requests: URL-encoded query strings, JSON ad requests,
 * and signed payloads for base requests and event reports. Name/value pairs gathered in a
 * RequestParams list are joined by encodeParams, and parseParams turns such a string back into
 * pairs. The ad request builders assemble nested JSON from helpers (slot or material entries, app
 * info, device info with an embedded location object) and return the JSON text as bytes.
 * buildBaseRequest and buildEventPayload instead run their JSON through SecurityUtils.sign and
 * return the signature bytes, or null when signing yields nothing. Host selection reads the slot
 * mode registered in PlacementRegistry.
 */
package com.jd.ad.sdk.fetch;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.model.AdData;
import com.jd.ad.sdk.config.SdkConfigHolder;
import com.jd.ad.sdk.device.DeviceInfo;
import com.jd.ad.sdk.device.DeviceInfo2;
import com.jd.ad.sdk.device.IdUtils;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.OaidUtils;
import com.jd.ad.sdk.device.UuidGenerator;
import com.jd.ad.sdk.database.AdEvent;
import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.material.AdMaterial;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.placement.PlacementRegistry;
import com.jd.ad.sdk.slot.AdSlotConfig;
import com.jd.ad.sdk.storage.KeyValueStore;
import com.jd.ad.sdk.utils.SecurityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class RequestParams {
    /**
     * Compiled once and shared by every parseParams call, which applies a replaceAll with it to
     * the whole input before splitting into pairs.
     */
    public static final Pattern SEPARATOR_PATTERN = Pattern.compile(StringDecoder.jpegQuality(""));
/**
 * Ordered pair list that add appends to and encodeParams walks; duplicates and insertion order are
 * kept. The list-taking constructor stores the caller's list itself, so changes made through
 * either reference are seen by both.
 */
public List<NameValue> params;

    /**
     * 单个参数键值对
     */
public static class NameValue {
        /**
         * 参数名
         */
        public String name;

        /**
         * 参数值
         */
        public String value;

        /**
         * 获取参数名
         * @param nameValue 名值对
         * @return 参数名
         */
        public static String getName(NameValue nameValue) {
            // Static accessor used by encodeParams when writing the name half of each pair.
            return nameValue.name;
        }

        /**
         * 获取参数值
         * @param nameValue 名值对
         * @return 参数值
         */
        public static String getValue(NameValue nameValue) {
            // Static accessor used by encodeParams for the value half; after construction this is
            // never null.
            return nameValue.value;
        }

        /**
         * 构造参数键值对
         * @param name 参数名
         * @param value 参数值
         */
        public NameValue(String name, Object value) {
            this.name = name;
            // A null value is stored as an empty string, so a parsed key with no '=' comes back
            // out of encodeParams with one: parsing "flag" gives ("flag", null), stored as
            // ("flag", ""), which re-encodes as "flag=".
            this.value = value == null ? "" : value.toString();
        }
    }

    /**
     * 从查询字符串解析并创建参数对象
     * @param queryString 查询字符串
     * @return 参数对象
     */
    public static RequestParams fromQueryString(String queryString) {
        // The parsed list is freshly built here, so the new object is its only holder.
        return new RequestParams(parseParams(queryString));
    }

    /**
     * 创建JSON对象
     * @return JSON对象
     * @throws Exception 异常
     */
    public static JSONObject createJsonObject() throws Exception {
        return new JSONObject();
    }

    /**
     * 解析查询字符串参数列表
     * @param queryString 查询字符串
     * @return 参数列表
     */
    public static List<NameValue> parseParams(String queryString) {
        // 按分隔符正则表达式切分参数字符串
        String[] parts = SEPARATOR_PATTERN.matcher(queryString)
                .replaceAll(StringDecoder.jpegQuality(""))
                .split(StringDecoder.jpegQuality(""), -1);

        // 创建参数列表
        List<NameValue> paramList = new ArrayList<>(parts.length);

        // 遍历每个参数键值对
        for (String param : parts) {
            // value stays null unless an '=' is found, letting a bare key be told apart from
            // "key=" until NameValue normalises it.
            String key;
            String value = null;

            // 查找等号分隔键值对
            int separatorIndex = param.indexOf('=');
            // Only the first '=' splits: "k=v=w" gives key "k" and value "v=w". Because the split
            // above uses limit -1, trailing empty parts are kept and each becomes a pair with an
            // empty name.
            if (separatorIndex == -1) {
                key = param;
            } else {
                key = param.substring(0, separatorIndex);
                value = param.substring(separatorIndex + 1);
            }

            try {
                // URL解码键和值
                String decodedKey = URLDecoder.decode(key, com.jd.ad.sdk.app.Constants.CHARSET);
                String decodedValue = value == null ? null : URLDecoder.decode(value, com.jd.ad.sdk.app.Constants.CHARSET);
                paramList.add(new NameValue(decodedKey, decodedValue));
            } catch (UnsupportedEncodingException e) {
                // An unsupported charset constant is turned into an unchecked exception, so
                // callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        return paramList;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public RequestParams(List<NameValue> paramList) {
        this.params = paramList;
    }

    /**
     * Starts with an empty mutable list so add can be chained straight away.
     */
    public RequestParams() {
        this.params = new ArrayList<>();
    }

    /**
     * 添加请求参数
     *
     * @param name  参数名
     * @param value 参数值
     * @return 参数对象
     */
    public RequestParams add(String name, Object value) {
        // Returns this so calls chain; repeated names are appended, not replaced.
        params.add(new NameValue(name, value));
        return this;
    }

    /**
     * 转换为查询字符串
     *
     * @return 查询字符串
     */
    public String toQueryString() {
        // Encodes with the SDK-wide charset constant.
        return toEncodedQueryString(com.jd.ad.sdk.app.Constants.CHARSET);
    }

    /**
     * 转换为编码后的查询字符串
     * @param charset 字符编码
     * @return 编码后的查询字符串
     */
    public String toEncodedQueryString(String charset) {
        return encodeParams(params, charset);
    }

    /**
     * 编码参数列表为查询字符串
     * @param paramList 参数列表
     * @param charset 字符编码
     * @return 查询字符串
     */
    public static String encodeParams(List<NameValue> paramList, String charset) {
        try {
            // Pairs are joined with '&' placed only between entries: [("a","1 2"),("b","x&y")]
            // becomes "a=1+2&b=x%26y", since URLEncoder writes a space as '+' and '&' as %26. An
            // empty list yields an empty string.
            StringBuilder queryStringBuilder = new StringBuilder();

            // 遍历参数列表，构建查询字符串
            for (NameValue param : paramList) {
                // URL编码参数名和参数值
                String encodedName = URLEncoder.encode(NameValue.getName(param), charset);
                String encodedValue = URLEncoder.encode(NameValue.getValue(param), charset);

                // 添加分隔符
                if (queryStringBuilder.length() > 0) {
                    queryStringBuilder.append('&');
                }

                // 添加参数名和参数值
                queryStringBuilder.append(encodedName);
                if (encodedValue != null) {
                    queryStringBuilder.append('=');
                    queryStringBuilder.append(encodedValue);
                }
            }
            return queryStringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            // As in parseParams, an unknown charset name surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 构建已签名的查询字符串
     * @param data 请求数据
     * @return 已签名的查询字符串
     */
    public static String buildSignedQuery(String data) {
        // Build signed query string
        return com.jd.ad.sdk.app.Constants.SIGN_PREFIX.concat(StringDecoder.jpegQuality("")).concat(new RequestParams()
                .add(StringDecoder.jpegQuality(""), com.jd.ad.sdk.app.Constants.SIGN_TYPE)
                .add(StringDecoder.jpegQuality(""), com.jd.ad.sdk.app.Constants.SIGN_VERSION)
                .add(StringDecoder.jpegQuality(""), com.jd.ad.sdk.app.Constants.SIGN_KEY)
                .add(StringDecoder.jpegQuality(""), data)
                .toQueryString());
    }

    // Helper method for getting AppId
    public static String getAppId() {
        // Delegates to the SDK entry point on every call.
        return JadYunSdk.getAppId();
    }

    /**
     * Returns 0 unless the stored entry is a Long, and also 0 whenever SdkConfigHolder reports the
     * SDK disabled, regardless of what is stored.
     */
    public static long getLongValue() {
        // 从键值存储中获取长整型值
        Object value = KeyValueStore.getInstance().getForAppId(StringDecoder.jpegQuality(""), long.class);
        // The instanceof test alone already rejects null; any other stored type falls back to 0.
        long longValue = (value != null && value instanceof Long) ? ((Long) value).longValue() : 0L;
        return SdkConfigHolder.isEnabled() ? longValue : 0L;
    }

    // Helper method for getting host by mode
    public static String getConfigValue(String appId) {
        // With no loaded config an error is logged and an empty string returned, so callers get ""
        // rather than null.
        AdData adData = SdkConfigHolder.getAdData();
        if (adData == null) {
            Logger.error(StringDecoder.jpegQuality(""));
            return "";
        }
        // The argument is used as the PlacementRegistry key, so an id that was never registered
        // leads to a null config.
        AdSlotConfig adSlotConfig = PlacementRegistry.lookup(appId);
        String host;
        // The secure host is chosen only for a registered slot whose mode is exactly 4; an
        // unregistered slot or any other mode gets the plain host.
        if (((adSlotConfig != null && adSlotConfig.getMode() == 4) ? 1 : 0) != 0) {
            host = adData.getMeta().getSecureHost();
            Logger.error(StringDecoder.jpegQuality(""));
        } else {
            host = adData.getMeta().getHost();
        }
        return host;
    }

    /**
     * Emits one JSON object per piece of the split placement id; String.split drops trailing empty
     * pieces, and an id with no separator match gives one entry.
     */
    public static JSONArray slotsToJson(JadNativeSlot slot) throws JSONException {
        JSONArray slotArray = new JSONArray();
        String[] placementIds = slot.getPlacementId().split(StringDecoder.jpegQuality(""));
        for (int i = 0; i < placementIds.length; i++) {
            JSONObject slotObject = new JSONObject();
            // A new UUID is generated per entry, so entries from the same slot never share an id.
            String slotId = UuidGenerator.generateUuid();
            slotObject.put(StringDecoder.jpegQuality(""), slotId);
            String placementId = placementIds[i];
            slotObject.put(StringDecoder.jpegQuality(""), placementId);
            // slotSizeToJson runs once per entry, so each entry gets its own size object with the
            // same width and height.
            slotObject.put(StringDecoder.jpegQuality(""), slotSizeToJson(slot));
            slotObject.put(StringDecoder.jpegQuality(""), slot.isSupportDeepLink());
            // Every entry carries this fixed value of 1.
            slotObject.put(StringDecoder.jpegQuality(""), 1);
            slotArray.put(slotObject);
        }
        return slotArray;
    }

    /**
     * 构建事件上报数据
     * @param eventType 事件类型
     * @param eventList 事件列表
     * @return 事件上报数据
     * @throws Exception 异常
     */
    public static byte[] buildEventPayload(String eventType, ConcurrentLinkedQueue<AdEvent> eventList) throws Exception {
        // Iterating a ConcurrentLinkedQueue never throws on concurrent change and may or may not
        // see events added meanwhile; the queue is read, not drained, so callers remove sent
        // events themselves.
        JSONObject payload = new JSONObject();
        JSONArray eventsArray = new JSONArray();

        // 遍历事件列表，构建JSON事件列表
        for (AdEvent event : eventList) {
            JSONObject eventJson = event.toJsonObject();
            // The timestamp is the build time read separately for each event, not the time the
            // event happened, so events in one payload can differ by a millisecond or more.
            String timestamp = String.valueOf(System.currentTimeMillis());
            eventJson.put(StringDecoder.jpegQuality(""), timestamp);
            eventsArray.put(eventJson);
        }

        // Three substrings of the JSON text are replaced with spaces before it is signed, and only
        // the resulting signature is returned.
        payload.put(StringDecoder.jpegQuality(""), eventsArray);

        // 构建事件上报数据
        String queryString = StringDecoder.jpegQuality("")
                + payload.toString();

        // 签名事件上报数据
        String signature = SecurityUtils.sign(
                payload.toString().replace(StringDecoder.jpegQuality(""), " "
                ).replace(StringDecoder.jpegQuality(""), " "
                ).replace(StringDecoder.jpegQuality(""), " "));

        // 如果签名为空，则返回null
        if (TextUtils.isEmpty(signature)) {
            // An empty or null signature makes the whole payload null, so callers must check
            // before sending.
            return null;
        }

        // The returned bytes are the signature string in the SDK charset, not the JSON itself.
        return signature.getBytes(Charset.forName(com.jd.ad.sdk.app.Constants.CHARSET));
    }

    /**
     * 将广告素材信息转换为JSON对象
     *
     * @param adMaterial 广告素材对象
     * @return JSON对象
     * @throws JSONException JSON异常
     */
    public static JSONObject locationToJson(AdMaterial adMaterial) throws JSONException {
        // Holds the material's price and ratio as doubles plus two fields fixed at 1;
        // adSizesToJson calls it once per material id, so each entry gets its own copy.
        JSONObject locationJSON = new JSONObject();
        // 设置JSON对象的属性
        double price = adMaterial.getPrice();
        locationJSON.put(StringDecoder.jpegQuality(""), price);
        double ratio = adMaterial.getRatio();
        locationJSON.put(StringDecoder.jpegQuality(""), ratio);
        locationJSON.put(StringDecoder.jpegQuality(""), 1);
        locationJSON.put(StringDecoder.jpegQuality(""), 1);
        return locationJSON;
    }

    /**
     * 构建设备信息
     *
     * @param context 上下文对象
     * @return 设备信息JSON对象
     * @throws JSONException JSON异常
     */
    public static JSONObject buildDeviceInfo(Context context) throws JSONException {
        // Field order in the object follows the puts below; two of them take the same OS version
        // value.
        JSONObject deviceInfo = new JSONObject();
        // A constant string from StringDecoder is stored as the value.
        deviceInfo.put(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getOsVersion());
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo.getImei());
        deviceInfo.put(StringDecoder.jpegQuality(""), OaidUtils.getOaidOrEmpty());
        String ip = DeviceInfo.getIp();
        // A null or empty IP is sent as an empty string instead of being encoded.
        if (TextUtils.isEmpty(ip)) {
            deviceInfo.put(StringDecoder.jpegQuality(""), "");
        } else {
            // Flags 10 combine Base64.URL_SAFE (8) and Base64.NO_WRAP (2): '-' and '_' replace '+'
            // and '/', no line breaks are added, and padding is kept. The IP bytes come from the
            // default charset.
            deviceInfo.put(StringDecoder.jpegQuality(""), Base64.encodeToString(ip.getBytes(), 10));
        }
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getOsVersion());
        // Network type is stored as the int returned by AdContextUtils.
        int networkType = com.jd.ad.sdk.fetch.AdContextUtils.getNetworkType(context);
        deviceInfo.put(StringDecoder.jpegQuality(""), networkType);
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getManufacturer());
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getModel());
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getHardwareId());
        deviceInfo.put(StringDecoder.jpegQuality(""), com.jd.ad.sdk.fetch.AdContextUtils.getOperator(context));
        // This field is always sent empty.
        deviceInfo.put(StringDecoder.jpegQuality(""), "");
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getLanguage2(context));
        // Index 1 of the screen size array is written before index 0, and each line queries the
        // size again.
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getScreenSize(context)[1]);
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getScreenSize(context)[0]);
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getDensityDpi(context));
        // The location object is nested inside the device object; its coordinates use the same
        // Base64 flags as the IP.
        deviceInfo.put(StringDecoder.jpegQuality(""), buildLocationJson());
        deviceInfo.put(StringDecoder.jpegQuality(""), DeviceInfo2.getHardware());
        // The identifier is stored as a string through String.valueOf.
        deviceInfo.put(StringDecoder.jpegQuality(""), String.valueOf(IdUtils.getIdentifier()));
        return deviceInfo;
    }

    /**
     * 构建基础请求体
     * @param context 上下文对象
     * @param appId 广告位ID
     * @return  请求体数据
     */
    public static byte[] buildBaseRequest(Context context, String appId) {
        // 创建请求体JSON对象
        JSONObject requestJSON = new JSONObject();

        // 构建请求体JSON对象
        try {
            // Each put below may throw JSONException; the catch reports it and carries on, so the
            // signed body then holds only the fields put before the failure.
            requestJSON.put(StringDecoder.jpegQuality(""), getAppId());
            requestJSON.put(StringDecoder.jpegQuality(""), context.getPackageName());
            // Sends 0 when the SDK is disabled or nothing is stored.
            requestJSON.put(StringDecoder.jpegQuality(""), getLongValue());
            requestJSON.put(StringDecoder.jpegQuality(""), System.currentTimeMillis());
            requestJSON.put(StringDecoder.jpegQuality(""), appId);
            requestJSON.put(StringDecoder.jpegQuality(""), OaidUtils.getOaidOrEmpty());
            requestJSON.put(StringDecoder.jpegQuality(""), DeviceInfo.getImei());
            requestJSON.put(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            requestJSON.put(StringDecoder.jpegQuality(""), Build.VERSION.SDK_INT);
            requestJSON.put(StringDecoder.jpegQuality(""), JadYunSdk.getSDKVersion());
        } catch (JSONException e) {
            // Reported under the banner type with status 20036 and the exception message; no
            // exception reaches the caller.
            EventReporter.reportAdStatus(appId, EventReporter.TYPE_BANNER, 20036, e.getMessage());
        }

        // 构建事件上报数据
        String queryString = StringDecoder.jpegQuality("")
                + requestJSON.toString();

        // 签名事件上报数据
        String signature = SecurityUtils.sign(requestJSON.toString());

        // 如果签名为空，则返回null
        if (TextUtils.isEmpty(signature)) {
            // Null here means signing produced nothing, and no request body is built.
            return null;
        }

        // Returns the signature text, in the SDK charset, as the request body.
        return signature.getBytes(Charset.forName(com.jd.ad.sdk.app.Constants.CHARSET));
    }

    /**
     * 构建广告请求体
     * @param context 上下文对象
     * @param adMaterial 广告素材对象
     * @param adSlotId 广告位ID
     * @return 广告请求体数据
     */
    public static byte[] buildAdRequest(Context context,
                                        AdMaterial adMaterial,
                                        String adSlotId) {
        // Unlike buildBaseRequest, this body is sent unsigned as plain JSON bytes.
        JSONObject requestBody = new JSONObject();
        try {
            // 添加广告位ID到请求体
            requestBody.put(StringDecoder.jpegQuality(""), adSlotId);

            // 添加平台类型到请求体
            requestBody.put(StringDecoder.jpegQuality(""), com.jd.ad.sdk.app.Constants.PLATFORM);

            // 将所需展示素材的大小添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), adSizesToJson(adMaterial));

            // 获取应用信息并添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), buildAppInfo(context));
            // 获取设备信息并添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            // On a JSON error the failure is reported with status 20000 and the partly filled body
            // is still returned.
            EventReporter.reportAdStatus(adSlotId, EventReporter.TYPE_FEED, 20000, e.getMessage());
        }

        String queryString = StringDecoder.jpegQuality("")
                + requestBody.toString();

        // Bytes are taken in the SDK charset from the JSON text.
        return requestBody.toString().getBytes(Charset.forName(com.jd.ad.sdk.app.Constants.CHARSET));
    }

    /**
     * 构建原生广告请求体
     * @param context 上下文对象
     * @param slot 广告位对象
     * @param adSlotId 广告位ID
     * @return 请求体数据
     */
    public static byte[] buildNativeAdRequest(Context context,
                                              JadNativeSlot slot,
                                              String adSlotId) {
        // Same layout as buildAdRequest, but the slot list comes from slotsToJson on a
        // JadNativeSlot.
        JSONObject requestBody = new JSONObject();
        try {
            // 添加广告位ID到请求体
            requestBody.put(StringDecoder.jpegQuality(""), adSlotId);

            // 添加平台类型到请求体
            requestBody.put(StringDecoder.jpegQuality(""), com.jd.ad.sdk.app.Constants.PLATFORM);

            // 将所需展示素材的大小添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), slotsToJson(slot));

            // 获取应用信息并添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), buildAppInfo(context));

            // 获取设备信息并添加到请求体中
            requestBody.put(StringDecoder.jpegQuality(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            // Same reporting as buildAdRequest: status 20000 under the feed type, then the partial
            // body is returned.
            EventReporter.reportAdStatus(adSlotId, EventReporter.TYPE_FEED, 20000, e.getMessage());
        }

        String queryString = StringDecoder.jpegQuality("")
                + requestBody.toString();

        // Returned unsigned, like buildAdRequest.
        return requestBody.toString().getBytes(Charset.forName(com.jd.ad.sdk.app.Constants.CHARSET));
    }

    /**
     * 将广告位对象转换为JSON对象
     *
     * @param slot 广告位对象
     * @return JSON对象
     * @throws JSONException 如果构建JSON对象过程中出现错误
     */
    public static JSONObject slotSizeToJson(JadNativeSlot slot) throws JSONException {
        // Same four-field layout as locationToJson, so native and material entries share one size
        // shape.
        JSONObject locationJSON = new JSONObject();
        // 将广告位的图片宽度转换为JSON对象
        double imageWidth = slot.getAdImageWidth();
        // Width is stored as a double even when the slot reports a whole number, so 600 becomes
        // 600.0.
        locationJSON.put(StringDecoder.jpegQuality(""), imageWidth);
        // 将广告位的图片高度转换为JSON对象
        double imageHeight = slot.getAdImageHeight();
        locationJSON.put(StringDecoder.jpegQuality(""), imageHeight);
        // The last two fields are fixed at 1 for every slot.
        locationJSON.put(StringDecoder.jpegQuality(""), 1);
        locationJSON.put(StringDecoder.jpegQuality(""), 1);
        // 返回构建的JSON对象
        return locationJSON;
    }

    /**
     * 将广告素材转换为JSON数组
     * @param adMaterial 广告素材对象
     * @return JSON数组
     * @throws JSONException JSON异常
     */
    public static JSONArray adSizesToJson(AdMaterial adMaterial) throws JSONException {
        // 创建JSON数组
        JSONArray jsonArray = new JSONArray();
        // Each split piece of the material content becomes one array entry; all entries share the
        // same material's price and ratio.
        String[] materialIds = adMaterial.getContent().split(StringDecoder.jpegQuality(""));
        for (int i = 0; i < materialIds.length; i++) {
            // 创建一个新的JSON对象
            JSONObject jsonObject = new JSONObject();

            // 生成UUID
            String uuid = UuidGenerator.generateUuid();
            // A fresh UUID per entry keeps entries distinct even when two pieces are equal.
            jsonObject.put(StringDecoder.jpegQuality(""), uuid);

            // 将素材ID添加到JSON对象中
            String materialId = materialIds[i];
            jsonObject.put(StringDecoder.jpegQuality(""), materialId);

            // 将素材信息转换为JSON对象
            JSONObject materialSizes = locationToJson(adMaterial);
            jsonObject.put(StringDecoder.jpegQuality(""), materialSizes);

            // The material's isValid result is stored in the flag field.
            boolean supportDeepLink = adMaterial.isValid();
            jsonObject.put(StringDecoder.jpegQuality(""), supportDeepLink);

            // Every entry carries this fixed value of 1.
            jsonObject.put(StringDecoder.jpegQuality(""), 1);
            // 将JSON对象添加到JSON数组中
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 构建应用信息JSON对象
     * @param context 上下文对象
     * @return 应用信息JSON对象
     */
    public static JSONObject buildAppInfo(Context context) throws JSONException {
        // 创建JSON对象，用于存储应用信息
        JSONObject appInfo = new JSONObject();

        // 获取应用ID并添加到JSON对象
        String appId = JadYunSdk.getAppId();
        // Reads the app id from JadYunSdk on each call.
        appInfo.put(StringDecoder.jpegQuality(""), appId);

        // 获取应用包名并添加到JSON对象
        String packageName = context.getPackageName();
        // The host app's package name from the given context.
        appInfo.put(StringDecoder.jpegQuality(""), packageName);

        // Both key and value of this field are constants from StringDecoder.
        appInfo.put(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));

        // 返回构建好的应用信息JSON对象
        return appInfo;
    }

    /**
     * 构建位置信息JSON对象
     * @return 位置信息JSON对象
     * @throws JSONException 如果构建JSON对象时出现错误
     */
    public static JSONObject buildLocationJson() throws JSONException {
        // 创建JSON对象
        JSONObject locationInfo = new JSONObject();

        // 获取设备的坐标信息
        double[] coordinates = DeviceInfo.getCoordinates();
        // Index 0 is taken as latitude and index 1 as longitude; the returned array must hold at
        // least two entries.
        double latitude = coordinates[0];
        double longitude = coordinates[1];

        // Only the exact pair (0, 0) counts as "no location"; a fix such as (0, 116.3) still has
        // both values encoded.
        if (latitude == 0 && longitude == 0) {
            // 如果纬度和经度都为0，则将坐标设置为空字符串
            locationInfo.put(StringDecoder.jpegQuality(""), "");
            locationInfo.put(StringDecoder.jpegQuality(""), "");
        } else {
            // 使用Base64编码将纬度和经度转换为字符串
            String encodedLatitude = Base64.encodeToString(Double.valueOf(latitude).toString().getBytes(), 10);
            // Double.toString gives the text to encode, for example 39.9 becomes "39.9" before
            // Base64 with the same flags as the IP.
            String encodedLongitude = Base64.encodeToString(Double.valueOf(longitude).toString().getBytes(), 10);

            // 将编码后的纬度和经度添加到JSON对象中
            locationInfo.put(StringDecoder.jpegQuality(""), encodedLatitude);
            locationInfo.put(StringDecoder.jpegQuality(""), encodedLongitude);
        }

        // 返回构建好的JSON对象
        return locationInfo;
    }

    // 辅助方法：识别配置值
    public static String pickConfigValue(AdData adData, String placementId) {
        // Same host choice as getConfigValue, but the config is passed in instead of read from
        // SdkConfigHolder.
        if (adData == null) {
            Logger.error(StringDecoder.jpegQuality(""));
            return "";
        }
        AdSlotConfig adSlotConfig = PlacementRegistry.lookup(placementId);
        String host;
        // Only mode 4 on a registered placement picks the secure host.
        if (((adSlotConfig != null && adSlotConfig.getMode() == 4) ? 1 : 0) != 0) {
            host = adData.getMeta().getSecureHost();
            Logger.error(StringDecoder.jpegQuality(""));
        } else {
            host = adData.getMeta().getHost();
        }
        return host;
    }

    // 辅助方法：原样返回数据
    public static String identity(String data) {
        // Returns the argument unchanged, null included.
        return data;
    }

}
