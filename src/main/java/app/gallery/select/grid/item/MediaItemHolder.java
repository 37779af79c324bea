/*
 * Binds one media cell of a selection grid. It loads the cover image, shows or hides the check box
 * from the picker theme, and numbers the cell by where its key sits in the shared list of selected
 * keys. A tap on the check box passes a click guard and reaches updateSelection. That method reads
 * the list to choose between removing and adding, tells the listener, then asks the adapter to
 * redraw either this row or, in single-choice mode, every row. A tap elsewhere on the cell asks
 * the listener for a preview at the bound position.
 */
package app.gallery.select.grid.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;
import app.core.lib.common.ImageLoadHelper;
import app.gallery.select.grid.model.MediaItem2;
import app.gallery.select.grid.theme.PickerTheme;
import app.gallery.select.grid.theme.WatermarkLayer;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.base.AbstractCacheBase;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemHolder extends AbstractCacheBase.ViewHolder {
    public final ImageView coverView;
    public final View checkView;
    public final FrameLayout coverFrame;
    public final TextView checkNumberView;
    public final MediaItemListener listener;

    public MediaItemHolder(View itemView, MediaItemListener listener) {
        super(itemView);
        this.listener = listener;
        this.coverView = itemView.findViewById(R.id.img_item_icon);
        this.coverFrame = itemView.findViewById(R.id.fl_cover_view);
        this.checkView = itemView.findViewById(R.id.check_view);
        this.checkNumberView = itemView.findViewById(R.id.tv_check_value);
    }

    /**
     * The list holds the keys of selected items in pick order. It is only read here, and the same
     * instance is captured by the check-box click handler.
     */
    public void bind(final MediaItem2 item, List<Long> list, int position, ApiException adapter) {
        // 加载图片（62：默认参数掩码）
        if(this.coverView != null){
            ImageLoadHelper.loadWithDefaults(coverView, item.URL_FORMAT, 0, 0, null, false, false, 62, null);
        }
        // 配置项明确为 false 时显示选择框
        if (checkView != null) {
            WatermarkLayer conf = PickerTheme.Companion.getWatermark();
            // A missing watermark config gives null, which does not equal FALSE, so the box is
            // hidden; only a config whose isEnabled() returns false shows it.
            boolean needShow = Intrinsics.areEqual(conf == null ? null : Boolean.valueOf(conf.isEnabled()), Boolean.FALSE);
            checkView.setVisibility(needShow ? View.VISIBLE : View.GONE);
            checkView.setOnClickListener(v -> onCheckClick(this, item, list, position, adapter, v));
        }
        // For example, a key at index 2 makes the badge read 3 later on; a key not in the list
        // gives -1.
        int checkNumber = list.contains(item.getKey()) ? list.indexOf(item.getKey()) : -1;
        setCheckNumber(checkNumber);
        boolean isSingle = listener != null && listener.isSingleChoice();
        if (coverFrame != null) {
            // 已选中或单选模式：显示
            if (list.contains(item.getKey()) || isSingle) {
                // In single-choice mode the frame is visible on every cell, but it is marked
                // selected only on a cell whose key is in the list.
                coverFrame.setSelected(checkNumber > -1);
                coverFrame.setVisibility(View.VISIBLE);
            } else {
                coverFrame.setVisibility(View.GONE);
            }
        }
        itemView.setOnClickListener(v -> onItemClick(this, position, v));
    }

    public void setCheckNumber(int checkNumber) {
        // Only indexes 0 to 9 get the numbered red badge; index 10 or more gets the unselected
        // look, the same as -1.
        boolean isSelected = checkNumber >= 0 && checkNumber <= 9;
        if (isSelected) {
            if (checkNumberView != null) {
                checkNumberView.setBackgroundResource(R.drawable.bg_circle_red);
                checkNumberView.setText(String.valueOf(checkNumber + 1));
            }
        } else {
            if (checkNumberView != null) {
                checkNumberView.setBackgroundResource(R.drawable.ic_album_select_state_normal);
                checkNumberView.setText("");
            }
        }
    }

    public static void onItemClick(MediaItemHolder holder, int position, View v) {
        if(!ClickGuard.isClick()){
            return;
        }
        if (holder.listener != null) {
            // The preview request carries an empty list, so the listener gets only the position.
            holder.listener.onPreview(new ArrayList<>(), position);
        }
    }

    public static void onCheckClick(MediaItemHolder holder, final MediaItem2 item, List<Long> list, int position, ApiException adapter, View v) {
        // This path uses the guard overload that takes 500L; a rejected tap leaves the selection
        // untouched.
        if (!ClickGuard.isClick(500L)) {
            return;
        }
        holder.updateSelection(item, list, position, adapter);
    }

    public void updateSelection(MediaItem2 item, List<Long> list, int position, ApiException adapter) {
        boolean isSingle = listener != null && listener.isSingleChoice();
        // Membership in the list, not the item's own selected flag, decides whether this tap
        // removes or adds.
        if (list.contains(item.getKey())) {
            // 取消选中
            item.setSelected(false);
            if (listener != null) {
                // The listener is called before the adapter is notified, so rows rebound by the
                // notify see whatever the listener changed.
                listener.onRemove(item, position);
            }
            if (isSingle) {
                // In single-choice mode every row is rebound, so the badges and frames of the
                // other cells follow the change.
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(position);
            }
        } else {
            // 选中操作
            if (isSingle) {
                if (listener != null) {
                    listener.onAdd(item, position);
                }
                item.setSelected(true);
                adapter.notifyDataSetChanged();
            } else {
                if (listener != null) {
                    listener.onAdd(item, position);
                }
                item.setSelected(true);
                boolean singleChoice = listener != null && listener.isSingleChoice();
                if (singleChoice) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
