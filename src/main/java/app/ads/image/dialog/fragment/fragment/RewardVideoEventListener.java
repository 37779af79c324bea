package app.ads.image.dialog.fragment.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.image.adapter.BaseRecyclerAdapter;
import app.ads.image.dialog.fragment.BaseDialog;
import app.ads.image.dialog.fragment.Colors;
import app.ads.image.dialog.fragment.IdRes2;
import app.ads.image.dialog.fragment.model.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u87b8u90f1u9837u81efu9259u7105u8183u9437u7f9cu8880.u9b1du666eu5dbbu509du724cu9d25u4f4f_2;

public final class RewardVideoEventListener extends BaseRecyclerAdapter.ViewHolder {

    public final Function2<Integer, Lambda, Unit> listener;

    public final FrameLayout iconContainer;
    public final ImageView icon;
    public final TextView title;

    @SuppressWarnings("unchecked")
    public RewardVideoEventListener(final View itemView, final Function2<? super Integer, ? super Lambda, Unit> listener) {
        super(itemView);
        this.listener = (Function2<Integer, Lambda, Unit>) listener;
        this.iconContainer = itemView.findViewById(IdRes2.fl_icon_container);
        this.icon = itemView.findViewById(IdRes2.iv_icon);
        this.title = itemView.findViewById(IdRes2.tv_title);
    }

    public static final void onItemClick(RewardVideoEventListener listener, int position, Lambda data, View given0) {
        final Function2<Integer, Lambda, Unit> listener1 = listener.getListener();
        if (listener1 != null) {
            listener1.invoke(position, data);
        }
    }

    public final Function2<Integer, Lambda, Unit> getListener() {
        return listener;
    }

    public final void bind(final Lambda data, final Lambda selectedData, final int position) {
        final boolean isSelected = selectedData != null
                && u9b1du666eu5dbbu509du724cu9d25u4f4f_2.稈鼃阄嫟噗紏蜪襀(data.getId(), selectedData.getId(), false, 2, null);
        if (iconContainer != null) {
            iconContainer.setBackgroundResource(isSelected ? BaseDialog.rectangle_ff4600_10dp : Colors.transparent);
        }
        if (icon != null) {
            Glide.with(itemView)
                    .load(data.getIconUrl())
                    .override(400, 400)
                    .into(icon);
        }
        if (title != null) {
            title.setText(data.getTitle());
        }
        if (iconContainer != null) {
            iconContainer.setOnClickListener(given0 -> onItemClick(this, position, data, given0));
        }
    }
}
