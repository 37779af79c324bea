/*
 * Runs the screen shown after an image has been saved: it previews the image, offers a grid of
 * share targets, lists content items, and floats a remove-watermark button. In onCreate a
 * SharePresenter is created and bound first, because readIntentExtras pushes the share data and
 * file paths into it, and initViews returns early without it. The presenter then drives the screen
 * through the Callback2 methods (onLoadImage, onShareItemsLoaded, onSaveResult, onItemUpdated,
 * showConfirmDialog, and the progress show and hide calls). The static helpers take the activity
 * as a parameter so that listeners and posted lambdas can call into it. onDestroy deletes the
 * output file and every path in pendingPaths, releases the presenter and stops the bounce
 * animator.
 */
package weltera;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.makeramen.roundedimageview.RoundedImageView;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.filter.camera.lite.R.id;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.common.core.base.DeviceInfo;
import app.common.core.base.model.ResourceIds;
import app.common.core.impl.files.FileUtils;
import app.common.core.ui.core.ContentItem;
import app.feature.core.base.TipState;
import app.common.core.ui.Toaster;
import app.ui.slot.util.config.AppConfig;
import app.feature.core.ui.Preferences;
import app.feature.core.ui.StartupCheck;
import app.adapter.list.bind.StringDecoder;
import app.core.base.vip.VipManager;
import app.core.common.feature.analytics.BaseCallback;
import app.common.lib.util.model.item.ListItem;
import app.feature.core.ui.data.tracking.ItemTracker;
import app.feature.core.ui.grid.target.ShareTargetAdapter;
import app.feature.common.ui.router.page.PageRouter;
import app.feature.core.ui.notice.NoticeDialog;
import app.feature.core.ui.share.ClickGuard;
import app.feature.core.ui.share.adapter.ShareListAdapter;
import app.feature.core.ui.share.presenter.SharePresenterContract;
import app.feature.core.ui.share.presenter.impl.SharePresenter;
import app.feature.core.ui.share.view.Callback2;
import app.feature.core.ui.storage.AbstractCacheBase;
import app.ui.DownloadResult.Keys.manager.EventBusHelper;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class WatermarkShareActivity extends Toaster implements Callback2 {
    /**
     * Created and bound in onCreate; it stays null only before that, so every use checks for null.
     */
    public SharePresenter presenter;

    /**
     * Created in initViews. When its isChecked() returns true, the done and back actions go
     * through its onClick instead of the normal exit.
     */
    public ClickGuard dialog;

    /** 源文件路径 */
    public String sourcePath = "";

    /** 目标文件路径 */
    public String outputPath = "";

    /** 分享元数据 */
    public ResourceIds shareData;

    /** 内容列表适配器 */
    public ShareListAdapter adapter;

    /**
     * Adapter for the share-target grid in rv_co_share. It is kept so onDestroy can call
     * dismissAll on it.
     */
    public ShareTargetAdapter LIST_PATH_ALT;

    /** 瀑布流列数 */
    public final int spanCount = 3;

    /** 分享模式 */
    public int mode;

    /** 当前标题 */
    public String title = StringDecoder.decode("");

    /** 待清理的路径集合 */
    public ArrayList<String> pendingPaths = new ArrayList<>();

    /** 提示只显示一次 */
    public boolean toastShown;

    /**
     * Main-looper handler used only for the delayed toast in onResume. onPause clears it, so
     * pausing within 500 ms cancels that toast.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept so onDestroy can cancel the infinitely repeating bounce animation.
     */
    public ValueAnimator bounceAnimator;

    /**
     * 完成按钮点击
     */
    public static final void onDoneClick(WatermarkShareActivity activity, View view) {
        // The click is reported only when AppConfig.isDebug() is exactly Boolean.TRUE; a null
        // result skips it.
        if (Intrinsics.areEqual(AppConfig.isDebug(), Boolean.TRUE)) {
            BaseCallback.reportClick(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        }
        SharePresenter presenter = activity.presenter;
        if (presenter != null) {
            SharePresenterContract.DefaultImpls.trackEvent(presenter, StringDecoder.decode(""), null, 2, null);
        }
        ClickGuard guard = activity.dialog;
        // Only a non-null guard that returns true takes this branch. A null guard, as after
        // onDestroy, falls through to exitToRoot.
        if (Intrinsics.areEqual(guard != null ? Boolean.valueOf(guard.isChecked()) : null, Boolean.TRUE)) {
            activity.dialog.onClick(activity, "");
        } else {
            activity.exitToRoot();
            // exitToRoot has already called finish(), so this event is posted while the activity
            // is finishing.
            EventBusHelper.post(new EventBusHelper.Event<>(7, null));
        }
    }

    /**
     * 隐藏提示
     */
    public static final void hideToast(WatermarkShareActivity activity) {
        LinearLayout layout = (LinearLayout) activity.findViewById(id.ll_co_toast_container);
        if (layout != null) {
            // 8 is View.GONE, so the toast container takes no layout space once hidden.
            layout.setVisibility(8);
        }
    }

    /**
     * 只显示一次提示
     */
    public static final void showToastOnce(WatermarkShareActivity activity) {
        // toastShown is only ever set to true in this class, so the message appears at most once
        // per activity instance, however many times onResume runs.
        if (!activity.toastShown) {
            activity.toastShown = true;
            activity.showToast(activity.getString(R.string.ahs), false);
        }
    }

    /**
     * 返回按钮点击
     */
    public static final void onBackClick(WatermarkShareActivity activity, View view) {
        if (Intrinsics.areEqual(AppConfig.isDebug(), Boolean.TRUE)) {
            BaseCallback.reportClick(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 131062, null);
        }
        SharePresenter presenter = activity.presenter;
        if (presenter != null) {
            SharePresenterContract.DefaultImpls.trackEvent(presenter, StringDecoder.decode(""), null, 2, null);
        }
        activity.onBackPressed();
    }

    /**
     * 去水印按钮的上下浮动
     */
    public static final void onAnimationUpdate(WatermarkShareActivity activity, ValueAnimator animator) {
        // The animator was built with ofInt, so the value is an Integer between 0 and -20. It
        // moves the button up to 20 pixels upward and back down.
        int value = (Integer) animator.getAnimatedValue();
        System.out.println(value);
        ((LinearLayout) activity.findViewById(id.ll_co_remove_water_mark)).setTranslationY(value);
        ((LinearLayout) activity.findViewById(id.ll_co_remove_water_mark)).requestLayout();
    }

    /**
     * Lets the lambda posted from onShareItemsLoaded run the visible-item scan once the list has
     * laid out.
     */
    public static final void refreshVisibleItems(WatermarkShareActivity activity) {
        activity.collectVisibleItems();
    }

    /**
     * 去水印点击
     */
    public static final void onWaterMarkClick(WatermarkShareActivity activity, View view) {
        // Passes the current title so the presenter can tag the watermark removal with it.
        SharePresenter presenter = activity.presenter;
        if (presenter != null) {
            presenter.removeWatermark(true, activity.title);
        }
        SharePresenter presenter2 = activity.presenter;
        if (presenter2 != null) {
            SharePresenterContract.DefaultImpls.trackEvent(presenter2, StringDecoder.decode(""), null, 2, null);
        }
    }

    public static final SharePresenter getPresenter(WatermarkShareActivity activity) {
        return activity.presenter;
    }

    public static final String getTitle(WatermarkShareActivity activity) {
        return activity.title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation on every finish, including the one called from exitToRoot and
        // the one from the notice dialog.
        overridePendingTransition(0, R.anim.p);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1021 returning RESULT_OK (-1). It rebinds item 0 with a payload, so
        // the adapter can update just part of that item.
        if (requestCode == 1021 && resultCode == -1) {
            if (adapter != null) {
                adapter.notifyItemChanged(0, StringDecoder.decode(""));
            }
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // 隐藏进度条
        if (((CircleProgressBar) findViewById(id.circle_co_progress_bar)).isRunning()) {
            ((CircleProgressBar) findViewById(id.circle_co_progress_bar)).hide();
            // While the progress bar is running, back cancels the work: it hides the bar, tells
            // the presenter to exit with the title, and keeps the screen open.
            if (presenter != null) {
                presenter.exitWith(title);
            }
            return;
        } else {
            if (!isTaskRoot()) {
                overridePendingTransition(R.anim.o, R.anim.p);
            }
            // Deletes one file under the cache directory before leaving, whichever branch follows.
            FileUtils.delete(this, AbstractCacheBase.getPath(this) + File.separator + StringDecoder.decode(""));
            // As in onDoneClick, a checked guard handles the exit; otherwise the normal back
            // handling runs.
            if (Intrinsics.areEqual(dialog == null ? null : dialog.isChecked(), Boolean.TRUE)) {
                dialog.onClick(this, "");
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate.
        overridePendingTransition(R.anim.aj, R.anim.ak);
        super.onCreate(savedInstanceState);
        // 初始化 MVP 组件
        SharePresenter sharePresenter = new SharePresenter();
        // The presenter must be bound and assigned before readIntentExtras, which calls
        // setShareData and loadImage on it.
        bindPresenter(sharePresenter);
        presenter = sharePresenter;
        // 解析传参
        readIntentExtras();
        // 开始动画
        startBounceAnimation();
        // 初始化视图
        initViews();
        // The event is logged only when share data came in with the intent.
        if (shareData != null) {
            // 记录事件
            BaseCallback.logError(StringDecoder.decode(""), shareData == null ? null : shareData.id, shareData == null ? null : shareData.name, null, shareData == null ? null : shareData.path, null, null, null, shareData == null ? null : shareData.ids, null, null, null, 3816, null);
        }
        // The notice dialog appears only when the startup check requires it and the build is not
        // in debug mode. Confirming it opens another page and closes this one.
        if (StartupCheck.INSTANCE.isRequired(this) && Intrinsics.areEqual(AppConfig.isDebug(), Boolean.FALSE)) {
            NoticeDialog instance = NoticeDialog.Companion.newInstance();
            instance.setConfirmListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PageRouter.show(WatermarkShareActivity.this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    WatermarkShareActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
            instance.show(getSupportFragmentManager(), StringDecoder.decode(""));
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Cleanup happens after super.onDestroy.
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        // The output file is deleted only when it is not blank and differs from the source. When
        // both paths are the same, the source file survives.
        if (!TextUtils.equals(outputPath, sourcePath) && !StringsKt.isBlank(outputPath)) {
            FileUtils.delete(this, outputPath);
        }
        // Every pending path is deleted here; getCurrentPath reads from the same list.
        Iterator<String> it = pendingPaths.iterator();
        while (it.hasNext()) {
            FileUtils.delete(this, it.next());
        }
        ShareTargetAdapter listPathAlt = LIST_PATH_ALT;
        if (listPathAlt != null) {
            listPathAlt.dismissAll();
        }
        // Clearing these makes later presenter callbacks skip the adapter and guard through their
        // null checks.
        adapter = null;
        dialog = null;
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        // Removes the pending toast runnable and anything else posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Intrinsics.areEqual(AppConfig.isDebug(), Boolean.TRUE)) {
            BaseCallback.logError(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        }
        if (presenter != null) {
            presenter.onResume();
        }
        // Runs on every resume, but showToastOnce shows the message only the first time.
        handler.postDelayed(() -> {
            showToastOnce(WatermarkShareActivity.this);
        }, 500);
    }

    /**
     * 停止
     */
    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * onBackPressed checks isRunning() on this bar to decide whether back cancels the work.
     */
    @Override
    public void onProgressStart() {
        ((CircleProgressBar) findViewById(id.circle_co_progress_bar)).show();
    }

    /**
     * 处理结果
     *
     * @param success 是否成功
     * @param error 错误信息
     */
    @Override
    public void onSaveResult(Boolean success, String error) {
        // There are four cases. A null success with a non-blank error shows ERROR plus a toast;
        // TRUE shows SUCCESS; FALSE shows FAILED. A null success with a blank or null error
        // changes nothing.
        if (success == null && ((error == null || StringsKt.isBlank(error)) ? 1:0) == 0) {
            if (adapter != null) {
                adapter.updateTip(TipState.ERROR);
            }
            app.ads.image.toast.Toaster.showToast(this, error);
        } else if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            if (adapter != null) {
                adapter.updateTip(TipState.SUCCESS);
            }
        } else if (Intrinsics.areEqual(success, Boolean.FALSE) && adapter != null) {
            adapter.updateTip(TipState.FAILED);
        }
    }

    /**
     * 获取传参
     *
     */
    public final void readIntentExtras() {
        // A missing extra becomes "", so the isBlank and equals checks in onDestroy never see
        // null.
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra == null) {
            stringExtra = "";
        }
        sourcePath = stringExtra;
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        outputPath = stringExtra2;
        // This can be null, and initViews and the logging in onCreate handle that case.
        shareData = (ResourceIds) getIntent().getSerializableExtra(StringDecoder.decode(""));
        getIntent().getStringExtra(StringDecoder.decode(""));
        getIntent().getIntExtra(StringDecoder.decode(""), 0);
        Intent intent = getIntent();
        // Defaults to 0 when the extra or the intent is missing. Any value other than 1 selects
        // the second title in buildTitle.
        mode = intent == null ? 0 : intent.getIntExtra(StringDecoder.decode(""), 0);
        // Must run after mode is read, because buildTitle branches on it.
        title = buildTitle();
        Intent intent2 = getIntent();
        if (intent2 != null) {
            intent2.getIntExtra(StringDecoder.decode(""), 0);
        }
        // The presenter is non-null here only because onCreate assigns it before calling this
        // method.
        SharePresenter p = this.presenter;
        if (p != null) {
            p.setShareData(shareData);
        }
        SharePresenter p2 = this.presenter;
        if (p2 != null) {
            // Starts loading with both paths. The result arrives through onLoadImage.
            p2.loadImage(sourcePath, outputPath);
        }
    }

    /** 所有可见位置的缓存 */
    public int[] visiblePositions = new int[2];

    /** 已上报的条目 ID */
    public HashSet<Long> selectedIds = new HashSet<>();

    /**
     * 上报可见条目
     */
    public final void collectVisibleItems() {
        // Does nothing unless rv_content uses a StaggeredGridLayoutManager.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) findViewById(id.rv_content)).getLayoutManager();
        StaggeredGridLayoutManager manager;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            manager = (StaggeredGridLayoutManager) layoutManager;
        } else {
            manager = null;
        }

        if (manager == null) {
            return;
        }

        // 获取可见item的位置范围
        int firstVisibleItemPosition = manager.findFirstVisibleItemPositions(visiblePositions)[0];
        int lastVisibleItemPosition = manager.findLastVisibleItemPositions(visiblePositions)[1];

        // 获取适配器中的数据
        ShareListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        // 获取适配器中数据的数量
        int itemCount = adapter.getItemCount() - 1;
        // Example: with 10 adapter items, itemCount is 9, so the scan runs only when the last
        // visible position is 8 or lower. A negative first position, such as -1 from an empty
        // span, also stops it.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition >= itemCount) {
            // 越界，则跳出
            return;
        }

        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
            IntIterator it = new IntRange(firstVisibleItemPosition, lastVisibleItemPosition).iterator();
            while (it.hasNext()) {
                int nextInt = it.nextInt();

                ListItem data2 = adapter.getData(nextInt);
                Object o = null;
                if (data2 != null) {
                    o = data2.getData();
                }

                // Only rows whose payload is a ContentItem are reported; other row types are
                // skipped.
                if (o != null && o instanceof ContentItem) {
                    ContentItem contentItem = (ContentItem) o;
                    if (!selectedIds.contains(contentItem.id)) {
                        // 记录事件
                        String outputPath2 = String.valueOf(contentItem.getOutputPath());
                        String name = String.valueOf(contentItem.getName());
                        String eventKey = StringDecoder.decode("");
                        String trackingId = ItemTracker.INSTANCE.getTrackingId(contentItem);
                        // 记录从列表的哪个位置取得数据
                        nextInt--;
                        BaseCallback.logShare(outputPath2, name, eventKey, trackingId, String.valueOf(nextInt), contentItem.getShareData(),
                                StringDecoder.decode(""), contentItem.getSourcePath());
                        selectedIds.add(contentItem.id);
                    }
                }
            }
        }
    }

    /**
     * 加载列表数据
     *
     */
    @Override
    public void onShareItemsLoaded(List<ListItem> newData, boolean isRefresh) {
        // A refresh replaces the data and posts a visible-item scan to run after layout. Appended
        // pages do not start a scan here.
        if (isRefresh) {
            if (adapter != null) {
                adapter.setData(newData);
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(id.rv_content);
            if (recyclerView != null) {
                recyclerView.post(() -> {
                    refreshVisibleItems(WatermarkShareActivity.this);
                });
            }
        } else if (adapter != null) {
            adapter.addData(newData);
        }
    }

    @Override
    public String getCurrentPath() {
        // Returns the most recently added pending path. With an empty list it falls back to the
        // interface default.
        if (pendingPaths.size() > 0) {
            return (String) pendingPaths.get(pendingPaths.size() - 1);
        }
        return Callback2.DefaultImpls.getCurrentPath(this);
    }

    /**
     * 退出当前页面
     *
     */
    public final void exitToRoot() {
        // The extra transition is applied only when other activities sit below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(R.anim.o, R.anim.p);
        }
        // Navigates away before finish() closes this screen.
        PageRouter.navigate(this, false);
        finish();
    }

    /**
     * 隐藏进度框
     */
    @Override
    public void hideLoading() {
        ((CircleProgressBar) findViewById(id.circle_co_progress_bar)).hide();
    }

    /**
     * 显示提示
     *
     * @param isError 是否为错误提示
     */
    @Override
    public void showToast(String message, boolean isError) {
        // The icon and text colour are chosen by isError; the drawable defaults to the error icon.
        int i = R.drawable.amw;
        if (isError) {
            ((TextView) findViewById(id.tv_co_toast)).setTextColor(ContextCompat.getColor(this, R.color.e3));
        } else {
            i = R.drawable.amx;
            ((TextView) findViewById(id.tv_co_toast)).setTextColor(ContextCompat.getColor(this, R.color.c5));
        }
        ImageView iv2 = (ImageView) findViewById(id.iv_co_toast);
        if (iv2 != null) {
            iv2.setImageResource(i);
        }
        ((TextView) findViewById(id.tv_co_toast)).setText(message);
        LinearLayout parent = (LinearLayout) findViewById(id.ll_co_toast_container);
        if (parent != null) {
            parent.setVisibility(0);
            // Fades the container in by animating a float property from 0 to 1 over 800 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(parent, StringDecoder.decode(""), 0.0f, 1.0f);
            animator.setDuration(800);
            animator.start();
            // The hide is posted on the container view, not on handler, so onPause does not cancel
            // it; it fires 3 seconds later.
            parent.postDelayed(() -> {
                hideToast(this);
            }, 3000);
        }
    }

    /**
     * 生成标题
     *
     */
    public final String buildTitle() {
        // Returns one of two fixed titles: one for mode 1 and the other for every other mode.
        if (mode == 1) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * 条目更新
     *
     * @param data 数据实体类
     * @param position 位置
     */
    @Override
    public void onItemUpdated(ListItem data, int position, int type) {
        ShareListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        // 获取适配器中数据的数量
        int itemCount = adapter.getItemCount() - 1;
        // Example: with 5 items, positions 0 through 4 are accepted and anything else is ignored.
        if (position < 0 || position > itemCount) {
            return;
        }
        // Type 1 inserts the item; any other type removes it.
        if (type == 1) {
            adapter.insertAt(data, position);
        } else {
            adapter.removeAt(data, position);
        }
    }

    /**
     * 列表
     *
     * @return 列表组件
     */
    @Override
    public RecyclerView getRecyclerView() {
        String recyclerView = StringDecoder.decode("");
        throw new NotImplementedError(StringDecoder.decode("") + recyclerView);
    }

    /**
     * 加载图片
     *
     * @param success 是否成功
     */
    @Override
    public void onLoadImage(boolean success) {
        // On success the image is reloaded without disk caching so the rewritten file shows, a
        // success toast appears, and the remove-watermark button is hidden.
        if (success) {
            SharePresenter p = this.presenter;
            String imagePath = p != null ? SharePresenterContract.DefaultImpls.getImagePath(p, false, 1, null) : null;
            Glide.with(this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).into((RoundedImageView) findViewById(id.co_iv_image));
            showToast(getString(R.string.age), false);
            ((LinearLayout) findViewById(id.ll_co_remove_water_mark)).setVisibility(8);
            return;
        }
        // On failure the preview stays as it is and an error-styled toast appears.
        showToast(getString(R.string.agb), true);
    }

    /**
     * 使用接口默认实现
     */
    @Override
    public void onShareRequest() {
        Callback2.DefaultImpls.onShareRequest(this);
    }

    /**
     * 显示提示对话框
     */
    @Override
    public void showConfirmDialog() {
        // Confirming passes the current title to presenter.onConfirm, and cancelling calls
        // presenter.onCancel. Both look the presenter up again when they fire.
        app.adapter.list.bind.dialog.ApiException dialog = new app.adapter.list.bind.dialog.ApiException();
        dialog.setConfirmListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SharePresenter presenter = getPresenter(WatermarkShareActivity.this);
                if (presenter != null) {
                    presenter.onConfirm(getTitle(WatermarkShareActivity.this));
                }
                return Unit.INSTANCE;
            }
        });
        dialog.setCancelListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SharePresenter presenter = getPresenter(WatermarkShareActivity.this);
                if (presenter != null) {
                    presenter.onCancel();
                }
                return Unit.INSTANCE;
            }
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
    }

    /**
     * 初始化视图
     *
     */
    public final void initViews() {
        // Without a presenter no listeners, adapters or image are set up.
        if (presenter == null) {
            return;
        }
        // Created before the button listeners, which read it when clicked.
        dialog = new ClickGuard(this);
        // The save tip text changes only for VIP users whose share data id matches the decoded
        // constant.
        if (Intrinsics.areEqual(StringDecoder.decode(""), shareData == null ? null : shareData.id) && VipManager.INSTANCE.isVip()) {
            ((TextView) findViewById(id.co_save_tip)).setText(R.string.ahl);
        }
        ((ImageView) findViewById(id.co_back_btn)).setOnClickListener(it -> {
            onBackClick(WatermarkShareActivity.this, it);
        });
        ((TextView) findViewById(id.co_done_btn)).setOnClickListener(it -> {
            onDoneClick(WatermarkShareActivity.this, it);
        });
        LinearLayout linearLayout = (LinearLayout) findViewById(id.ll_co_remove_water_mark);
        int hidden = 8;
        if (linearLayout != null) {
            boolean b = false;
            // The remove-watermark button is visible only when three things hold: the screen is
            // large, shareData.enabled is true, and the WATERMARK preference is off.
            if (DeviceInfo.INSTANCE.isLargeScreen(linearLayout.getContext())) {
                ResourceIds bundle = shareData;
                if (Intrinsics.areEqual(bundle == null ? null : Boolean.valueOf(bundle.enabled), Boolean.TRUE) && !Preferences.getBoolean(Preferences.Key.WATERMARK)) {
                    b = true;
                }
            }
            linearLayout.setVisibility(b ? 0 : 8);
            linearLayout.setOnClickListener(it -> {
                onWaterMarkClick(WatermarkShareActivity.this, it);
            });
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(id.ll_co_share_to);
        if (linearLayout2 != null) {
            // The share-to row is shown only on large screens.
            linearLayout2.setVisibility(DeviceInfo.INSTANCE.isLargeScreen(linearLayout2.getContext()) ? 0 : hidden);
        }
        ResourceIds bundle = shareData;
        Boolean bool = bundle == null ? null : Boolean.valueOf(bundle.enabled);
        Intrinsics.areEqual(bool, Boolean.TRUE);
        SharePresenter p = this.presenter;
        String imagePath = p == null ? null : SharePresenterContract.DefaultImpls.getImagePath(p, false, 1, null);
        // The preview skips the disk cache and animation, so it always shows the current file.
        Glide.with(this).load(imagePath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into((RoundedImageView) findViewById(id.co_iv_image));
        SharePresenter p2 = presenter;
        // The grid draws its targets from the presenter's list and gets the presenter for handling
        // clicks.
        ShareTargetAdapter shareTargetAdapter = new ShareTargetAdapter(this, p2 == null ? null : p2.getList(), presenter, 1, false);
        shareTargetAdapter.setSpanCount(spanCount);
        LIST_PATH_ALT = shareTargetAdapter;
        ((RecyclerView) findViewById(id.rv_co_share)).setLayoutManager(new StaggeredGridLayoutManager(spanCount, 1));
        ((RecyclerView) findViewById(id.rv_co_share)).setAdapter(LIST_PATH_ALT);
    }

    /**
     * 开始动画
     */
    public final void startBounceAnimation() {
        // Keyframes 0, -20, 0 over 1000 ms give one full rise and fall per cycle. RESTART (1) with
        // INFINITE (-1) repeats it until onDestroy cancels it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -20, 0);
        valueAnimator.addUpdateListener(it -> {
            onAnimationUpdate(WatermarkShareActivity.this, it);
        });
        valueAnimator.setRepeatMode(1);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.start();
        bounceAnimator = valueAnimator;
    }
}
