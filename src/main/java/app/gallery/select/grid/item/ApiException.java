/*
 * Adapter for a media picker grid that picks each row's view type from the runtime class of its
 * data entry. Strings become headers, watermark layers use the camera layout, media items whose
 * getType() is 1 use a renderer from the shared loader config, and other entries use the photo
 * cell. Holders are created per view type, then bound by checking the holder's class, and each
 * receives the shared listener. The ids stored by setRecords are passed to every photo holder on
 * bind, and the factory callback reaches renderer-built holders through getFactory.
 */
package app.gallery.select.grid.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.base.AbstractCacheBase;
import com.nornevio.llmbzly.R;
import app.gallery.select.grid.holder.IndexedViewHolder;
import app.gallery.select.grid.loader.LoaderConfig;
import app.gallery.select.grid.loader.MediaLoader;
import app.gallery.select.grid.model.MediaItem2;
import app.gallery.select.grid.model.MediaListener;
import app.media.ui.pickertheme.config.RendererBean;
import app.gallery.select.grid.model.WatermarkLayer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiException extends AbstractCacheBase<Object> {

   /**
    * Passed to each holder at creation; after release sets it to null, holders created later
    * receive null.
    */
   public MediaItemListener PREF_RECORDS_KEY;

   /**
    * Ids handed to every MediaItemHolder on bind; setRecords refills this same list in place
    * rather than replacing it.
    */
   public final ArrayList<Long> TEMPLATE_KEY;

   /**
    * Optional per-position callback, read through getFactory each time a renderer holder invokes
    * it, so a later setFactory also reaches holders that already exist.
    */
   public Function1<? super Integer, Unit> CACHE_DIR_NAME;

   /**
    * Holds the item view of a watermark-layer holder; set both when one is created and whenever
    * one is bound.
    */
   public View KEY_PREFIX;

   public ApiException(MediaItemListener mediaActionProvider) {
      super();
      this.PREF_RECORDS_KEY = mediaActionProvider;
      MediaLoader.INSTANCE.setEnabled(false);
      this.TEMPLATE_KEY = new ArrayList<>();
   }

   @Override
   public int getItemViewType(int position) {
      // Example: a String yields 2, a WatermarkLayer yields 4, a MediaItem2 whose getType() is 1
      // yields 5, and a MediaItem2 of any other type, or any other object, stays at 1.
      Object data = this.getData(position);
      int viewType = 1;
      if (data instanceof String) {
         viewType = 2;
      } else if (data instanceof WatermarkLayer) {
         viewType = 4;
      } else if (data instanceof MediaItem2 && ((MediaItem2) data).getType() == 1) {
         viewType = 5;
      }

      return viewType;
   }

   @Override
   public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
      ViewHolder holder;
      if (viewType != 2) {
         if (viewType != 3) {
            if (viewType != 4) {
               if (viewType != 5) {
                  holder = new MediaItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_album_photo, parent, false), this.PREF_RECORDS_KEY);
               } else {
                  // Items of type 1 use the configured renderer, falling back to the photo layout.
                  LoaderConfig config = MediaLoader.INSTANCE.getConfig();
                  // The config or its listener may be null; either case leaves holder null so the
                  // photo layout fallback below applies.
                  MediaListener listener;
                  if (config == null) {
                     listener = null;
                  } else {
                     listener = config.getListener();
                  }

                  RendererBean renderer;
                  if (listener != null && (renderer = listener.getRenderer()) != null) {
                     // Adapts the adapter's factory to the one-argument function the renderer
                     // expects; it looks the factory up at each call and returns null when none is
                     // set.
                     final class FactoryInvoker extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object position) {
                           return createLayer(((Number) position).intValue());
                        }

                        public final Unit createLayer(int position) {
                           Function1<Integer, Unit> factory = ApiException.this.getFactory();
                           return factory == null ? null : factory.invoke(Integer.valueOf(position));
                        }

                        public FactoryInvoker() {
                           super(1);
                        }
                     }

                     holder = renderer.createViewHolder(parent, new FactoryInvoker());
                  } else {
                     holder = null;
                  }

                  // Also covers a renderer whose createViewHolder itself returns null.
                  if (holder == null) {
                     holder = new MediaItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_album_photo, parent, false), this.PREF_RECORDS_KEY);
                  }
               }
            } else {
               holder = new MenuActionListener(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_media_camera, parent, false), this.PREF_RECORDS_KEY);
               // Stores the view at creation so getItemView returns it even before that row is
               // bound.
               this.setItemView(holder.itemView);
            }
         } else {
            holder = new CameraViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_media_camera, parent, false), this.PREF_RECORDS_KEY);
         }
      } else {
         holder = new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_timeline_header_view, parent, false), this.PREF_RECORDS_KEY);
      }

      return holder;
   }

   @Override
   public void onBindItemHolder(ViewHolder holder, int position) {
      // Each branch that reads data returns early when the entry at this position is not the
      // expected type, leaving the holder as it was.
      if (holder instanceof MediaItemHolder) {
         Object data = this.getData(position);
         MediaItem2 mediaItem = data instanceof MediaItem2 ? (MediaItem2) data : null;
         if (mediaItem == null) {
            return;
         }
         ((MediaItemHolder) holder).bind(mediaItem, this.TEMPLATE_KEY, position, this);
      } else if (holder instanceof CameraViewHolder) {
         ((CameraViewHolder) holder).bind();
      } else if (holder instanceof TitleItemHolder) {
         Object data = this.getData(position);
         String title = data instanceof String ? (String) data : null;
         if (title == null) {
            return;
         }

         ((TitleItemHolder) holder).bindTitle(title);
      } else if (holder instanceof MenuActionListener) {
         Object data = this.getData(position);
         WatermarkLayer layer = data instanceof WatermarkLayer ? (WatermarkLayer) data : null;
         if (layer == null) {
            return;
         }

         ((MenuActionListener) holder).bind(layer, position);
         // Overwritten on every bind, so getItemView returns the watermark row bound most
         // recently.
         this.KEY_PREFIX = holder.itemView;
      } else if (holder instanceof IndexedViewHolder) {
         ((IndexedViewHolder) holder).bind(position);
      }

   }

   public final void release() {
      this.PREF_RECORDS_KEY = null;
   }

   public final void setRecords(List<Long> records) {
      // Clearing first keeps ids from an earlier call from piling up.
      this.TEMPLATE_KEY.clear();
      this.TEMPLATE_KEY.addAll(records);
   }

   public final void setFactory(Function1<? super Integer, Unit> factory) {
      this.CACHE_DIR_NAME = factory;
   }

   public final Function1<Integer, Unit> getFactory() {
      return (Function1<Integer, Unit>) this.CACHE_DIR_NAME;
   }

   /**
    * Clears the selected flag on each MediaItem2 whose id equals item's id, where TextUtils.equals
    * also treats two null ids as equal, then redraws the whole list.
    */
   public final void updateSelection(MediaItem2 item) {
      int index = 0;

      for (Object element : this.getDataList()) {
         int nextIndex = index + 1;
         // The counter only turns negative after int overflow, and the Kotlin helper then throws.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         if (element instanceof MediaItem2) {
            MediaItem2 mediaItem = (MediaItem2) element;
            if (TextUtils.equals(mediaItem.id, item.id)) {
               mediaItem.setSelected(false);
            }
         }
         index = nextIndex;
      }

      this.notifyDataSetChanged();
   }

   public final void setItemView(View view) {
      this.KEY_PREFIX = view;
   }

   public final View getItemView() {
      return this.KEY_PREFIX;
   }

   /**
    * True for headers (2) and type-1 media items (5); for example, a MediaItem2 whose getType() is
    * 0 maps to type 1 and gives false.
    */
   public final boolean isFullSpan(int position) {
      int viewType = this.getItemViewType(position);
      return viewType == 2 || viewType == 5;
   }
}
