/*
 * Binds album entries into list rows showing a cover image, an item count and a name, and tracks
 * one selected album by id. Each bind asks the optional predicate whether the album is enabled and
 * fades the row to match. A click on an enabled row stores its id, rebinds every row so the old
 * and new selections redraw, then reports to the optional listener whether the selection moved and
 * at which position.
 */
package app.ui.ImageLoader.BaseCallback.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;
import app.ui.ImageLoader.BaseCallback.StringDecoder.BaseCallback;
import app.ui.ImageLoader.BaseCallback.StringUtils.AlbumTitles;
import app.core.base.settings.locale.LocaleHelper;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.core.lib.common.ImageLoadHelper;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListAdapter extends AbstractCacheBase<BaseCallback> {
   public Function2<? super Boolean, ? super Integer, Unit> KEY_PREFIX;
   public Function1<? super Long, Boolean> CACHE_DIR_NAME;
   /**
    * Id of the selected album; -1 means nothing is selected yet.
    */
   public long PREF_RECORDS_KEY = -1L;

   @Override
   public AbstractCacheBase.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      return new AlbumViewHolder(getInflater(parent.getContext()).inflate(R.layout.album_list_item, parent, false));
   }

   public static final void onItemClick(boolean showEnabled, AlbumListAdapter adapter, BaseCallback album, int position, View view) {
      if (showEnabled) {
         // Computed before the id is overwritten; clicking the already selected album gives false.
         boolean changed = adapter.PREF_RECORDS_KEY != album.getId();
         adapter.PREF_RECORDS_KEY = album.getId();
         // A full refresh is needed because the previously selected row must also rebind to drop
         // back to 0.4 alpha.
         adapter.notifyDataSetChanged();
         Function2<Boolean, Integer, Unit> listener = adapter.getSelectionListener();
         if (listener != null) {
            listener.invoke(changed, position);
         }
      }

   }

   public final void setSelectionListener(Function2<? super Boolean, ? super Integer, Unit> listener) {
      this.KEY_PREFIX = listener;
   }

   public final void setPredicate(Function1<? super Long, Boolean> predicate) {
      this.CACHE_DIR_NAME = predicate;
   }

   public final void setSelectedId(long id) {
      this.PREF_RECORDS_KEY = id;
   }

   public final Function1<Long, Boolean> getPredicate() {
      return (Function1<Long, Boolean>) this.CACHE_DIR_NAME;
   }

   public final Function2<Boolean, Integer, Unit> getSelectionListener() {
      return (Function2<Boolean, Integer, Unit>) this.KEY_PREFIX;
   }

   @Override
   public void onBindViewHolder(AbstractCacheBase.ViewHolder holder, int position) {
      final BaseCallback album = this.getData(position);
      if (album == null) {
         return;
      }

      // With no selection yet, the album bound at position 0 becomes selected, so a fresh list
      // starts with its first row highlighted.
      if (this.PREF_RECORDS_KEY == -1L && position == 0) {
         this.PREF_RECORDS_KEY = album.getId();
      }

      AlbumViewHolder albumViewHolder = holder instanceof AlbumViewHolder ? (AlbumViewHolder)holder : null;
      if (albumViewHolder == null) {
         return;
      }

      Function1<Long, Boolean> predicate = this.getPredicate();
      // Only an explicit false disables the album: with no predicate, areEqual(null, FALSE) is
      // false, so showEnabled is true.
      boolean showEnabled = !Intrinsics.areEqual(predicate != null ? (Boolean)predicate.invoke(album.getId()) : null, Boolean.FALSE);
      // Disabled albums are faded most; enabled ones are dimmed unless selected.
      float alphaTarget = !showEnabled ? 0.15F : (float)(this.PREF_RECORDS_KEY == album.getId() ? 1.0 : 0.4);
      ImageView imageView = albumViewHolder.getImageView();
      if (imageView != null) {
         ImageView coverView = imageView;
         ImageLoadHelper.loadWithDefaults(coverView, album.getImageUrl(), R.drawable.shape_album_cover_placeholder, 0, null, false, false, 88, null);
         // Enabled covers stay fully opaque whatever the selection; only the text dims. A disabled
         // cover uses 0.15.
         coverView.setAlpha(!showEnabled ? alphaTarget : 1.0F);
      }

      TextView textView = albumViewHolder.getTitleView();
      if (textView != null) {
         TextView countView = textView;
         countView.setText(String.valueOf(album.getCount()));
         countView.setAlpha(alphaTarget);
      }

      String name;
      if (this.shouldUseLocalizedName()) {
         // Falls back to the raw name when the lookup yields null.
         name = AlbumTitles.INSTANCE.decode(album.getName());
         if (name == null) {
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

      // The lambda captures showEnabled and position from this bind, so taps on disabled rows do
      // nothing until the row is rebound.
      albumViewHolder.itemView.setOnClickListener(v -> onItemClick(showEnabled, this, album, position, v));

   }

   public final boolean shouldUseLocalizedName() {
      // The third argument false makes the language comparison case-sensitive.
      return StringsKt.equals(LocaleHelper.getLocale().getLanguage(), StringDecoder.decode("GwI="), false);
   }
}
