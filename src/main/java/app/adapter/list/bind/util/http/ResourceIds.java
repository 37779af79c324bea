/*
 * Flattens one MediaItem2 into scalar metrics and writes them into an Android Bundle, using string
 * keys held as static constants. report reads the item's URLs, enabled flag, error and list of
 * curl parameter entries. It sums the per-peer and per-storage counters across every entry and
 * collects peer host addresses. It then passes each value to buildBundle in a fixed argument
 * order. The key constants are computed once, when the class loads, so every report reuses the
 * same keys.
 */
package app.adapter.list.bind.util.http;

import android.os.Bundle;

import app.adapter.list.bind.Decoder;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.HttpUrl;

import org.json.JSONArray;

public class ResourceIds {
	static {
		// The decoded value is discarded.
		Decoder.INSTANCE("");
	}

	/**
	 * Each key is produced by Decoder once, during class initialisation. buildBundle pairs keys
	 * with its parameters strictly by position, so reordering these constants or the parameters
	 * changes which key holds which value.
	 */
	public final static String INSTANCE = Decoder.INSTANCE("");
	public final static String CHARSET_NAME = Decoder.INSTANCE("");
	public final static String KEY_TAG = Decoder.INSTANCE("");
	public final static String URL_FORMAT = Decoder.INSTANCE("");
	public final static String CACHE_KEY_PREFIX = Decoder.INSTANCE("");
	public final static String LAST_CLEAN_TIME_KEY = Decoder.INSTANCE("");
	public final static String LAST_UPDATE_KEY = Decoder.INSTANCE("");
	public final static String CHECK_KEY_FORMAT = Decoder.INSTANCE("");
	public final static String PREF_RECORDS_KEY = Decoder.INSTANCE("");
	public final static String KEY_PREFIX = Decoder.INSTANCE("");
	public final static String CACHE_DIR_NAME = Decoder.INSTANCE("");
	public final static String TEMPLATE_KEY = Decoder.INSTANCE("");
	public final static String KEY_BUILDER = Decoder.INSTANCE("");
	public final static String handler = Decoder.INSTANCE("");
	public final static String PAGE_URL_PATH = Decoder.INSTANCE("");
	public final static String cancelButton = Decoder.INSTANCE("");
	public final static String LIST_PATH = Decoder.INSTANCE("");
	public final static String LIST_PATH_ALT = Decoder.INSTANCE("");
	public final static String getEntries = Decoder.INSTANCE("");

	/**
	 * Writes the nineteen values into a new Bundle, choosing putString, putInt or putLong to match
	 * each parameter's type.
	 */
	public static void buildBundle(String name, String url, int code, int callCount, long rxBytes, long txBytes, long bytes, long timestamp, String enabledFlag, String errorMessage, long bytesIn, long requests, long duration, long errors, long bytesOut, long retries, String id, String query, String fallbackUrl) {
		Bundle bundle = new Bundle();
		bundle.putString(INSTANCE, name);
		bundle.putString(CHARSET_NAME, url);
		bundle.putInt(KEY_TAG, code);
		bundle.putInt(URL_FORMAT, callCount);
		bundle.putLong(CACHE_KEY_PREFIX, rxBytes);
		bundle.putLong(LAST_CLEAN_TIME_KEY, txBytes);
		bundle.putLong(LAST_UPDATE_KEY, bytes);
		bundle.putLong(CHECK_KEY_FORMAT, timestamp);
		bundle.putString(PREF_RECORDS_KEY, enabledFlag);
		bundle.putString(KEY_PREFIX, errorMessage);
		bundle.putLong(CACHE_DIR_NAME, bytesIn);
		bundle.putLong(TEMPLATE_KEY, requests);
		bundle.putLong(KEY_BUILDER, duration);
		bundle.putLong(handler, errors);
		bundle.putLong(PAGE_URL_PATH, bytesOut);
		bundle.putLong(cancelButton, retries);
		bundle.putString(LIST_PATH, id);
		bundle.putString(LIST_PATH_ALT, query);
		bundle.putString(getEntries, fallbackUrl);
	}

	public static void report(MediaItem2 mediaItem) {
		String name = String.valueOf(mediaItem.name);
		HttpUrl url = mediaItem.url;
		// A null URL becomes decoded default text rather than null, so the string checks below
		// never receive null.
		String urlText = url == null ? Decoder.INSTANCE("") : url.toString();
		HttpUrl fallbackUrl = mediaItem.fallbackUrl;
		String fallbackText = fallbackUrl == null ? Decoder.INSTANCE("") : fallbackUrl.toString();
		if (urlText.contains(Decoder.INSTANCE(""))) {
			urlText = urlText.substring(0, urlText.indexOf('?'));
		}
		String fallbackQuery;
		String fallbackBase;
		if (fallbackText.contains(Decoder.INSTANCE(""))) {
			fallbackBase = fallbackText.substring(0, fallbackText.indexOf('?'));
			// Only the text after the first '?' counts as the query. For fallback text h/p?a=1
			// that passes the check, the base is h/p and the query is a=1. For h/p? the length
			// difference is 1, so the query takes the decoded default.
			fallbackQuery = fallbackText.length() - fallbackBase.length() > 1 ? fallbackText.substring(fallbackText.indexOf('?') + 1, fallbackText.length()) : Decoder.INSTANCE("");
		} else {
			fallbackBase = fallbackText;
			fallbackQuery = "";
		}
		String enabledFlag = Decoder.INSTANCE(mediaItem.enabled ? "" : "");
		IOException iOException = mediaItem.error;
		String message = iOException == null ? Decoder.INSTANCE("") : iOException.getMessage();
		// size is the number of curl parameter entries and is reported as the call count.
		int size = mediaItem.curlParams.size();
		long timestamp = mediaItem.timestamp;
		JSONArray addresses = new JSONArray();
		String id = String.valueOf(mediaItem.id);
		long rxBytes = 0;
		long txBytes = 0;
		long bytes = 0;
		long bytesIn = 0;
		long requests = 0;
		long duration = 0;
		long errors = 0;
		long bytesOut = 0;
		long retries = 0;
		// The value -100 survives only when curlParams is empty. Otherwise each pass overwrites
		// it, so the last entry's code is the one reported.
		byte code = -100;
		for (MediaItem2.CurlParams params : mediaItem.curlParams) {
			code = params.code;
			bytes += params.bytes;
			for (MediaItem2.Peer peer : params.peers) {
				rxBytes += peer.rxBytes;
				txBytes += peer.txBytes;
				InetSocketAddress inetSocketAddress = peer.address;
				// A peer with no address, or with an unresolved one, still adds its byte counts
				// but contributes no host to addresses.
				if (inetSocketAddress != null && inetSocketAddress.getAddress() != null) {
					addresses.put(peer.address.getAddress().getHostAddress());
				}
			}
			for (MediaItem2.ShortcutBarStorage storage : params.storages) {
				duration += storage.duration;
				bytesIn += storage.bytesIn;
				requests += storage.requests;
				retries += storage.retries;
				errors += storage.errors;
				bytesOut += storage.bytesOut;
			}
		}
		// The fallback query goes in the query slot, and the fallback base goes in the fallbackUrl
		// slot.
		buildBundle(name, urlText, code, size, rxBytes, txBytes, bytes, timestamp, enabledFlag, message, bytesIn, requests, duration, errors, bytesOut, retries, id, fallbackQuery, fallbackBase);
	}
}
