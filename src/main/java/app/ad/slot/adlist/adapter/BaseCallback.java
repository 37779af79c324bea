/*
 * Keeps a map from list positions to ad slot records (pages) and keeps it in step with a list
 * whose items are inserted or removed. bindRecycler builds the AdLoader, whose listener stores
 * each non-null slot in pages and hands a new type-1 ListItem to the AdListCallBack. fillPages
 * inserts one ad item at the loader's index, removePage re-keys pages after a removal, and
 * fillData puts ad items back where the list lost them. Most methods do nothing while INSTANCE is
 * null, so bindRecycler has to run before them.
 */
package app.ad.slot.adlist.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsdk.loader.slot.AdContext;
import adsdk.render.slot.config.ViewHolderImpl;
import app.ad.slot.feed.model.AdListCallBack;
import app.ad.slot.feed.model.ListItem;
import app.ad.slot.feed.model.RendererBean;
import app.core.slot.adlist.AdListAdapter;
import app.adapter.list.bind.StringDecoder;
import app.core.slot.ads.loader.AdLoader;
import app.core.slot.ads.loader.Setting;
import app.core.slot.ads.loader.bean.Callback2;
import app.core.slot.ads.loader.config.SlotIds;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BaseCallback implements RendererBean,
		ResourceIds {
	/**
	 * Shared instance through which the listener reads the static debug flag.
	 */
	public static final Companion DEFAULT_SLOT = new Companion();

	/**
	 * Log tag
	 */
	public static final String LAST_CLEAN_TIME_KEY = StringDecoder.decode("");
	/**
	 * Page passed to the loader; fillPages needs at least this many list items
	 */
	public int URL_FORMAT;

	/**
	 * slot manager
	 */
	public AdLoader INSTANCE;
	/**
	 * slot info by list position
	 */
	public HashMap<Integer, Callback2> pages = new HashMap<>();
	/**
	 * positions removed from the list
	 */
	public final ArrayList<Integer> KEY_TAG = new ArrayList<>();
	/**
	 * debug mode
	 */
	public static boolean debug;

	/**
	 * Clears the removed-position list and replaces any earlier loader with one bound to this
	 * RecyclerView; pages is not cleared, so entries from an earlier binding remain.
	 */
	@Override
	public void bindRecycler(final RecyclerView recyclerView,
							 final String screenNumber,
							 final AdListCallBack callback) {
		if (debug) {
			Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode(""));
		}
		KEY_TAG.clear();
		INSTANCE = new AdLoader(recyclerView.getContext(), 39, SlotIds.setInstance(39), 40, SlotIds.setInstance(40), screenNumber, new AdLoader.SlotListener() {
			@Override
			public void onSlotLoaded(int position, Callback2 implInfo2, boolean replace) {
				// A null slot result is ignored, leaving pages and the callback untouched.
				if (implInfo2 != null) {
					//Save the slot by its list position
					pages.put(position, implInfo2);
					if (DEFAULT_SLOT.isDebugEnabled()) {
						Log.e(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + pages.keySet());
					}
					//Hand an ad item for this slot to the callback
					ListItem viewHolder = new ListItem(recyclerView.getContext());
					viewHolder.setType(1);
					// onAdLoaded passes the loader's replace flag through, while onSlotReady below
					// calls onAdReady without one.
					callback.onAdLoaded(position, viewHolder, replace);
				}
			}

			@Override
			public void onSlotReady(int position, Callback2 implInfo2) {
				if (implInfo2 != null) {
					//Save the slot by its list position
					pages.put(position, implInfo2);
					if (DEFAULT_SLOT.isDebugEnabled()) {
						Log.e(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + pages.keySet());
					}
					//Hand an ad item for this slot to the callback
					ListItem viewHolder = new ListItem(recyclerView.getContext());
					viewHolder.setType(1);
					callback.onAdReady(position, viewHolder);
				}
			}
		}, recyclerView);
	}

	/**
	 * Records the position, asks the loader to drop that slot's id, then rebuilds pages so keys
	 * keep matching list indices. Example: keys {3, 8, 12} with position 8 removed become {3, 11};
	 * with position 5 removed they become {3, 7, 11}.
	 */
	@Override
	public void removePage(int position) {
		//Remove the reference to this page, even if it is not a slot position.
		KEY_TAG.add(Integer.valueOf(position));
		Callback2 _implInfo2 = pages.get(position);
		// With no slot at this position, slot id 0 is passed to remove.
		int _urlKey = _implInfo2 == null ? 0 : _implInfo2.getSlotId();
		if (INSTANCE != null) {
			INSTANCE.remove(_urlKey);
		}
		if (debug) {
			Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + position + StringDecoder.decode("") + pages.keySet());
		}
		if (!pages.isEmpty()) {
			List<Integer> _pageList = CollectionsKt.sorted(pages.keySet());
			// The largest key is only written to the log.
			int _del = ((Number) CollectionsKt.last(_pageList)).intValue();
			HashMap<Integer, Callback2> _newPages = new HashMap<>();
			for (int num : _pageList) {
				if (debug) {
					Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + Integer.valueOf(num));
				}
				// Negative keys are dropped from the rebuilt map.
				if (num > -1) {
					//Slots after the removed position move up by one, the removed one is dropped
					if (num > position) {
						_newPages.put(num - 1, pages.get(num));
					}
					else {
						if (num < position) {
							_newPages.put(num, pages.get(num));
						}
					}
				}
			}
			pages.clear();
			pages = _newPages;
			if (debug) {
				Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + Integer.valueOf(_del));
			}
			// The loader is cleared only when the removed position held a slot.
			if (INSTANCE != null && _implInfo2 != null) {
				INSTANCE.clear();
			}
			if (debug) {
				Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + position + StringDecoder.decode("") + pages.keySet());
			}
		}
	}

	/**
	 * Adds at most one ad item per call.
	 */
	@Override
	public void fillPages(List<Object> list, Context context) {
		Setting _app = Setting.get();
		if (_app.isAdFree()) {
			return;
		}
		if (list.isEmpty() || list.size() < URL_FORMAT) {
			return;
		}
		if (INSTANCE == null) {
			return;
		}
		// A non-null result requires the list's last item to be a ListItem; otherwise nothing is
		// inserted.
		Object _fill = createAdItem(CollectionsKt.last(list), context);
		if (_fill == null) {
			return;
		}
		INSTANCE.size();
		INSTANCE.setPage(URL_FORMAT);
		// The index must fall within the current list. Example: with 10 items, index 10 returns
		// without change, while index 4 inserts the ad at 4 and pushes the old item 4 to 5.
		int _pivot = INSTANCE.index();
		if (INSTANCE.hasNext() && !list.isEmpty()) {
			if (_pivot < 0 || list.size() <= _pivot) {
				return;
			}
			ViewHolderImpl _holderImpl = INSTANCE == null ? null : INSTANCE.createHolder();
			if (_holderImpl == null) {
				// Used when the loader supplies no holder.
				_holderImpl = new ViewHolderImpl(AdContext.getInstance(), null);
			}
			Callback2 _summary = new Callback2(41, _holderImpl);
			if (debug) {
				Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + _pivot + StringDecoder.decode("") + _summary);
			}
			//Assign slot locations
			pages.put(_pivot, _summary);
			list.add(_pivot, _fill);
		}
	}

	@Override
	public Map<Integer, Callback2> getPages() {
		return pages;
	}

	public static final class Companion {
		public Companion() {
		}

		public final boolean isDebugEnabled() {
			return BaseCallback.isDebug();
		}

	}

	@Override
	public void loadAd() {
		// Does nothing before bindRecycler; otherwise starts loading, then sets the page to
		// URL_FORMAT and mode 1.
		if (INSTANCE != null) {
			INSTANCE.load();
			INSTANCE.setPage(URL_FORMAT);
			INSTANCE.setMode(1);
		}
	}

	@Override
	public void onPause() {
		if (INSTANCE != null) {
			INSTANCE.pause();
		}
	}

	@Override
	public void onResume() {
		if (INSTANCE != null) {
			INSTANCE.resume();
		}
	}


	@Override
	public AdListAdapter.ViewHolder createViewHolder(final ViewGroup parent,
									   final Function1<? super Integer, Unit> registry) {
		// The inflated row and the registry are wrapped in a Toaster that also keeps a reference
		// to this object.
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.a0i, parent, false);
		return new Toaster(root, registry, this);
	}

	/**
	 * Puts an ad item back at every recorded slot position whose item is not one.
	 */
	@Override
	public void fillData(List<Object> list,
						 Context context) {
		if (debug) {
			Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + URL_FORMAT + StringDecoder.decode("") + pages.keySet());
		}

		// Keys are handled in ascending order and each insert shifts the later items, so each
		// later key is checked against the already grown list. Position 0 is never filled.
		// Example: 6 items, keys {2, 5}, item 2 not an ad: an ad goes in at 2 and key 5 then looks
		// at the old item 4.
		List<Integer> keys = CollectionsKt.sorted(pages.keySet());
		for (int position : keys) {
			if (list.size() > position && position > 0) {
				Object obj = CollectionsKt.getOrNull(list, position);
				ListItem baseHolder = obj instanceof ListItem ? ((ListItem) obj) : null;
				Integer type = baseHolder == null ? null : baseHolder.getType();
				// A null type means the item is not a ListItem at all.
				if (type == null || type != 1) {

					if (debug) {
						Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + position + StringDecoder.decode("") + (list.get(position) instanceof ListItem ? ((ListItem) list.get(position)).getType() : null));
					}
					//Add an ad item at the slot position
					ListItem ip = new ListItem(context);
					ip.setType(1);
					list.add(position, ip);
				}
			}
		}
		if (debug) {
			Log.e(LAST_CLEAN_TIME_KEY, StringDecoder.decode("") + pages.keySet());
		}
	}

	/**
	 * Only the class of last is checked; a non-ListItem yields null, which makes fillPages stop.
	 */
	public final Object createAdItem(Object last, Context context) {
		ListItem _throw;
		if (last instanceof ListItem) {
			_throw = new ListItem(context);
			_throw.setType(1);
		} else {
			_throw = null;
		}
		return _throw;
	}

	/**
	 * Static read of the debug flag, used through the Companion.
	 */
	public static final boolean isDebug() {
		return debug;
	}
}
