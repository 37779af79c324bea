/*
 * Drives a tabbed grid where each tab is one entry of `items` and each tab's page is filled lazily
 * with that entry's images. Clicking a tab runs fetchPage on a background thread, then
 * onPageLoaded on the UI thread, which stores a non-empty result in pageCache under the page
 * index. Every other method reads or edits that cache. A page holds album items, which can be
 * selected, and NativeAdItem ads, which can be inserted, replaced and removed. selectedCount is
 * kept against maxCount and each change is reported through Callback2. Pressing an ad's delete
 * control is routed to selectListener with the page, the child position and the ad's own position.
 */
package app.feature.gallery.ui.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weltera.NativeAdView;
import weltera.TabbedGridView;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import adsdk.nativead.api.model.NativeAdData;

import app.AppContextHolder;
import app.adapter.list.bind.grid.AdEventListener;
import app.adapter.list.bind.grid.AlbumViewHolder;
import app.adapter.list.bind.grid.HeaderFragment;
import app.adapter.list.bind.StringDecoder;
import app.ads.feed.common.module.listener.DeleteListener;
import app.feature.gallery.ui.ads.model.NativeAdItem;
import com.nornevio.llmbzly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class AlbumListener extends TabbedGridView.Adapter {
	/**
	 * Set to false in the static initializer, so the debug log in onItemClick is skipped.
	 */
	public static final boolean PREF_RECORDS_KEY;
	
	public static final String KEY_PREFIX;
	/**
	 * One entry per tab. getCount returns its size, or 0 when it is null. onCreateTabView reads
	 * each title and fetchPage reads each key.
	 */
	public List<? extends AdEventListener> items;
	/**
	 * Children of each page, keyed by the page index as a decimal string, for example "3" for page
	 * 3. Only onPageLoaded adds entries, and only non-empty lists. The edit methods cast the
	 * stored list to a mutable list, so it must support add and remove.
	 */
	public HashMap<String, List<Object>> pageCache = new HashMap<String, List<Object>>();
	/**
	 * Upper bound for selectedCount. While it stays at its default of 0, every attempt to select
	 * an item ends in onMaxReached, because 0 >= 0.
	 */
	public int maxCount;
	/**
	 * Number of album items currently selected across all pages. It goes up in onChildClick and
	 * down in onChildClick and removeSelected.
	 */
	public int selectedCount;
	public Callback2 callback;
	/**
	 * Invoked with (page, child position, ad position) when an ad cell's delete control is
	 * pressed.
	 */
	public Function3<? super Integer, ? super Integer, ? super Integer, Unit>
			selectListener;
	
	static {
		PREF_RECORDS_KEY = false;
		KEY_PREFIX = StringDecoder.decode("");
	}
	
	public final void setItems(List<? extends AdEventListener> items) {
		this.items = items;
	}
	
	public final void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	
	public final void setCallback(Callback2 callback) {
		this.callback = callback;
	}
	
	@Override
	public void onChildClick(int page, int position) {
		Collection pageItems = this.pageCache.get(String.valueOf(page));
		boolean empty;
		if (pageItems == null || pageItems.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		
		if (!empty) {
			List list = this.pageCache.get(String.valueOf(page));
			Intrinsics.checkNotNull(list);
			if (list.size() > position) {
				if (this.indexOfLambda(page, position) == 0) {
					List<Object> current = this.pageCache.get(String.valueOf(page));
					Object item = current == null ? null : current.get(position);
					if (item == null) {
						throw new NullPointerException(StringDecoder.decode(""));
					}
					
					AlbumViewHolder albumItem = (AlbumViewHolder) item;
					// Stores the page on the item so removeSelected can later refresh the right
					// page without being given it.
					albumItem.setIndex(page);
					if (albumItem.isSelected()) {
						--this.selectedCount;
						Callback2 deselectCallback = this.callback;
						if (deselectCallback != null) {
							// The callback runs before the flag changes and before the page is
							// redrawn.
							deselectCallback.onDeselected(albumItem, position);
						}
						
						albumItem.setSelected(false);
						this.updateItem(page, false);
					} else if (this.selectedCount >= this.maxCount) {
						Callback2 limitCallback = this.callback;
						if (limitCallback != null) {
							limitCallback.onMaxReached();
						}
					} else {
						++this.selectedCount;
						Callback2 selectCallback = this.callback;
						if (selectCallback != null) {
							selectCallback.onSelected(albumItem, position);
						}
						
						albumItem.setSelected(true);
						this.updateItem(page, false);
					}
				}
			}
		}
	}
	
	/**
	 * Deselects an item from outside the grid and redraws the page recorded by onChildClick. The
	 * count is decremented without checking the flag, so callers should pass only items that are
	 * currently selected.
	 */
	public final void removeSelected(AlbumViewHolder item) {
		--this.selectedCount;
		item.setSelected(false);
		this.updateItem(item.getIndex(), false);
	}
	
	/**
	 * Inserts an ad and shifts later children right. The insert happens only when position is less
	 * than the current size, so on a page of 5 children position 5 is ignored, while position 2
	 * puts the ad at index 2 and moves the old index 2 to index 3. The page is redrawn only when
	 * refresh is true.
	 */
	public final void addPageItem(int page, int position, NativeAdItem adItem,
	                              boolean refresh) {
		Collection pageItems = this.pageCache.get(String.valueOf(page));
		boolean empty;
		if (pageItems == null || pageItems.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		
		if (!empty) {
			List list = this.pageCache.get(String.valueOf(page));
			Intrinsics.checkNotNull(list);
			if (list.size() > position) {
				Object current = this.pageCache.get(String.valueOf(page));
				if (current == null) {
					throw new NullPointerException(StringDecoder.decode(""));
				}
				
				TypeIntrinsics.asMutableList(current)
						.add(position, adItem);
				if (refresh) {
					this.updateItem(page, false);
				}
			}
		}
	}
	
	/**
	 * Removes the single child at position. count is passed unchanged to notifyItemRemoved and
	 * does not change how many children are removed.
	 */
	public final void removeItemAt(int page, int position, int count) {
		Collection pageItems = this.pageCache.get(String.valueOf(page));
		boolean empty;
		if (pageItems == null || pageItems.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		
		if (!empty) {
			List list = this.pageCache.get(String.valueOf(page));
			Intrinsics.checkNotNull(list);
			if (list.size() > position) {
				Object current = this.pageCache.get(String.valueOf(page));
				if (current == null) {
					throw new NullPointerException(StringDecoder.decode(""));
				}
				
				TypeIntrinsics.asMutableList(current)
						.remove(position);
				this.notifyItemRemoved(page, position, count);
			}
		}
	}
	
	/**
	 * Removes the child and then adds the ad at the same index, so the page size stays the same.
	 * The whole page is then redrawn.
	 */
	public final void replaceItemAt(int page, int position, NativeAdItem adItem) {
		Collection pageItems = this.pageCache.get(String.valueOf(page));
		boolean empty;
		if (pageItems == null || pageItems.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		
		if (!empty) {
			List list = this.pageCache.get(String.valueOf(page));
			Intrinsics.checkNotNull(list);
			if (list.size() > position) {
				Object current = this.pageCache.get(String.valueOf(page));
				if (current == null) {
					throw new NullPointerException(StringDecoder.decode(""));
				}
				
				TypeIntrinsics.asMutableList(current)
						.remove(position);
				current = this.pageCache.get(String.valueOf(page));
				if (current == null) {
					throw new NullPointerException(StringDecoder.decode(""));
				}
				
				TypeIntrinsics.asMutableList(current)
						.add(position, adItem);
				this.updateItem(page, false);
			}
		}
	}
	
	public final Function3<Integer, Integer, Integer, Unit> getSelectListener() {
		return (Function3<Integer, Integer, Integer, Unit>) this.selectListener;
	}
	
	public final void setSelectListener(Function3<? super Integer, ? super Integer, ? super Integer, Unit> listener) {
		this.selectListener = listener;
	}
	
	@Override
	public int getCount() {
		Collection collection = this.items;
		boolean empty;
		if (collection == null || collection.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		
		if (empty) {
			return 0;
		} else {
			List list = this.items;
			Intrinsics.checkNotNull(list);
			return list.size();
		}
	}
	
	@Override
	public int getItemCount(int page) {
		List<Object> list = this.pageCache.get(String.valueOf(page));
		Integer count;
		if (list == null) {
			count = null;
		} else {
			count = list.size();
		}
		
		return count == null ? 0 : count.intValue();
	}
	
	@Override
	public View onCreateTabView(ViewGroup parent, int position) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_tab_item_layout, parent, false);
		TextView titleView = (TextView) view.findViewById(R.id.tv_tab_item_title);
		titleView.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.tv_tab_mission_item_title))
				.setVisibility(View.GONE);
		String title;
		if (this.getCount() == 0) {
			title = "";
		} else {
			List<? extends AdEventListener> list = this.items;
			Intrinsics.checkNotNull(list);
			title = list.get(position)
					.getTitle();
		}
		
		titleView.setText(title);
		return view;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 1) {
			holder = new BaseCallback(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.layout_pazzle_native_ad, parent, false));
		} else {
			holder = new ImageViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_resource_item_layout, parent, false));
		}
		
		return holder;
	}
	
	@Override
	public void onBindViewHolder(int groupPosition, int childPosition,
	                             RecyclerView.ViewHolder viewHolder) {
		
		// Loads the item's URL center-cropped with a placeholder and no animation, then mirrors
		// the item's selected flag onto the cell.
		if (viewHolder instanceof ImageViewHolder) {
			List<Object> items = pageCache.get(String.valueOf(groupPosition));
			Object item = items == null ? null : items.get(childPosition);
			if (item == null)
				throw new NullPointerException(StringDecoder.decode(""));
			AlbumViewHolder albumItem = (AlbumViewHolder) item;
			Glide.with(viewHolder.itemView.getContext()).load(albumItem.getUrl())
					.placeholder(R.drawable.a_logo_app_placeholder_icon)
					.centerCrop().dontAnimate().into(((ImageViewHolder) viewHolder).getImage());
			((ImageViewHolder) viewHolder).setSelected(albumItem.isSelected());
		}
		
		if (viewHolder instanceof BaseCallback) {
			List<Object> items = pageCache.get(String.valueOf(groupPosition));
			Object item = items == null ? null : items.get(childPosition);
			if (item instanceof NativeAdItem) {
				((BaseCallback) viewHolder).setPosition(((NativeAdItem) item).getPosition());
				((BaseCallback) viewHolder).setPath(((NativeAdItem) item).getAd());
			}
			((BaseCallback) viewHolder).setCallback(new Function1<Integer, Unit>() {
				@Override
				public Unit invoke(Integer adPosition) {
					Function3<Integer, Integer, Integer, Unit> listener;
					listener = getSelectListener();
					return listener == null ? null : listener.invoke(groupPosition, childPosition, adPosition
							.intValue());
				}
			});
		}
	}
	
	// 1 for an ad, 0 for an album item, -1 when the page has no item at that index
	public final int indexOfLambda(int pageIndex, int itemIndex) {
		Collection items = pageCache.get(String.valueOf(pageIndex));
		boolean empty;
		if (items == null || items.isEmpty()) {
			empty = true;
		} else {
			empty = false;
		}
		if (!empty) {
			List itms = pageCache.get(String.valueOf(pageIndex));
			Intrinsics.checkNotNull(itms);
			if (itms.size() > itemIndex) {
				List items2 = pageCache.get(String.valueOf(pageIndex));
				Intrinsics.checkNotNull(items2);
				// Only the instanceof test decides the result, so any object that is not a
				// NativeAdItem counts as an album item.
				return (items2.get(itemIndex) instanceof NativeAdItem) ? 1 : 0;
			}
		}
		return -1;
	}
	
	@Override
	public void onItemClick(int position) {
		if (PREF_RECORDS_KEY) {
			Log.d(KEY_PREFIX, new StringBuilder().append(StringDecoder.decode(""))
					.append(position)
					.append(StringDecoder.decode(""))
					.append(items.get(position).getTitle())
					.toString());
		}
		// Bolts runs the load on a background executor and the handling on the UI thread, so
		// pageCache and the view are touched only on the UI thread.
		Task.call(() -> fetchPage(this, position), Task.BACKGROUND_EXECUTOR)
				.continueWith(task -> onPageLoaded(this, position, task), Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Looks up the tab's key and loads its images. An exception thrown here faults the task, which
	 * onPageLoaded turns into the ERROR state.
	 */
	public static final List fetchPage(AlbumListener adapter, int position) {
		Context ctx = AppContextHolder.getContext();
		List folders = adapter.items;
		Intrinsics.checkNotNull(folders);
		return HeaderFragment.loadImages(ctx, ((AdEventListener) folders.get(position)).getKey());
	}
	
	/**
	 * A faulted task sets ERROR and an empty result sets EMPTY. In both cases pageCache is left
	 * untouched, so a list cached earlier for that page stays in place. A non-empty result is
	 * cached and the page is redrawn with true.
	 */
	public static final Unit onPageLoaded(AlbumListener adapter, int position, Task task) {
		if (task.isFaulted()) {
			adapter.setPageState(position, TabbedGridView.PageState.ERROR);
		} else {
			List childs = (List) task.getResult();
			if (childs.isEmpty())
				adapter.setPageState(position, TabbedGridView.PageState.EMPTY);
			else {
				adapter.pageCache.put(String.valueOf(position), childs);
				adapter.updateItem(position, true);
			}
		}
		return Unit.INSTANCE;
	}
	
	/**
	 * Holds one ad cell. It keeps the ad's own position and the delete callback that
	 * onBindViewHolder attaches.
	 */
	public static final class BaseCallback extends RecyclerView.ViewHolder {
		
		public final NativeAdView view;
		public Function1<? super Integer, Unit> callback;
		/**
		 * Taken from NativeAdItem.getPosition, not from the adapter. It is passed to the ad view
		 * and reported when the ad is deleted.
		 */
		public int position;
		
		public final void setCallback(Function1<? super Integer, Unit> callback) {
			this.callback = callback;
		}
		
		public final Function1<Integer, Unit> getCallback() {
			return (Function1<Integer, Unit>) this.callback;
		}
		
		public static final int positionOf(BaseCallback holder) {
			return holder.position;
		}
		
		public final void setPosition(int position) {
			this.position = position;
		}
		
		public final void setPath(NativeAdData image) {
			this.view.setImagePath(image, this.position);
		}
		
		public BaseCallback(View itemView) {
			super(itemView);
			this.view = (NativeAdView) itemView.findViewById(R.id.fad_view);
			// Ignores the argument the view passes and reports the stored position instead. It
			// does nothing until a callback has been bound.
			this.view.setOnClickDeleteListener(new DeleteListener() {
				@Override
				public void onDelete(int candidateToRemove) {
					Function1<Integer, Unit> listener = getCallback();
					if (listener != null) {
						listener.invoke(positionOf(BaseCallback.this));
					}
				}
			});
		}
	}
	
	public static final class ImageViewHolder extends RecyclerView.ViewHolder {
		public final ImageView image;
		public final View shadow;
		public final View selectFlag;
		
		/**
		 * A selected cell shows both the check flag and the shadow. An unselected cell removes
		 * both from the layout with GONE.
		 */
		public final void setSelected(boolean value) {
			if (value) {
				this.selectFlag.setVisibility(View.VISIBLE);
				this.shadow.setVisibility(View.VISIBLE);
			} else {
				this.selectFlag.setVisibility(View.GONE);
				this.shadow.setVisibility(View.GONE);
			}
		}
		
		public final ImageView getImage() {
			return this.image;
		}
		
		public ImageViewHolder(View itemView) {
			super(itemView);
			this.image = (ImageView) itemView.findViewById(R.id.img_item_icon);
			this.shadow = itemView.findViewById(R.id.view_shadow);
			this.selectFlag = itemView.findViewById(R.id.view_select_flag);
		}
	}
	
	/**
	 * Selection events from onChildClick. The int given is the child position within the page, not
	 * the page index.
	 */
	public interface Callback2 {
		
		void onSelected(AlbumViewHolder item, int position);
		
		void onDeselected(AlbumViewHolder item, int position);
		
		void onMaxReached();
	}
}
