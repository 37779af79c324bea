/*
 * Shows a feed of template items in a RecyclerView through TemplateFeedAdapter and hands loading
 * and user actions to an AdAlarmImpl presenter. onCreate reads the intent extras into keyword,
 * title and detail, attaches itself to a new presenter as its view, wires the header buttons and
 * adapter, and then asks the presenter to fetch and refresh. The overridden RendererBean and
 * ApiException callbacks switch the progress bar, error overlay, toast view, adapter load status
 * and list contents, or route to another page and finish. Most click paths log an analytics event
 * built from detail's id, name and cover before acting. An EventBus subscriber, registered through
 * BitmapTransitionView in onCreate and removed in onDestroy, refreshes the feed when an event
 * carries code 6.
 */
package weltera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.common.data.cache.SavedTemplates;
import app.core.common.data.model.ResourceIds;
import app.feature.common.base.LoadStatus;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.core.base.vip.VipManager;
import app.feature.common.ui.bean.feed.FeedItem;
import app.feature.common.ui.router.page.PageRouter;
import app.feature.common.ui.share.ShareHelper;
import app.core.common.feature.analytics.BaseCallback;
import app.feature.common.ui.template.adapter.ApiException;
import app.feature.common.ui.template.adapter.TemplateFeedAdapter;
import app.feature.common.ui.template.dialog.BannerAd;
import app.feature.common.ui.template.dialog.ConfirmDialog;
import app.feature.common.ui.template.presenter.AdAlarm;
import app.feature.common.ui.template.presenter.impl.AdAlarmImpl;
import app.feature.common.ui.template.view.RendererBean;
import app.feature.common.ui.util.BitmapTransitionView;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.feature.common.ui.util.LanguageSuffix;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TemplateActivity extends BaseActivity implements RendererBean, ApiException, BitmapTransitionView.Listener {

    /**
     * Never null once readIntentExtras has run, because a missing extra becomes the empty string;
     * it is shared when the adapter is not selected, and it is compared with title in
     * onListLoaded.
     */
    public String keyword = "";
    /**
     * Given to adapter.setKeyword before each refresh, and shared instead of keyword when the
     * adapter reports a selection.
     */
    public String title = "";
    /**
     * Null when the intent has no such extra, so every read below checks for null first.
     */
    public ResourceIds detail;
    /**
     * Stays null until onCreate attaches it, so the adapter lambdas and click handlers check it
     * before each call.
     */
    public AdAlarm presenter;
    public TemplateFeedAdapter adapter;

    /**
     * Static accessors that let the anonymous Function0 listeners in showConfirmDialog read the
     * current field values at click time.
     */
    public static final AdAlarm accessPresenter(TemplateActivity activity) {
        return activity.presenter;
    }

    public static final ResourceIds accessDetail(TemplateActivity activity) {
        return activity.detail;
    }

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.ab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        BitmapTransitionView.register(this);
        // Must run before the presenter is created and loadData runs, because fetch and the show
        // report read keyword, title and detail.
        readIntentExtras();
        AdAlarmImpl newPresenter = new AdAlarmImpl();
        // The view is attached before the field is set and before any loading starts, so presenter
        // callbacks have a target.
        newPresenter.attachView(this);
        presenter = newPresenter;
        // Builds the adapter before loadData; any list or status callback that arrived earlier
        // would be dropped by the adapter null checks.
        initViews();
        loadData();
        // The number before the trailing null marks which optional arguments keep their defaults.
        BaseCallback.reportShow(StringDecoder.decode(""), detail != null ? detail.id : null, detail != null ? detail.name : null, null, detail != null ? detail.cover : null, null, null, null, detail != null ? detail.category : null, null, null, null, 3816, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BitmapTransitionView.unregister(this);
        // Clearing the attached view and both callbacks drops the adapter's references to this
        // activity and to its lambdas, which capture it.
        if (adapter != null) {
            adapter.attach(null);
            adapter.setOnRetry(null);
            adapter.setOnCancel(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BitmapTransitionView.Event<?> event) {
        Integer code = event == null ? null : event.getCode();
        // Only code 6 triggers work; a null event, a null code or any other code is ignored.
        if (code != null && code == 6) {
            // Same keyword-then-refresh order as the non-VIP branch of showConfirmDialog.
            if (adapter != null) adapter.setKeyword(title);
            if (presenter != null) presenter.refresh();
        }
    }

    public final void readIntentExtras() {
        String k1 = getIntent().getStringExtra(StringDecoder.decode(""));
        keyword = k1 == null ? "" : k1;
        String t1 = getIntent().getStringExtra(StringDecoder.decode(""));
        title = t1 == null ? "" : t1;
        // Returns null when the extra is absent; an extra of any other Serializable type would
        // make this cast throw ClassCastException.
        detail = (ResourceIds) getIntent().getSerializableExtra(StringDecoder.decode(""));
        getIntent().getStringExtra(StringDecoder.decode(""));
        getIntent().getIntExtra(StringDecoder.decode(""), 0);
        Intent intent = getIntent();
        if (intent != null) intent.getIntExtra(StringDecoder.decode(""), 0);
        Intent intent2 = getIntent();
        if (intent2 != null) intent2.getIntExtra(StringDecoder.decode(""), 0);
    }

    public final void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_complete_back);
        // Each click lambda forwards to a static handler that takes the activity explicitly.
        if (backView != null) backView.setOnClickListener(view -> onBackClicked(this, view));
        ImageView menuView = (ImageView) findViewById(R.id.iv_complete_menu);
        if (menuView != null) menuView.setOnClickListener(view -> onMenuClicked(this, view));
        ImageView shareView = (ImageView) findViewById(R.id.iv_complete_share);
        if (shareView != null) shareView.setOnClickListener(view -> onShareClicked(this, view));
        TemplateFeedAdapter newAdapter = new TemplateFeedAdapter();
        newAdapter.attach(this);
        // The adapter's retry hook clears through the presenter, and its cancel hook below reloads
        // everything.
        newAdapter.setOnRetry(() -> {
            AdAlarm p = presenter;
            if (p != null) p.onClear();
            return Unit.INSTANCE;
        });
        newAdapter.setOnCancel(() -> {
            AdAlarm p = presenter;
            if (p != null) p.refreshAll();
            return Unit.INSTANCE;
        });
        adapter = newAdapter;
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_complete_content);
        // The adapter field is set even if the RecyclerView is missing from the layout, so adapter
        // calls elsewhere still run.
        if (rv != null) rv.setAdapter(newAdapter);
    }

    public final void loadData() {
        AdAlarm p = presenter;
        if (p != null) {
            // fetch hands over the intent values first, then refreshAll starts the load.
            p.fetch(keyword, title, detail);
            p.refreshAll();
        }
    }


    public static final void onBackClicked(TemplateActivity activity, View view) {
        // Logs the tap before handling the back press, so the event is recorded even though the
        // screen may close.
        BaseCallback.logEvent(StringDecoder.decode(""), activity.detail != null ? activity.detail.id : null, StringDecoder.decode(""), activity.detail != null ? activity.detail.name : null, null, null, null, activity.detail != null ? activity.detail.cover : null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        activity.onBackPressed();
    }

    public static final void onMenuClicked(TemplateActivity activity, View view) {
        // When ClickGuard.isClick() returns false the tap is dropped, with no logging and no menu.
        if (!ClickGuard.isClick()) return;
        BaseCallback.logEvent(StringDecoder.decode(""), activity.detail != null ? activity.detail.id : null, StringDecoder.decode(""), activity.detail != null ? activity.detail.name : null, null, null, null, activity.detail != null ? activity.detail.cover : null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        AdAlarm p = activity.presenter;
        if (p != null) p.showMenu();
    }

    public static final void onShareClicked(TemplateActivity activity, View view) {
        // The argument is never read by loadCompleteData, so any string would act the same.
        activity.loadCompleteData("");
    }

    @Override
    public void showProgress() {
        CircleProgressBar progressBar = (CircleProgressBar) findViewById(R.id.circle_co_progress_bar);
        if (progressBar != null) progressBar.show();
    }

    @Override
    public void hideProgress() {
        CircleProgressBar progressBar = (CircleProgressBar) findViewById(R.id.circle_co_progress_bar);
        if (progressBar != null) progressBar.hide();
    }

    @Override
    public void onDataLoaded(Boolean state, String message) {
        // Callbacks that arrive after finish() or destruction are ignored, which keeps the views
        // from being changed on a dead activity.
        if (!isActivityAlive()) return;
        FrameLayout error = (FrameLayout) findViewById(R.id.iv_error_loading);
        // 8 is View.GONE; the error overlay is hidden before the new status is applied.
        if (error != null) error.setVisibility(8);
        // A null state means an error: a blank or missing message returns with the status
        // unchanged, while a message such as "Timeout" sets ERROR and shows it as a toast. TRUE
        // maps to COMPLETE and FALSE maps to END.
        if (state == null) {
            if (message == null || StringsKt.isBlank(message)) return;
            if (adapter != null)
                adapter.setStatus(LoadStatus.ERROR);
            if (message == null || message.length() == 0) return;
            Toaster.show(this, message);
        } else if (Boolean.TRUE.equals(state)) {
            if (adapter != null) adapter.setStatus(LoadStatus.COMPLETE);
        } else if (Boolean.FALSE.equals(state)) {
            if (adapter != null) adapter.setStatus(LoadStatus.END);
        }
    }

    @Override
    public void loadCompleteData(String text) {
        if (!ClickGuard.isClick()) return;
        String num = detail != null ? detail.id : null;
        String name = detail != null ? detail.name : null;
        String cover = detail != null ? detail.cover : null;
        BaseCallback.logEvent(StringDecoder.decode(""), num, StringDecoder.decode(""), name, null, null, null, cover, null, StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, 128304, null);
        // If the adapter is missing or reports no selection, keyword is shared. For example, with
        // keyword "cats" and title "dogs" and a selection, the list passed is ["dogs"].
        boolean selected = adapter != null && adapter.isSelected();
        ShareHelper.share(this, null, null, null, selected ? CollectionsKt.listOf(title) : CollectionsKt.listOf(keyword), false);
    }

    @Override
    public void showErrorView(String message) {
        FrameLayout error = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (error != null) error.setVisibility(0);
    }

    @Override
    public void onListLoaded(List<FeedItem> list, boolean append) {
        if (!isActivityAlive()) return;
        // Passes true only when keyword and title are equal, for example when both are empty
        // because neither extra was supplied.
        if (adapter != null) adapter.setRecords(Objects.equals(keyword, title));
        if (adapter != null) adapter.updateList(list, append);
    }

    @Override
    public void onPageChanged(int index) {
    }

    @Override
    public void updateTitle(String title) {
        if (!ClickGuard.isClick()) return;
        // The passed title fills the slot that the other events fill with detail's cover, and it
        // then becomes the presenter's search text.
        BaseCallback.logEvent(StringDecoder.decode(""), detail != null ? detail.id : null, StringDecoder.decode(""), detail != null ? detail.name : null, null, null, null, title, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        AdAlarm p = presenter;
        if (p != null) p.setSearchText(title);
    }

    @Override
    public void onRetry() {
        if (!ClickGuard.isClick()) return;
        BaseCallback.logEvent(StringDecoder.decode(""), detail != null ? detail.id : null, StringDecoder.decode(""), detail != null ? detail.name : null, null, null, null, detail != null ? detail.cover : null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        AdAlarm p = presenter;
        // Asks the presenter for the next page after the guarded and logged tap.
        if (p != null) p.loadMore();
    }

    @Override
    public void onRefresh() {
        // Only updates the adapter keyword; no reload is started here.
        if (adapter != null) adapter.setKeyword(title);
    }

    @Override
    public void showConfirmDialog(String message) {
        if (!ClickGuard.isClick()) return;
        BaseCallback.logEvent(StringDecoder.decode(""), detail != null ? detail.id : null, StringDecoder.decode(""), detail != null ? detail.name : null, null, null, null, detail != null ? detail.cover : null, null, StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, 128304, null);
        // The double negation leaves isVip() unchanged, so VIP users get the confirm dialog and
        // everyone else gets an immediate refresh.
        if (!!VipManager.INSTANCE.isVip()) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setOnPositive(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The presenter is read when the button is pressed, not when the dialog is
                    // built, so a later assignment is seen.
                    AdAlarm p = accessPresenter(TemplateActivity.this);
                    if (p != null) p.retry();
                    return Unit.INSTANCE;
                }
            });
            dialog.setOnNegative(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ResourceIds bean = accessDetail(TemplateActivity.this);
                    // Saves detail's id, or null when detail is missing.
                    SavedTemplates.saveToCache(TemplateActivity.this, bean == null ? null : bean.id);
                    return Unit.INSTANCE;
                }
            });
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        } else {
            if (adapter != null) adapter.setKeyword(title);
            AdAlarm p = presenter;
            if (p != null) p.refresh();
        }
    }

    @Override
    public void showDetailDialog(String key) {
        if (!ClickGuard.isClick()) return;
        BaseCallback.logEvent(StringDecoder.decode(""), detail != null ? detail.id : null, StringDecoder.decode(""), detail != null ? detail.name : null, null, null, null, detail != null ? detail.cover : null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        BannerAd dialog = new BannerAd();
        // The key travels to BannerAd as its only fragment argument.
        dialog.setArguments(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""), key)));
        dialog.show(getSupportFragmentManager(), BannerAd.class.getName());
    }

    @Override
    public void onToastError(String message) {
        // The error message is placed between two fixed parts of the route, and the activity
        // closes right after routing.
        PageRouter.show(this, StringDecoder.decode("") + message + StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
    }

    @Override
    public void onCancel() {
        // The route chosen depends on whether the user is VIP at the time of the call.
        PageRouter.show(this, VipManager.INSTANCE.isVip() ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
    }

    @Override
    public void onFailure() {
        PageRouter.show(this, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
    }

    @Override
    public void onCloseRequested(boolean b) {
        String path = StringDecoder.decode(b ? "" : "");
        PageRouter.show(this, StringDecoder.decode("") + path, StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
    }

    @Override
    public void onFinishWithError() {
        // The current language suffix is appended to the route before it is shown.
        PageRouter.show(this, StringDecoder.decode("") + LanguageSuffix.INSTANCE.getSuffix(), StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
    }

    @Override
    public void showErrorLoading() {
        FrameLayout error = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (error != null) error.setVisibility(0);
    }

    @Override
    public void hideToastView() {
        if (!isActivityAlive()) return;
        TextView toast = (TextView) findViewById(R.id.tv_toast);
        if (toast != null) toast.setVisibility(8);
    }

    @Override
    public void showToastView() {
        if (!isActivityAlive()) return;
        TextView toast = (TextView) findViewById(R.id.tv_toast);
        if (toast != null) toast.setVisibility(0);
    }

    @Override
    public void onBackNavigate() {
        // The custom transition is applied only when other activities sit below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
        }
        // Navigation starts before finish() so the next page is requested while this activity is
        // still alive.
        PageRouter.navigate(this, false);
        finish();
    }

    @Override
    public void onStatusUpdated(Boolean state, String message) {
        if (!isActivityAlive()) return;
        FrameLayout error = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (error != null) {
            // The overlay hides only for TRUE; a null or FALSE state shows it.
            error.setVisibility(Boolean.TRUE.equals(state) ? 8 : 0);
        }
        // A non-blank message shows a fixed string resource, not the message itself. Otherwise
        // FALSE shows a different resource, and TRUE or null scrolls the feed back to the top; for
        // example, TRUE with an empty message only scrolls.
        if (message != null && !StringsKt.isBlank(message)) {
            Toaster.show(this, getString(com.nornevio.llmbzly.R.string.a1v));
        } else if (Boolean.FALSE.equals(state)) {
            Toaster.show(this, getString(com.nornevio.llmbzly.R.string.o6));
        } else {
            RecyclerView rv = (RecyclerView) findViewById(R.id.rv_template_feed);
            if (rv != null) rv.scrollToPosition(0);
        }
    }

    public final boolean isActivityAlive() {
        // The activity counts as alive only when it is neither finishing nor destroyed; the list,
        // status and toast callbacks rely on this check.
        return !isFinishing() && !isDestroyed();
    }
}
