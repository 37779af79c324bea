/*
 * Sends signed requests to a remote purchase backend and turns its JSON replies into goods groups,
 * orders, subscription data, colour settings and crop values. Each request method builds a
 * parameter map, signs it with signParams, and passes a URL, a request-filling object and a parser
 * object to ApiClient.requestJson. The parse methods read reply fields by decoded key, and several
 * of them accept a reply only when SignHelper.verify matches a signature field against the other
 * values. The static KEY_TAG and cachedGroups are shared by every instance, and fetchGroups reads
 * cachedGroups to skip the network. Exceptions thrown during requests are rethrown unchecked
 * through rethrow.
 */
package app.core.DownloadResult.Keys.ShareDialogFragment;

import android.content.Context;
import android.os.Build;

import weltera.MainActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.ShareDialogFragment.ColorsMapper;
import app.adapter.list.bind.ShareDialogFragment.GoodsGroupsMapper;
import app.adapter.list.bind.ShareDialogFragment.OrderMapper;
import app.adapter.list.bind.ShareDialogFragment.ParamsFiller;
import app.adapter.list.bind.ShareDialogFragment.PutLongStrings;
import app.adapter.list.bind.ShareDialogFragment.PutStrings;
import app.adapter.list.bind.ShareDialogFragment.SubscriptionMapper;
import app.adapter.list.bind.StringDecoder;
import app.core.common.network.upload.ApiClient;
import app.core.DownloadResult.Keys.net.OrderResult;
import app.login.sdk.verify.Layer;
import app.delegate.AssetLoader;
import base.device.info.DeviceInfo;
import app.AppContextHolder;
import home.main.AlbumViewHolder;
import base.runtime.context.pkg.PackageUtils;
import sdk.status.SdkStatus;

/**
 * Callers reach the methods through the INSTANCE singleton, and the static bridge methods below
 * forward to the instance passed to them.
 */
public final class Delay {

	// 声明常量
	public static final String URL_FORMAT = StringDecoder.INSTANCE("");

	static {
		StringDecoder.INSTANCE("");
		StringDecoder.INSTANCE("");
	}

	/**
	 * Passed as the second argument to AssetLoader.loadAsset in loadAssetUrl.
	 */
	public static final String CACHE_KEY_PREFIX = StringDecoder.INSTANCE("");
	// 声明一个Delay对象，并初始化为Delay类的实例
	public static final Delay INSTANCE = new Delay();
	// 声明一个int类型的变量，并初始化为0
	public static int KEY_TAG = 0;
	// 声明一个List<VipGoodsGroup>类型的变量，并初始化为空列表
	public static List<VipGoodsGroup> cachedGroups = new ArrayList<>();

	/**
	 * Each of these bridges forwards to the matching instance method on the given Delay, so a null
	 * delay throws a NullPointerException.
	 */
	public static final ColorScheme colorsOf(Delay delay, Object raw) {
		return delay.parseColors(raw);
	}

	public static final List groupsOf(Delay delay, Object raw) {
		return delay.parseGroups(raw);
	}

	public static final String callbackOf(Delay delay, Object raw) {
		return delay.parseCallback(raw);
	}

	public static final SubscriptionInfo subscriptionOf(Delay delay, Object raw) {
		return delay.parseSubscription(raw);
	}

	public static final String assetUrlOf(Delay delay) {
		return delay.loadAssetUrl();
	}

	public static final OrderResult<VipOrder> orderListOf(Delay delay, Object raw) {
		return delay.parseOrders(raw);
	}

	public static final CropRatio cropRatioOf(Delay delay, Object raw) {
		return delay.parseCropRatio(raw);
	}

	// 将JSONObject转换为ColorScheme对象
	public final ColorScheme parseColors(Object raw) {
		// 判断raw是否是JSONObject类型
		if (!(raw instanceof JSONObject)) return null;
		// 将raw转换为JSONObject类型
		JSONObject json = (JSONObject) raw;
		// Fields that are missing come back as 0 from optLong and optInt, and they still take part
		// in the signature check as the text "0".
		long primary = json.optLong(StringDecoder.INSTANCE(""));
		// 获取签名
		String primaryDark = json.optString(StringDecoder.INSTANCE(""));
		// The value read into primaryDark is used only as the expected signature, so it is never
		// stored or returned.
		int accent = json.optInt(StringDecoder.INSTANCE(""));
		// The three numbers are turned into strings and placed in a sorted map so that the key
		// order is fixed before verification.
		long background = json.optLong(StringDecoder.INSTANCE(""));
		// 签名校验通过后保存数据
		if (SignHelper.verify(MapsKt.toSortedMap(MapsKt.mapOf(
				TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(primary)),
				TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(accent)),
				TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(background)))), "", primaryDark)) {
			// 保存数据
			CommonSharedPrefs.putInt(
					StringDecoder.INSTANCE(""),
					AppContextHolder.getContext(),
					StringDecoder.INSTANCE(""),
					accent
			);
			// Both values reach shared preferences only after verification passes; primary is
			// checked but not saved, and the returned ColorScheme holds only accent and
			// background.
			CommonSharedPrefs.putLong(
					StringDecoder.INSTANCE(""),
					AppContextHolder.getContext(),
					StringDecoder.INSTANCE(""),
					background
			);
			// 返回ColorScheme对象
			return new ColorScheme(accent, background);
		}
		// 返回null
		return null;
	}

	// 将JSONArray转换为List<String>对象
	public final List<String> parseStringList(JSONArray array) {
		// 创建一个ArrayList对象
		ArrayList<String> arrayList = new ArrayList<>();
		// 如果JSONArray不为null，则遍历JSONArray
		if (array != null) {
			// A null array gives an empty list, and elements that are not strings are added in
			// their string form.
			int length = array.length();
			if (length > 0)
				for (int i = 0; i < length; i++) {
					String json = array.optString(i);
					if (json != null) {
						arrayList.add(json);
					}
				}
		}
		// 返回String列表
		return arrayList;
	}

	/**
	 * Nothing is cached here, so each call asks AssetLoader again; parseGroups calls it once per
	 * parse.
	 */
	public final String loadAssetUrl() {
		return AssetLoader.INSTANCE.loadAsset(
				StringDecoder.INSTANCE(""),
				CACHE_KEY_PREFIX
		);
	}

	/**
	 * When isDefault is true, channelKey must be non-null, because its length is read.
	 */
	public final String fetchData(String pack, String tempKey, boolean isDefault, String channelKey, int keyTag) {
		try {
			String module = StringDecoder.INSTANCE("");
			String operator = Layer.INSTANCE.getSavedOperator();
			if (operator == null) operator = "";
			long time = System.currentTimeMillis();
			Map<String, String> params = MapsKt.mutableMapOf(
					TuplesKt.to(StringDecoder.INSTANCE(""), module),
					TuplesKt.to(StringDecoder.INSTANCE(""), operator),
					TuplesKt.to(StringDecoder.INSTANCE(""), tempKey),
					TuplesKt.to(StringDecoder.INSTANCE(""), pack),
					TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(time))
			);
			// Only default requests get the extra entry: channelKey when it is non-empty,
			// otherwise pack, so the map holds six entries instead of five.
			if (isDefault) {
				if (channelKey.length() > 0) {
					params.put(StringDecoder.INSTANCE(""), channelKey);
				} else {
					params.put(StringDecoder.INSTANCE(""), pack);
				}
			}
			MapsKt.toSortedMap(params);
			// This device object, holding the Android ID, version name, Build.MODEL and fixed
			// values, goes to the request body through ParamsFiller and is not part of the
			// signature.
			JSONObject json = new JSONObject();
			String appId = StringDecoder.INSTANCE("");
			String appIdValue = DeviceInfo.getAndroidId(AppContextHolder.getContext());
			json.put(appId, appIdValue == null ? "" : appIdValue);
			String appVersion = StringDecoder.INSTANCE("");
			String appVersionValue = DeviceInfo.getVersionName(AppContextHolder.getContext());
			json.put(appVersion, appVersionValue != null ? appVersionValue : "");
			json.put(StringDecoder.INSTANCE(""), 1);
			json.put(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE(""));
			json.put(StringDecoder.INSTANCE(""), Build.MODEL);
			json.put(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE(""));

			// sign is null when SignHelper.sign throws, and that null is still passed on to
			// ParamsFiller.
			String sign = signParams(params);

			// Three decoded paths are possible. The first needs tempKey equal to URL_FORMAT,
			// isDefault true and an empty channelKey. Any other default call takes the second, and
			// isDefault false always takes the third, whatever tempKey holds.
			String url = Intrinsics.areEqual(tempKey, URL_FORMAT) && isDefault && channelKey.length() == 0
					? StringDecoder.INSTANCE("")
					: isDefault ? StringDecoder.INSTANCE("") : StringDecoder.INSTANCE("");
			// DefaultConfigParser turns the reply into the returned String.
			return ApiClient.requestJson(
					Intrinsics.stringPlus(ServerConfig.getBaseUrl(), url),
					new ParamsFiller(module, sign, operator, tempKey, pack, json, keyTag, params),
					DefaultConfigParser.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// 签名参数
	public final String signParams(Map<String, String> params) {
		// Only Exception subclasses are caught and turned into null, so Errors still propagate to
		// the caller.
		try {
			return SignHelper.sign(params, "");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * KEY_TAG is static, so every instance reads and writes the same value.
	 */
	public final int getKeyTag() {
		return KEY_TAG;
	}

	public final OrderResult<VipOrder> parseOrders(Object raw) {
		// 判断raw是否是JSONObject类型
		if (raw instanceof JSONObject) {
			// 将raw转换为JSONObject类型
			JSONObject json = (JSONObject) raw;
			// The boolean is signed as the text "true" or "false", so the server must sign the
			// same text form.
			long time = json.optLong(StringDecoder.INSTANCE(""));
			boolean subscribed = json.optBoolean(StringDecoder.INSTANCE(""));
			// 获取签名
			String result = json.optString(StringDecoder.INSTANCE(""));
			// The result field holds the signature here; a failed check and a non-JSONObject input
			// both give null.
			if (SignHelper.verify(MapsKt.toSortedMap(MapsKt.mapOf(
					TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(time)),
					TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(subscribed)))), "", result)) {
				// 创建OrderResult对象并解析订单
				OrderResult<VipOrder> resultObj = new OrderResult<>();
				resultObj.setFlag(subscribed);
				// The orders array is parsed through the singleton, not this, and a missing array
				// gives an empty list.
				List<VipOrder> orders = INSTANCE.parseOrderArray(json.optJSONArray(StringDecoder.INSTANCE("")));
				resultObj.setOrders(orders);

				return resultObj;
			}

			return null;
		}
		return null;
	}

	/**
	 * Nine fields are read in the order the VipOrder constructor takes them; missing ones become
	 * empty strings or 0.
	 */
	public final VipOrder parseOrder(JSONObject json) {
		return new VipOrder(
				json.optString(StringDecoder.INSTANCE("")),
				json.optString(StringDecoder.INSTANCE("")),
				json.optInt(StringDecoder.INSTANCE("")),
				json.optLong(StringDecoder.INSTANCE("")),
				json.optLong(StringDecoder.INSTANCE("")),
				json.optLong(StringDecoder.INSTANCE("")),
				json.optString(StringDecoder.INSTANCE("")),
				json.optString(StringDecoder.INSTANCE("")),
				json.optString(StringDecoder.INSTANCE("")));
	}

	// 将JSONArray转换为List<VipGoods>对象
	public final List<VipGoods> parseGoodsArray(JSONArray array) {
		// 如果JSONArray为null，返回空列表
		if (array == null) {
			// A null array gives the shared empty list from Kotlin, which cannot be changed, so
			// callers must not add to the result.
			return CollectionsKt.emptyList();
		}
		// 创建一个ArrayList对象
		ArrayList<VipGoods> arrayList = new ArrayList<>();
		// 获取JSONArray的长度
		int n = array.length();
		if (n > 0)
			// 遍历JSONArray
			for (int i = 0; i < n; i++) {
				// Entries that are not objects are skipped, so the list can be shorter than n.
				JSONObject json = array.optJSONObject(i);
				if (json != null) {
					// 解析JSONObject
					VipGoods vipGoods = parseGoods(json);
					arrayList.add(vipGoods);
				}
			}
		// 返回VipGoods列表
		return arrayList;
	}

	public final ColorScheme fetchColorSyncInternal() {
		try {
			// Without cached data in Layer, or before SdkStatus reports ready, the method returns
			// null without making a request.
			if (!Layer.INSTANCE.hasCachedData()) return null;
			// 检查是否准备好
			if (!SdkStatus.INSTANCE.isReady(AppContextHolder.getContext())) return null;
			// 生成令牌
			String token = StringDecoder.INSTANCE("");
			// 获取当前时间
			long time = System.currentTimeMillis();
			String op = Layer.INSTANCE.getSavedOperator();
			if (op == null) op = "";
			// Only the token and the timestamp are signed; the operator goes into the URL and not
			// into the signature.
			String sign = signParams(MapsKt.toSortedMap(
					MapsKt.mapOf(
							TuplesKt.to(StringDecoder.INSTANCE(""), token),
							TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(time))
					)));
			// The saved operator, or an empty string when none is saved, is appended to the path
			// as is.
			String url = ServerConfig.getBaseUrl() + StringDecoder.INSTANCE("") + op;
			// 发送请求
			return ApiClient.requestJson(
					url,
					new PutLongStrings(time, sign, token),
					ColorsMapper.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The signature covers only the time, the token and the operator; the order, phone, days and
	 * key reach the request only through SubscriptionCallback.
	 */
	public final SubscriptionInfo requestSubscription(VipOrder order, String operatel, String field, String phone, int days, String key) {
		try {
			// 获取当前时间
			long time = System.currentTimeMillis();
			String token = StringDecoder.INSTANCE("");
			String op = Layer.INSTANCE.getSavedOperator();
			if (op == null) op = "";
			// 生成签名
			String sign = signParams(MapsKt.toSortedMap(
					MapsKt.mapOf(
							TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(time)),
							TuplesKt.to(StringDecoder.INSTANCE(""), token),
							TuplesKt.to(StringDecoder.INSTANCE(""), op)
					)));
			String url = ServerConfig.getBaseUrl() + StringDecoder.INSTANCE("") + op;
			return ApiClient.requestJson(
					url,
					new SubscriptionCallback(
							time,
							sign,
							token,
							order,
							operatel,
							field,
							phone,
							days,
							key
					),
					SubscriptionMapper.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The value read into orderId is the expected signature over the timestamp and the message,
	 * and the message is returned only when it matches.
	 */
	public final String parseCallback(Object raw) {
		// 判断输入参数是否为JSONObject类型
		if (!(raw instanceof JSONObject)) return null;
		JSONObject json = (JSONObject) raw;
		long timestamp = json.optLong(StringDecoder.INSTANCE(""));
		// 获取签名
		String orderId = json.optString(StringDecoder.INSTANCE(""));
		String message = json.optString(StringDecoder.INSTANCE(""));
		// 签名校验通过时返回message
		if (SignHelper.verify(MapsKt.toSortedMap(MapsKt.mapOf(
				TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(timestamp)),
				TuplesKt.to(StringDecoder.INSTANCE(""), message.toString()))), "", orderId)) {
			return message;
		}
		return null;
	}

	/**
	 * This returns the live static list, so changes made by a caller affect later calls to
	 * fetchGroups.
	 */
	public final List<VipGoodsGroup> getCachedGroups() {
		return this.cachedGroups;
	}

	/**
	 * Works the same way as parseGoodsArray: a null array gives the shared empty list, and entries
	 * that are not objects are skipped.
	 */
	public final List<VipOrder> parseOrderArray(JSONArray array) {
		if (array == null) {
			return CollectionsKt.emptyList();
		}
		ArrayList<VipOrder> arrayList = new ArrayList<>();
		int n = array.length();
		if (n > 0) {
			for (int i = 0; i < n; i++) {
				JSONObject json = array.optJSONObject(i);
				VipOrder order = null;
				if (json != null) {
					order = parseOrder(json);
					arrayList.add(order);
				}
			}
		}
		return arrayList;
	}

	/**
	 * Replaces the static list for all instances. Any non-empty list counts as a cache hit in
	 * fetchGroups, and a null list makes its isEmpty check throw.
	 */
	public final void setCachedGroups(List<VipGoodsGroup> cachedGroups) {
		this.cachedGroups = cachedGroups;
	}

	// 将JSONArray转换为List<VipGoodsGroup>对象
	public final List<VipGoodsGroup> parseGroups(Object raw) {
		// 创建一个ArrayList对象
		ArrayList<VipGoodsGroup> vipGoodsGroups = new ArrayList<>();
		// 获取Asset url
		String assetUrl = loadAssetUrl();
		// 判断raw是否是JSONArray类型
		if (raw instanceof JSONArray) {
			JSONArray array = (JSONArray) raw;
			int n = array.length();
			if (n > 0)
				// 遍历JSONArray
				for (int i = 0; i < n; i++) {
					// A group is kept only if its decoded field occurs as a case-sensitive
					// substring of the asset string. For example, the asset string "abc,def" keeps
					// a group whose field is "de", because the match is not exact.
					JSONObject item = array.optJSONObject(i);
					// 只保留assetUrl中包含的分组
					if (item != null && StringsKt.contains(
							assetUrl,
							array.optJSONObject(i).optString(StringDecoder.INSTANCE("")),
							false
					)) {
						// 解析JSONObject
						VipGoodsGroup group = parseGoodsGroup(item);
						vipGoodsGroups.add(group);
					}
				}
		}
		// 返回VipGoodsGroup列表
		return vipGoodsGroups;
	}

	public final CropRatio fetchLocalConfig() {
		try {
			// Non-VIP users get null before any parameters are built or any request is sent.
			if (!AlbumViewHolder.INSTANCE.isVip(AppContextHolder.getContext())) return null;
			MainActivity.companion.setConsentGiven(true);
			Context context = CameraApp.Companion.INSTANCE();
			String packageName = context.getPackageName();
			// This map holds ten entries of device, package, time-zone and response data;
			// mutableMapOf keeps insertion order, which is the order used when the entries are
			// copied into json below.
			Map<String, String> params = MapsKt.mutableMapOf(
					TuplesKt.to(StringDecoder.INSTANCE(""), DeviceInfo.getAndroidId(context) != null ? DeviceInfo.getAndroidId(context) : ""),
					TuplesKt.to(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE("")),
					TuplesKt.to(StringDecoder.INSTANCE(""), DeviceInfo.getVersionName(context) != null ? DeviceInfo.getVersionName(context) : ""),
					TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(PackageUtils.read(context, packageName))),
					TuplesKt.to(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE("")),
					TuplesKt.to(StringDecoder.INSTANCE(""), Build.MODEL),
					TuplesKt.to(StringDecoder.INSTANCE(""), RewardVideoEventListener.response() != null ? RewardVideoEventListener.response() : ""),
					TuplesKt.to(StringDecoder.INSTANCE(""), packageName),
					TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(TimeZone.getDefault().getRawOffset())),
					TuplesKt.to(StringDecoder.INSTANCE(""), "")
			);
			MapsKt.toSortedMap(params);
			// The same map is signed and then copied entry by entry into the JSON body, so the
			// signed values and the sent values match.
			String sign = signParams(params);
			JSONObject json = new JSONObject();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// 将每个键值对添加到JSON对象中
				json.put(entry.getKey(), entry.getValue());
			}
			String channel1 = StringDecoder.INSTANCE("");
			String channel2 = StringDecoder.INSTANCE("");
			String op = Layer.INSTANCE.getSavedOperator();
			String operator = op != null ? op : "";

			// Unlike fetchColorSyncInternal, this URL has no operator suffix; the operator is
			// passed to PutStrings.
			String url = Intrinsics.stringPlus(ServerConfig.getBaseUrl(), channel1);
			return ApiClient.requestJson(
					url,
					new PutStrings(
							sign,
							channel2,
							operator,
							json
					),
					LocalConfigParser.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// 将JSONObject转换为VipGoods对象
	public final VipGoods parseGoods(JSONObject json) {
		// Missing string fields become empty strings and a missing type becomes 0.
		String id = json.optString(StringDecoder.INSTANCE(""));
		String name = json.optString(StringDecoder.INSTANCE(""));
		String desc = json.optString(StringDecoder.INSTANCE(""));
		String imageUrl = json.optString(StringDecoder.INSTANCE(""));
		String price = json.optString(StringDecoder.INSTANCE(""));
		String originalPrice = json.optString(StringDecoder.INSTANCE(""));
		int type = json.optInt(StringDecoder.INSTANCE(""));
		String attr = json.optString(StringDecoder.INSTANCE(""));
		// 解析JSONArray
		List<String> tags = parseStringList(
				json.optJSONArray(StringDecoder.INSTANCE(""))
		);
		// 解析JSONArray
		List<String> extraTags = parseStringList(
				json.optJSONArray(StringDecoder.INSTANCE(""))
		);
		// 解析JSONObject
		GoodsExtra extra = parseExtra(
				json.optJSONObject(StringDecoder.INSTANCE(""))
		);
		// 返回VipGoods对象
		return new VipGoods(
				id,
				name,
				desc,
				imageUrl,
				price,
				originalPrice,
				type,
				attr,
				tags,
				extraTags,
				extra
		);
	}

	/**
	 * No signature is checked here, unlike parseColors, parseOrders and parseCallback; a
	 * non-JSONObject input gives null.
	 */
	public final CropRatio parseCropRatio(Object raw) {
		if (!(raw instanceof JSONObject)) {
			return null;
		}

		JSONObject json = (JSONObject) raw;

		long time = json.optLong(StringDecoder.INSTANCE(""));
		long message = json.optLong(StringDecoder.INSTANCE(""));
		long size = json.optLong(StringDecoder.INSTANCE(""));
		int state = json.optInt(StringDecoder.INSTANCE(""));
		// Missing numeric fields become 0 and a missing id becomes an empty string.
		long code = json.optLong(StringDecoder.INSTANCE(""));
		String id = json.optString(StringDecoder.INSTANCE(""));
		return new CropRatio(time, message, size, state, code, id);
	}

	// 将JSONObject转换为GoodsExtra对象
	public final GoodsExtra parseExtra(JSONObject json) {
		// The json argument must be non-null, because every line reads from it directly.
		String type = json.optString(StringDecoder.INSTANCE(""));
		String title = json.optString(StringDecoder.INSTANCE(""));
		String description = json.optString(StringDecoder.INSTANCE(""));
		String imageUrl = json.optString(StringDecoder.INSTANCE(""));
		String price = json.optString(StringDecoder.INSTANCE(""));
		String originalPrice = json.optString(StringDecoder.INSTANCE(""));
		String description2 = json.optString(StringDecoder.INSTANCE(""));
		String type2 = json.optString(StringDecoder.INSTANCE(""));
		String attr = json.optString(StringDecoder.INSTANCE(""));
		// These two fields fall back to decoded defaults when they are missing, while the others
		// fall back to empty strings.
		String other = json.optString(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE(""));
		String other2 = json.optString(StringDecoder.INSTANCE(""), StringDecoder.INSTANCE(""));
		String other3 = json.optString(StringDecoder.INSTANCE(""));
		String other4 = json.optString(StringDecoder.INSTANCE(""));
		// 返回GoodsExtra对象
		return new GoodsExtra(
				type,
				title,
				description,
				imageUrl,
				type2,
				price,
				originalPrice,
				description2,
				attr,
				other,
				other2,
				other3,
				other4
		);
	}

	// 将JSONObject解析成SubscriptionInfo对象
	public final SubscriptionInfo parseSubscription(Object raw) {
		// 判断输入参数是否为JSONObject类型
		if (!(raw instanceof JSONObject)) return null;
		JSONObject json = (JSONObject) raw;
		String key = json.optString(StringDecoder.INSTANCE(""));
		boolean value = json.optBoolean(StringDecoder.INSTANCE(""));
		long time = json.optLong(StringDecoder.INSTANCE(""));
		String token = json.optString(StringDecoder.INSTANCE(""));
		// 创建SubscriptionInfo对象
		return new SubscriptionInfo(key, value, time, token);
	}

	// 将JSONObject转换为VipGoodsGroup对象
	public final VipGoodsGroup parseGoodsGroup(JSONObject json) {
		// The group's goods are parsed through parseGoodsArray, so a missing goods array gives an
		// empty list.
		String groupName = json.optString(StringDecoder.INSTANCE(""));
		String groupValue = json.optString(StringDecoder.INSTANCE(""));
		// 获取分组商品
		List<VipGoods> goodsList = parseGoodsArray(
				json.optJSONArray(StringDecoder.INSTANCE(""))
		);
		int groupPrice = json.optInt(StringDecoder.INSTANCE(""));
		// 返回VipGoodsGroup对象
		return new VipGoodsGroup(groupName, groupValue, goodsList, groupPrice);
	}

	/**
	 * All six values are signed, with the numbers as decimal text: from=20 and pageSize=10 are
	 * signed as "20" and "10".
	 */
	public final OrderResult<VipOrder> requestOrders(int from, int pageSize) {
		try {
			long time = System.currentTimeMillis();
			String token = StringDecoder.INSTANCE("");
			String type = "";
			String op = Layer.INSTANCE.getSavedOperator();
			if (op == null) op = "";

			String sign = signParams(MapsKt.toSortedMap(
					MapsKt.mapOf(
							TuplesKt.to(StringDecoder.INSTANCE(""), type),
							TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(time)),
							TuplesKt.to(StringDecoder.INSTANCE(""), token),
							TuplesKt.to(StringDecoder.INSTANCE(""), op),
							TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(from)),
							TuplesKt.to(StringDecoder.INSTANCE(""), String.valueOf(pageSize))
					)));

			// Unlike the subscription and colour requests, the operator is sent through
			// OrdersCallback and not appended to the URL.
			String url = Intrinsics.stringPlus(ServerConfig.getBaseUrl(), StringDecoder.INSTANCE(""));

			return ApiClient.requestJson(
					url,
					new OrdersCallback(type, time, sign, token, op, from, pageSize),
					OrderMapper.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Writes the static field, which every instance sees.
	 */
	public final void setKeyTag(int i) {
		this.KEY_TAG = i;
	}

	// 获取分组
	public final List<VipGoodsGroup> fetchGroups() {
		try {
			// 如果缓存分组不为空，则返回缓存分组
			if (!cachedGroups.isEmpty()) {
				return cachedGroups;
			}
			// 发送请求
			return ApiClient.requestJson(
					Intrinsics.stringPlus(ServerConfig.getBaseUrl(), StringDecoder.INSTANCE("")),
					GroupsCallback.INSTANCE,
					GoodsGroupsMapper.INSTANCE
			);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// 不声明地重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
