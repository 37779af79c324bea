/*
 * Fills one order row's text views from a VipOrder and reports clicks on its detail view. The
 * constructor looks up each view once and sends the detail view's clicks to the handler with the
 * position field. Because of that, the click reports whatever position the latest bind stored.
 * Each shown string is an app string resource joined to a formatted or raw order value. Every view
 * is null-checked, so a layout that lacks one still binds the others.
 */
package app.ad.slot.adlist.ad.order;

import android.view.View;
import android.widget.TextView;

import com.nornevio.llmbzly.R;
import com.filter.camera.lite.utils.VipOrder;
import com.bramerel.edit.free.CameraApp;

import app.base.slot.adlist.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.base.slot.util.order.adlist.TimeFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BaseCallback extends AbstractCacheBase.ViewHolder {
    /**
     * Rewritten on every bind, so a recycled holder reports the row it now shows rather than the
     * one it was created for; it is 0 until the first bind.
     */
    public int position;
    public final TextView goodsName;
    public final TextView startTime;
    public final TextView endTime;
    public final TextView channel;
    public final TextView payTime;
    public final TextView orderId;
    public final TextView detailView;
    public final TextView price;
    public final TextView statusView;

    public BaseCallback(final View view, final Function1<? super Integer, Unit> handler) {
        super(view);
        goodsName = view.findViewById(R.id.b1c);
        startTime = view.findViewById(R.id.b3l);
        endTime = view.findViewById(R.id.az1);
        channel = view.findViewById(R.id.b1r);
        payTime = view.findViewById(R.id.b1q);
        orderId = view.findViewById(R.id.b1m);
        detailView = view.findViewById(R.id.ayg);
        price = view.findViewById(R.id.b1z);
        statusView = view.findViewById(R.id.b3n);
        if (detailView != null) {
            // The lambda reads the position field when the click happens, not at construction, so
            // the reported value follows rebinding.
            detailView.setOnClickListener(v -> handler.invoke(position));
        }
    }

    public final void bind(final VipOrder item, final int position) {
        this.position = position;
        if (goodsName != null) {
            goodsName.setText(item.getGoodsName());
        }
        // Appends the TimeFormat output to the label string; the end and pay times below follow
        // the same label-plus-formatted-time pattern.
        final String startTime = Intrinsics.stringPlus(CameraApp.Companion.getApp().getString(R.string.at1), TimeFormat.INSTANCE.format(item.getStartTime()));
        if (this.startTime != null) {
            this.startTime.setText(startTime);
        }
        final String endTime = Intrinsics.stringPlus(CameraApp.Companion.getApp().getString(R.string.as8), TimeFormat.INSTANCE.format(item.getEndTime()));
        if (this.endTime != null) {
            this.endTime.setText(endTime);
        }
        final String payTime = Intrinsics.stringPlus(CameraApp.Companion.getApp().getString(R.string.ass), TimeFormat.INSTANCE.format(item.getPayTime()));
        if (this.payTime != null) {
            this.payTime.setText(payTime);
        }
        // Chooses R.string.a_s when the decoded constant equals the item's channel id by
        // Intrinsics.areEqual, otherwise R.string.a_r.
        final String payChannel = Intrinsics.areEqual(StringDecoder.decode("VVk="), item.getChannelId()) ?
                CameraApp.Companion.getApp().getString(R.string.a_s) : CameraApp.Companion.getApp().getString(R.string.a_r);
        final String strChannel = CameraApp.Companion.getApp().getString(R.string.ast) +"\uff1a"+payChannel;
        if (channel != null) {
            channel.setText(strChannel);
        }
        final String orderNum = Intrinsics.stringPlus(CameraApp.Companion.getApp().getString(R.string.asp), item.getOrderId());
        if (orderId != null) {
            orderId.setText(orderNum);
        }
        final String realPrice = Intrinsics.stringPlus(CameraApp.Companion.getApp().getString(R.string.asx), item.getPrice());
        if (price != null) {
            price.setText(realPrice);
        }
        // Status 5 shows the status view with the R.string.asv text; any other status sets it to
        // GONE, which also hides text a recycled row showed for an earlier item.
        if (item.getOrderStatus() == 5) {
            if (statusView != null) {
                statusView.setVisibility(View.VISIBLE);
            }
            if (statusView != null) {
                statusView.setText(CameraApp.Companion.getApp().getString(R.string.asv));
            }
        } else {
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
        }
    }
}
