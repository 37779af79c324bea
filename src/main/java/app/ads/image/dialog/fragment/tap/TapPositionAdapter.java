/*
 * Shows a list of square material items and tracks which single position is selected. Each
 * inflated item is sized to a quarter of the screen width minus a 52 dp margin. The selected index
 * is kept in PREF_RECORDS_KEY, and each holder is bound with its item and whether its position
 * equals that index.
 */
package app.ads.image.dialog.fragment.tap;

import com.nornevio.llmbzly.R;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.common.util.ScreenUtils;
import app.ads.image.dialog.fragment.model.MaterialItem;

import app.AppContextHolder;

import kotlin.Unit;

public final class TapPositionAdapter extends BaseListAdapter<MaterialItem> {
   /**
    * Index of the selected item, compared with each bound position, so a value outside the list
    * highlights nothing.
    */
   public int PREF_RECORDS_KEY;
   /**
    * Example: a 1080 px screen with 52 dp at density 3 (156 px) gives (1080 - 156) / 4 = 231 px
    * per item.
    */
   public float KEY_PREFIX;

   public TapPositionAdapter() {
      new ArrayList<>();
      // Side length of each square item
      this.KEY_PREFIX = (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(AppContextHolder.getContext(), 52.0F)) / 4;
   }

   @Override
   public BaseListAdapter.ItemHolder createItemHolder(ViewGroup parent, int viewType) {
      View view = this.getInflater(parent.getContext()).inflate(R.layout.item_tap_position_view, parent, false);
      view.getLayoutParams().width = (int)this.KEY_PREFIX;
      view.getLayoutParams().height = (int)this.KEY_PREFIX;
      Unit unit = Unit.INSTANCE;
      return new TapPositionHolder(view);
   }

   public final int getSelectedPosition() {
      return this.PREF_RECORDS_KEY;
   }

   /**
    * Stores the index before submitting, so the next bind sees it; null data changes only the
    * index and requests no redraw here.
    */
   public final void setData(List<MaterialItem> data, int position) {
      this.PREF_RECORDS_KEY = position;
      if (data != null) {
         this.submitList(data);
      }

   }

   public final void setSelectedPosition(int targetPosition) {
      this.PREF_RECORDS_KEY = targetPosition;
      // Rebinds every row so that both the old and the new selection redraw.
      this.notifyDataSetChanged();
   }

   @Override
   public void bindItemHolder(BaseListAdapter.ItemHolder holder, int position) {
      MaterialItem tapPositionData = this.getData(position);
      if (tapPositionData == null) {
         return;
      }
      TapPositionHolder vh = holder instanceof TapPositionHolder ? (TapPositionHolder)holder : null;
      if (vh != null) {
         vh.bind(tapPositionData, this.PREF_RECORDS_KEY == position);
      }
   }
}
