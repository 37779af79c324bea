/*
 * Shows a paged list of VIP orders and lets the user reload it, go back, copy an order id or apply
 * for a refund. onCreate creates a VipOrderPresenter and binds it with bindPresenter, wires the
 * views in initViews, shows the circular progress bar and calls presenter.refresh. The Layer
 * methods showLoading and showOrders hide the bar again and switch between the no-data panel, the
 * refresh panel and the list. The adapter's load-more callback calls presenter.loadMore, and its
 * error callback repeats the refresh path. The clipboard manager is fetched on the first item
 * click and kept in a field until onDestroy.
 */
package com.bramerel.edit.free.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.vip.VipManager;
import app.common.core.ui.LoadState;
import app.common.core.ui.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.common.core.util.config.CurlParams;
import app.common.core.util.helper.RefundLauncher;
import app.ad.slot.adlist.ad.order.RendererBean;
import app.feature.core.ui.feature.contract.BaseCallback;
import app.feature.core.ui.feature.contract.Layer;
import app.feature.core.ui.feature.presenter.VipOrderPresenter;

import weltera.FeedbackActivity;
import weltera.CircleProgressBar;

import com.filter.camera.lite.R;
import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VipNotesActivity extends Toaster implements Layer {
    public final String TAG = StringDecoder.decode("");
    /**
     * Created and bound in onCreate before initViews, and every listener still checks it for null
     * before calling refresh or loadMore.
     */
    public BaseCallback presenter;
    public RendererBean adapter;
    /**
     * Filled by the item click handler whenever it is null, so it is fetched again after onDestroy
     * clears it.
     */
    public ClipboardManager clipboardManager;
    /**
     * Set to the id of the last clicked order, or null when no order is found at the clicked
     * position.
     */
    public String orderId;
    public boolean debug = false;        // 设置为 true 开始日志

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new VipOrderPresenter();
        // Binding comes before the first refresh call, so the presenter is attached when refresh
        // runs.
        bindPresenter(presenter);

        initViews();

        // The bar is shown before each refresh, and both showLoading and showOrders hide it again.
        CircleProgressBar mPgb = findViewById(R.id.circle_progress_bar);
        if (mPgb != null) mPgb.show();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager = null; // 清理引用
    }

    public final void initViews() {

        TextView tvRefresh = findViewById(R.id.tvRefresh);
        if (tvRefresh != null) {
            // A manual reload repeats the onCreate start sequence: show the bar, then refresh from
            // the first page.
            tvRefresh.setOnClickListener(v -> {
                CircleProgressBar mPgb = findViewById(R.id.circle_progress_bar);
                if (mPgb != null) mPgb.show();
                if (presenter != null) {
                    presenter.refresh();
                }
            });
        }

        ImageView btnBack = findViewById(R.id.ivBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> onBackPressed());
        }

        TextView tv = findViewById(R.id.apply_for_refund);
        if (tv != null) {
            tv.setOnClickListener(v -> {
                // Current VIP users go to RefundLauncher, and everyone else gets FeedbackActivity
                // with a string resource and the URL from CurlParams.getVipUrl as extras.
                if (VipManager.INSTANCE.isVip()) {
                    RefundLauncher.launch(this);
                } else {
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecoder.decode(""), getString(com.nornevio.llmbzly.R.string.c_));
                    intent.putExtra(StringDecoder.decode(""), CurlParams.getVipUrl());
                    startActivity(intent);
                }
            });
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        if (recyclerView != null) {
            // Receives the clicked position i, looks up the VipOrder there, stores its id in
            // orderId, puts the id on the clipboard as plain text and shows a confirmation toast.
            // Returning Unit satisfies the Kotlin function type the adapter takes.
            adapter = new RendererBean(i -> {
                if (clipboardManager == null) {
                    // The clipboard service is fetched once and cached, and a null result ends in
                    // a NullPointerException rather than a cast.
                    Object systemService = getSystemService(StringDecoder.decode(""));
                    if (systemService == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    clipboardManager = (ClipboardManager) systemService;
                }
                VipOrder vipOrder = adapter != null ? (VipOrder) adapter.getData(i) : null;
                orderId = vipOrder !=null ? vipOrder.getOrderId():null;
                // When no order is found, a clip with null text is still built and set.
                ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), vipOrder!=null?vipOrder.getOrderId():null);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clip);
                }
                app.core.common.toast.Toaster.show(VipNotesActivity.this, VipNotesActivity.this.getString(com.nornevio.llmbzly.R.string.as6));
                return Unit.INSTANCE;
            });

            if (adapter != null) {
                // Asks the presenter for the next page instead of reloading the whole list.
                adapter.setLoadMoreListener(() -> {
                    if (presenter != null) {
                        presenter.loadMore();
                    }
                    return Unit.INSTANCE;
                });
            }

            if (adapter != null) {
                // The error callback retries with a full refresh and shows the bar first, rather
                // than retrying loadMore.
                adapter.setErrorListener(() -> {
                    CircleProgressBar mPgb = findViewById(R.id.circle_progress_bar);
                    if (mPgb != null) mPgb.show();
                    if (presenter != null) {
                        presenter.refresh();
                    }
                    return Unit.INSTANCE;
                });
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showLoading(boolean loadMore) {
        if (debug) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(loadMore)));
        }
        CircleProgressBar mPgb = findViewById(R.id.circle_progress_bar);
        if (mPgb != null) mPgb.hide();
        if (!loadMore) {
            LinearLayout llNoData = findViewById(R.id.llNoData);
            llNoData.setVisibility(View.GONE);

            LinearLayout llRefresh = findViewById(R.id.llRefresh);
            llRefresh.setVisibility(View.VISIBLE);
            RecyclerView mRcyView = findViewById(R.id.recyclerView);
            if (mRcyView != null) mRcyView.setVisibility(View.GONE);
        } else {
            if (adapter != null) adapter.setEmptyState(LoadState.NONE);
        }
    }

    @Override
    public void showOrders(boolean append, boolean hasMore, List<VipOrder> orders) {
        if (debug) {
            Log.d(TAG, StringDecoder.decode("") + append + StringDecoder.decode("") + hasMore);
        }

        CircleProgressBar mPgb = findViewById(R.id.circle_progress_bar);
        if (mPgb != null) mPgb.hide();
        if (adapter != null) adapter.setEmptyState(hasMore ? LoadState.HAS_MORE : LoadState.NO_MORE);

        // Appending never changes panel visibility, so an empty added page leaves the shown list
        // as it was.
        if (append) {
            if (adapter != null) adapter.addItems(orders);
        } else {
            if (adapter != null) adapter.replaceItems(orders);
            if (orders == null || orders.isEmpty()) {

                // Overrides the HAS_MORE or NO_MORE state set above, so an empty first page shows
                // no load state.
                if (adapter != null) adapter.setEmptyState(LoadState.NONE);

                LinearLayout llNoData = findViewById(R.id.llNoData);
                llNoData.setVisibility(View.VISIBLE);
                LinearLayout llRefresh = findViewById(R.id.llRefresh);
                llRefresh.setVisibility(View.GONE);
                RecyclerView mRcyView = findViewById(R.id.recyclerView);
                if (mRcyView != null) mRcyView.setVisibility(View.GONE);
                RelativeLayout mRlContainer = findViewById(R.id.rl_container);
                if (mRlContainer != null)
                    mRlContainer.setBackgroundResource(com.nornevio.llmbzly.R.color.t8);
            } else {
                LinearLayout llNoData = findViewById(R.id.llNoData);
                llNoData.setVisibility(View.GONE);
                LinearLayout llRefresh = findViewById(R.id.llRefresh);
                llRefresh.setVisibility(View.GONE);
                RecyclerView mRcyView = findViewById(R.id.recyclerView);
                if (mRcyView != null) mRcyView.setVisibility(View.VISIBLE);
                RelativeLayout mRlContainer = findViewById(R.id.rl_container);
                if (mRlContainer != null)
                    mRlContainer.setBackgroundResource(com.nornevio.llmbzly.R.color.fg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // 返回布局资源ID
        return com.nornevio.llmbzly.R.layout.c0;
    }
}
