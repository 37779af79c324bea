/*
 * Decides whether an ad scene may run, then loads it and reports the result, keeping the scene and
 * two resolved keys in static fields shared by every caller. prepare stores the scene in
 * URL_FORMAT and checks it with shouldShow. It then fills CACHE_KEY_PREFIX from ResourceIds and
 * LAST_CLEAN_TIME_KEY from Callback2 using that prefix, calls ApiException.loadAd and reports.
 * loadMenuAction returns null until prepare has stored a scene; after that it repeats the same
 * check and key lookup, builds a MenuActionListener and reports the outcome twice.
 */
package app.adapter.list.bind.util.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.BaseCallback;
import app.adapter.list.bind.util.callback.Callback2;

import sdk.nativead.ui.holder.MenuActionListener;

public final class WatermarkLayer {

	/**
	 * Guards every diagnostic log except the null-listener one in isValid; because it is false,
	 * those logs are skipped.
	 */
	public static final boolean CHARSET_NAME = false;
	public static final String KEY_TAG = StringDecoder.jpegQuality("");
	public static final WatermarkLayer INSTANCE = new WatermarkLayer();

	public static String CACHE_KEY_PREFIX = null;
	public static String LAST_CLEAN_TIME_KEY = null;
	public static Integer URL_FORMAT = null;

	public final String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX;
	}

	public final String getLastCleanTimeKey() {
		return LAST_CLEAN_TIME_KEY;
	}

	/**
	 * 判断当前场景是否允许展示
	 */
	public final boolean shouldShow(int mScene) {
		// Fetched before the disabled check but consulted only when the global config is not
		// disabled.
		Continuation mFlow = Continuation.handler();
		if (ApiException.getConfig().isDisabled()) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return false;
		}

		if (!mFlow.isAllowed(mScene)) {
			if (CHARSET_NAME) {
				Log.i(KEY_TAG, StringDecoder.jpegQuality("") + mScene);
			}
			return false;
		}

		return true;
	}

	/** 检查监听对象是否存在且可用 */
	public final boolean isValid(MenuActionListener mMoreAdListener) {
		// Checks run in the order null, disabled, hidden, blocked, and the first failing one
		// returns false.
		if (mMoreAdListener == null) {
			Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			return false;
		}
		if (mMoreAdListener.isDisabled()) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return false;
		}
		if (mMoreAdListener.isHidden()) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return false;
		}
		if (mMoreAdListener.isBlocked()) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return false;
		}
		return true;
	}

	public final void prepare(Context mContext, int mScene) {
		// Stored before any check, so loadMenuAction later uses this scene even when shouldShow
		// rejects it here.
		URL_FORMAT = Integer.valueOf(mScene);
		Integer scene = URL_FORMAT;
		if (scene == null) {
			return;
		}

		if (!shouldShow(mScene)) {
			return;
		}

		if (CHARSET_NAME){
			Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
		}

		// Each key is resolved only while it is empty, so a value once set stays for later scenes;
		// the prefix must be resolved first because the second lookup takes it as input.
		if (TextUtils.isEmpty(CACHE_KEY_PREFIX)) {
			CACHE_KEY_PREFIX = ResourceIds.dataSource(mScene);
		}

		if (TextUtils.isEmpty(LAST_CLEAN_TIME_KEY)) {
			LAST_CLEAN_TIME_KEY = Callback2.flagged().getValue(CACHE_KEY_PREFIX);
		}

		if (TextUtils.isEmpty(CACHE_KEY_PREFIX) || TextUtils.isEmpty(LAST_CLEAN_TIME_KEY)) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return;
		}

		ApiException.loadAd(mContext, mScene);
		BaseCallback.report(
				StringDecoder.jpegQuality(""),
				null,
				StringDecoder.jpegQuality(""),
				CACHE_KEY_PREFIX,
				LAST_CLEAN_TIME_KEY,
				null,
				StringDecoder.jpegQuality(""),
				null, null, null, null, null, null, null, null, null, 64512, null
		);
	}

	public final MenuActionListener loadMenuAction(Context mContext) {
		Integer scene = URL_FORMAT;
		if (scene == null) {
			return null;
		}

		int mScene = URL_FORMAT.intValue();
		// The scene check runs again here, separately from whatever result prepare got.
		if (!shouldShow(mScene)) {
			if (CHARSET_NAME) {
				Log.i(KEY_TAG, StringDecoder.jpegQuality("") + URL_FORMAT);
			}
			return null;
		}

		if (TextUtils.isEmpty(CACHE_KEY_PREFIX)) {
			mScene = URL_FORMAT.intValue();
			CACHE_KEY_PREFIX = ResourceIds.dataSource(mScene);
		}

		if (TextUtils.isEmpty(LAST_CLEAN_TIME_KEY)) {
			LAST_CLEAN_TIME_KEY = Callback2.flagged().getValue(CACHE_KEY_PREFIX);
		}

		if (TextUtils.isEmpty(CACHE_KEY_PREFIX) || TextUtils.isEmpty(LAST_CLEAN_TIME_KEY)) {
			if (CHARSET_NAME) {
				Log.d(KEY_TAG, StringDecoder.jpegQuality(""));
			}
			return null;
		}

		MenuActionListener mMoreAdListener = ApiException.createListener(LAST_CLEAN_TIME_KEY);
		String event = StringDecoder.jpegQuality("");
		String action = StringDecoder.jpegQuality("");
		String source = StringDecoder.jpegQuality("");
		int resultCode;
		// A listener that passes isValid gives 200, and any other outcome, including null, gives
		// -1; the code goes into both reports as a string.
		if (isValid(mMoreAdListener)) {
			resultCode = 200;
		} else {
			resultCode = -1;
		}

		BaseCallback.report(event, null, action, CACHE_KEY_PREFIX, LAST_CLEAN_TIME_KEY, null, source, null,
				String.valueOf(resultCode), mMoreAdListener == null ? null : mMoreAdListener.getName(),
				null, null, null, null, null, null, 64512, null);
		// Sends the same payload as the first report except for the action argument.
		BaseCallback.report(event, null, StringDecoder.jpegQuality(""), CACHE_KEY_PREFIX, LAST_CLEAN_TIME_KEY,
				null, source, null, String.valueOf(resultCode),
				mMoreAdListener != null ? mMoreAdListener.getName() : null,
				null, null, null, null, null, null, 64512, null);
		// Returned even when isValid failed, so callers must check the listener themselves.
		return mMoreAdListener;
	}

}
