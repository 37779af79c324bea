package app.ui.ImageLoader.BaseCallback.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ImageLoader.BaseCallback.WatermarkLayer;
import app.ui.ImageLoader.BaseCallback.StringDecoder.BaseCallback;
import app.ui.ImageLoader.BaseCallback.Toaster;
import app.ui.ImageLoader.BaseCallback.StringUtils.RendererBean;
import app.model.ImageLoader.BaseCallback.entity.MediaItem2;
import app.model.ImageLoader.RendererBean.AbstractCacheBase;
import app.model.ImageLoader.PickerTheme.EncodedStrings;
import app.model.ImageLoader.PickerTheme.ImageViewLoader;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u87b8u90f1u9837u81efu9259u7105u8183u9437u7f9cu8880.u9b1du666eu5dbbu509du724cu9d25u4f4f_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u97b0u6846u7225_2;

public final class TextListener extends AbstractCacheBase<BaseCallback> {
   public u97b0u6846u7225_2<? super Boolean, ? super Integer, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> KEY_PREFIX;
   public u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<? super Long, Boolean> CACHE_DIR_NAME;
   /**
    * -1 means no album is selected yet. The first bind of position 0 replaces it with that album's
    * id.
    */
   public long PREF_RECORDS_KEY = -1L;

   @Override
   public AbstractCacheBase.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // attachToRoot is false because the RecyclerView adds the row view itself.
      return new AlbumViewHolder(getInflater(parent.getContext()).inflate(WatermarkLayer.album_list_item, parent, false));
   }

   public static final void onItemClick(boolean showEnabled, TextListener adapter, BaseCallback album, int position, View view) {
      // Clicks on disabled albums are ignored completely: the selection does not change and the
      // listener is not called.
      if (showEnabled) {
         // This is computed before the id is overwritten, so tapping the already selected album
         // reports false.
         boolean changed = adapter.PREF_RECORDS_KEY != album.getId();
         adapter.PREF_RECORDS_KEY = album.getId();
         // Every row is rebound so each one picks up its new alpha for the changed selection.
         adapter.notifyDataSetChanged();
         u97b0u6846u7225_2<Boolean, Integer, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> listener = adapter.getSelectionListener();
         if (listener != null) {
            listener.invoke(changed, position);
         }
      }

   }

   public final void setSelectionListener(u97b0u6846u7225_2<? super Boolean, ? super Integer, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> listener) {
      this.KEY_PREFIX = listener;
   }

   public final void setPredicate(u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<? super Long, Boolean> predicate) {
      this.CACHE_DIR_NAME = predicate;
   }

   public final void setSelectedId(long id) {
      this.PREF_RECORDS_KEY = id;
   }

   public final u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Long, Boolean> getPredicate() {
      return (u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Long, Boolean>) this.CACHE_DIR_NAME;
   }

   public final u97b0u6846u7225_2<Boolean, Integer, u8592u984cu86f2u5ccbu9011u7e72u7b30_2> getSelectionListener() {
      return (u97b0u6846u7225_2<Boolean, Integer, u8592u984cu86f2u5ccbu9011u7e72u7b30_2>) this.KEY_PREFIX;
   }

   @Override
   public void onBindViewHolder(AbstractCacheBase.ViewHolder holder, int position) {
      final BaseCallback album = this.getData(position);
      if (album == null) {
         return;
      }

      // A default selection is set only while nothing has been chosen, so a later explicit
      // selection is never replaced.
      if (this.PREF_RECORDS_KEY == -1L && position == 0) {
         this.PREF_RECORDS_KEY = album.getId();
      }

      AlbumViewHolder albumViewHolder = holder instanceof AlbumViewHolder ? (AlbumViewHolder)holder : null;
      if (albumViewHolder == null) {
         return;
      }

      u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2<Long, Boolean> predicate = this.getPredicate();
      boolean showEnabled = !u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(predicate != null ? (Boolean)predicate.invoke(album.getId()) : null, Boolean.FALSE);
      // Disabled albums are faded most; enabled ones are dimmed unless selected.
      float alphaTarget = !showEnabled ? 0.15F : (float)(this.PREF_RECORDS_KEY == album.getId() ? 1.0 : 0.4);
      ImageView imageView = albumViewHolder.getImageView();
      if (imageView != null) {
         ImageView coverView = imageView;
         ImageViewLoader.load(coverView, album.getImageUrl(), Toaster.shape_album_cover_placeholder, 0, null, false, false, 88, null);
         // Enabled covers stay fully opaque whether selected or not. Only disabled ones drop to
         // 0.15.
         coverView.setAlpha(!showEnabled ? alphaTarget : 1.0F);
      }

      TextView textView = albumViewHolder.getTitleView();
      if (textView != null) {
         TextView countView = textView;
         // The title view shows the item count. The name goes into the subtitle view below.
         countView.setText(String.valueOf(album.getCount()));
         countView.setAlpha(alphaTarget);
      }

      String name;
      if (this.shouldUseLocalizedName()) {
         name = RendererBean.INSTANCE.decode(album.getName());
         if (name == null) {
            // If decoding gives no result, the raw stored name is shown.
            name = album.getName();
         }
      } else {
         name = album.getName();
      }

      textView = albumViewHolder.getSubtitleView();
      if (textView != null) {
         TextView nameView = textView;
         nameView.setText(name);
         nameView.setAlpha(alphaTarget);
      }

      // showEnabled and position are captured at bind time. A rebind replaces the listener with
      // fresh values.
      albumViewHolder.itemView.setOnClickListener(v -> onItemClick(showEnabled, this, album, position, v));

   }

   public final boolean shouldUseLocalizedName() {
      return u9b1du666eu5dbbu509du724cu9d25u4f4f_2.逖俌鵣(MediaItem2.initialized().getLanguage(), EncodedStrings.decode("GwI="), false, 2, null);
   }
}
