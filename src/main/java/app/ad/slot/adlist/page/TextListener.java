/*
 * Fragment page that shows a two-column staggered list fed by a RendererBean and rendered by an
 * ImageLoader adapter. onCreate registers for app events and builds the RendererBean before any
 * view exists. onViewCreated then calls setupViews, which creates the adapter and wires its empty,
 * retry, load and item callbacks back into the RendererBean. Each onResume asks the RendererBean
 * to refresh and pushes the result into the adapter. A scroll listener totals vertical movement to
 * switch the title bar between a plain look and a scrolled look. onDestroyView detaches the
 * listeners and releases the event subscription.
 */
package app.ad.slot.adlist.page;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import weltera.SettingActivity;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ad.slot.adlist.BackPressHelper;
import app.ad.slot.adlist.adapter.ImageLoader;
import app.ad.slot.adlist.bean.entity.TemplateInfo;
import app.ad.slot.adlist.data.RendererBean;
import app.ad.slot.adlist.dialog.TipsDialog;
import app.feature.ImageLoader.BaseRenderer.store.PurchaseRecords;
import app.ad.slot.net.error.ErrorInfo;
import com.gyf.immersionbar.ImmersionBar;
import app.base.ui.page.fragment.BasePageFragment;
import app.common.lib.list.LoadState;
import app.adapter.list.bind.StringDecoder;
import app.common.lib.util.helper.AppEvents;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.common.lib.util.model.item.ListItem;
import app.common.lib.util.net.callback.DataCallback;
import app.core.DownloadResult.util.theme.ThemeHelper;
import app.ads.image.common.util.ScreenUtils;
import app.common.lib.util.view.contract.ListPageView;

import app.AppContextHolder;

import theme.mode.DisplayMode;
import theme.mode.DisplayModePage;

public final class TextListener
        extends BasePageFragment
        implements ListPageView, AppEvents.Subscriber, DisplayModePage {
    /**
     * Created in onCreate, so it is already set when setupViews runs; setupViews skips building
     * the list adapter while it is null.
     */
    public RendererBean adapter;
    /**
     * Assigned in setupViews; before that, the scroll checks return false and getRecyclerView
     * throws.
     */
    public RecyclerView recyclerView;
    public ImageView settingBtn;
    /**
     * The list adapter; it stays null until setupViews has wired every callback, so event and
     * result handlers skip their work before then.
     */
    public ImageLoader templatePlayer;

    static {
        StringDecoder.decode("");
    }

    /**
     * When scrolling is true, titleBarBg is made VISIBLE (0) and the look depends on the theme. In
     * a dark theme, the status bar gets dark font and both icons are tinted opaque black
     * (-16777216, 0xFF000000). Otherwise, the status bar gets light font and the icons are tinted
     * white (-1, 0xFFFFFFFF). When scrolling is false, the look is light font and white icons in
     * any theme. Each view lookup is null-checked, so without a view only the ImmersionBar setup
     * runs.
     */
    public final void updateTitleBar(boolean scrolling) {
        if (scrolling) {
            View findViewById2 = getView();
            View findViewById = findViewById2 == null ? null : findViewById2.findViewById(R.id.titleBarBg);
            if (findViewById != null) {
                findViewById.setVisibility(0);
            }
            if (ThemeHelper.isDarkTheme(AppContextHolder.getContext())) {
                ImmersionBar menuActionListenerCreate = ImmersionBar.with(this);
                menuActionListenerCreate.fitsSystemWindows(false);
                menuActionListenerCreate.statusBarDarkFont(true);
                menuActionListenerCreate.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
                menuActionListenerCreate.init();
                View view = getView();
                ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.iv_purchase_records) : null;
                if (imageView != null) {
                    imageView.setImageTintList(ColorStateList.valueOf(-16777216));
                }
                View view2 = getView();
                ImageView imageView2 = view2 != null ? (ImageView) view2.findViewById(R.id.iv_setting) : null;
                if (imageView2 != null) {
                    imageView2.setImageTintList(ColorStateList.valueOf(-16777216));
                }
            } else {
                ImmersionBar menuActionListenerCreate2 = ImmersionBar.with(this);
                menuActionListenerCreate2.fitsSystemWindows(false);
                menuActionListenerCreate2.statusBarDarkFont(false);
                menuActionListenerCreate2.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
                menuActionListenerCreate2.init();
                View view3 = getView();
                ImageView imageView3 = view3 != null ? (ImageView) view3.findViewById(R.id.iv_purchase_records) : null;
                if (imageView3 != null) {
                    imageView3.setImageTintList(ColorStateList.valueOf(-1));
                }
                View view4 = getView();
                ImageView imageView4 = view4 != null ? (ImageView) view4.findViewById(R.id.iv_setting) : null;
                if (imageView4 != null) {
                    imageView4.setImageTintList(ColorStateList.valueOf(-1));
                }
            }
        } else {
            View findViewById3 = getView();
            View findViewById4 = findViewById3 == null ? null : findViewById3.findViewById(R.id.titleBarBg);
            if (findViewById4 != null) {
                // INVISIBLE (4) rather than GONE keeps the background's layout space, so the
                // content does not shift when the bar returns.
                findViewById4.setVisibility(4);
            }
            ImmersionBar menuActionListenerCreate3 = ImmersionBar.with(this);
            menuActionListenerCreate3.fitsSystemWindows(false);
            menuActionListenerCreate3.statusBarDarkFont(false);
            menuActionListenerCreate3.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
            menuActionListenerCreate3.init();
            View view5 = getView();
            ImageView imageView5 = view5 != null ? (ImageView) view5.findViewById(R.id.iv_purchase_records) : null;
            if (imageView5 != null) {
                imageView5.setImageTintList(ColorStateList.valueOf(-1));
            }
            View view6 = getView();
            ImageView imageView6 = view6 != null ? (ImageView) view6.findViewById(R.id.iv_setting) : null;
            if (imageView6 != null) {
                imageView6.setImageTintList(ColorStateList.valueOf(-1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvents.Event<?> event) {
        Integer valueOf = event == null ? null : event.getType();
        if (valueOf != null && valueOf.intValue() == 6) {
            ImageLoader imageLoader = this.templatePlayer;
            if (imageLoader != null) {
                imageLoader.notifyDataSetChanged();
            }
        }
    }

    public final boolean canScrollDown() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return false;
        }
        // A positive direction asks whether content remains below the visible area.
        return recyclerView.canScrollVertically(1);
    }

    public final boolean canScrollUp() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return false;
        }
        // A negative direction asks whether the list has been scrolled away from its top.
        return recyclerView.canScrollVertically(-1);
    }

    /**
     * This restores the plain title bar only when the list sits at its top with more content
     * below. For example, after scrolling back to the start, canScrollUp is false and
     * canScrollDown is true, so updateTitleBar(false) runs. A list too short to scroll makes both
     * false and leaves the bar unchanged.
     */
    public final void updateBottomState() {
        if (canScrollDown() && !canScrollUp()) {
            updateTitleBar(false);
        }
    }

    @Override
    public void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        // The layout must contain every id that setupViews and updateTitleBar look up, such as
        // baseView, rltop, titleBarBg, tvTitle, iv_setting, iv_purchase_records, a2g and amy.
        setContentView(com.nornevio.llmbzly.R.layout.u6);
    }

    @Override
    public void onPageIdle() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs on every resume, not only the first one. Failure, empty and null or
        // empty success all clear the adapter with a count of 0. The adapter is read through
        // getTemplate when the result arrives, not when the request is made.
        RendererBean rendererBeanAdapter = this.adapter;
        if (rendererBeanAdapter != null) {
            rendererBeanAdapter.refresh(new DataCallback<TemplateInfo>() {
                @Override
                public void onFail(ErrorInfo error) {
                    ImageLoader templatePlayer = TextListener.getTemplate(TextListener.this);
                    if (templatePlayer != null) {
                        templatePlayer.notifyState(CollectionsKt.emptyList(), 0);
                    }
                }

                @Override
                public void onEmpty() {
                    ImageLoader templatePlayer = TextListener.getTemplate(TextListener.this);
                    if (templatePlayer != null) {
                        templatePlayer.notifyState(CollectionsKt.emptyList(), 0);
                    }
                }

                @Override
                public void onSuccess(List<TemplateInfo> items) {
                    if (items == null || items.isEmpty()) {
                        ImageLoader templatePlayer = TextListener.getTemplate(TextListener.this);
                        if (templatePlayer != null) {
                            templatePlayer.notifyState(CollectionsKt.emptyList(), 0);
                        }
                    } else {
                        ImageLoader templatePlayer2 = TextListener.getTemplate(TextListener.this);
                        if (templatePlayer2 != null) {
                            // The count passed is the list size, so five templates give
                            // notifyState(items, 5).
                            templatePlayer2.notifyState(items, items.size());
                        }
                    }
                }
            });
        }
        View view = getView();
        View findViewById = view == null ? null : view.findViewById(R.id.iv_purchase_records);
        // The purchase-records button is made VISIBLE (0) again on every resume.
        findViewById.setVisibility(0);
        // This rechecks the list position so the title bar matches wherever the list was left.
        updateBottomState();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = getView();
        // ImmersionBar offsets the rltop view so the title bar clears the status bar.
        ImmersionBar.setTitleBar(this, view2 == null ? null : view2.findViewById(R.id.rltop));
        // setupViews must run first: it creates the adapter and scroll listener that later
        // title-bar updates rely on.
        setupViews();
        // The page starts in the scrolled look. onResume's updateBottomState switches it to the
        // plain look once the list is at its top with more content below.
        updateTitleBar(true);
    }

    @Override
    public void onResultState(Boolean status, String tip) {
        if (status == null) {
            if (!(tip == null || StringsKt.isBlank(tip))) {
                ImageLoader imageLoader0 = this.templatePlayer;
                if (imageLoader0 != null) {
                    imageLoader0.showError(LoadState.FAILED);
                }
                app.core.common.toast.Toaster.show(requireContext(), tip);
            }
            return;
        }
        if (status.booleanValue()) {
            ImageLoader imageLoader = this.templatePlayer;
            if (imageLoader != null) {
                imageLoader.showError(LoadState.SUCCESS);
                return;
            }
            return;
        }
        if (!status.booleanValue()) {
            ImageLoader imageLoader2 = this.templatePlayer;
            if (imageLoader2 != null) {
                imageLoader2.showError(LoadState.NO_MORE);
            }
        }
    }

    /**
     * The order matters: backgrounds, buttons and the layout manager are set first. If the adapter
     * is null, the method returns before the list adapter, title-bar colours, title, icon tint and
     * scroll listener are set up.
     */
    public final void setupViews() {
        if (ThemeHelper.isDarkTheme(AppContextHolder.getContext())) {
            View view = getView();
            RelativeLayout relativeLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.baseView);
            if (relativeLayout != null) {
                setBackground(relativeLayout, StringDecoder.decode(""));
            }
        } else {
            View view2 = getView();
            RelativeLayout relativeLayout2 = view2 == null ? null : (RelativeLayout) view2.findViewById(R.id.baseView);
            if (relativeLayout2 != null) {
                setBackground(relativeLayout2, StringDecoder.decode(""));
            }
        }
        // Reads a2g with the fragment's own findViewById, while the other views come from
        // getView().
        this.settingBtn = (ImageView) findViewById(com.nornevio.llmbzly.R.id.a2g);
        View view3 = getView();
        ImageView imageView = view3 == null ? null : (ImageView) view3.findViewById(R.id.iv_purchase_records);
        ImageView imageView2 = this.settingBtn;
        if (imageView2 != null) {
            imageView2.setOnClickListener(it -> TextListener.onSettingClick(this, it));
        }
        final ImageView imageView3 = imageView;
        imageView3.setOnClickListener(it -> TextListener.onClick(this, it));
        this.recyclerView = (RecyclerView) findViewById(com.nornevio.llmbzly.R.id.amy);
        // Two spans stacked in orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        RendererBean rendererBean = this.adapter;
        if (rendererBean == null) {
            return;
        }
        ImageLoader renderer = new ImageLoader(rendererBean, getChildFragmentManager(), null);

        // Runs as the adapter's empty action and shows TipsDialog. It skips the dialog when
        // getFragmentManager() returns null, as it does once the fragment is detached.
        final class ShowTipsAction extends Lambda implements Function0 {
            ShowTipsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                FragmentManager fm = TextListener.this.getFragmentManager();
                if (fm != null) {
                    TipsDialog.newInstance().show(fm, StringDecoder.decode(""));
                }
            }
        }
        renderer.setOnEmpty(new ShowTipsAction());

        // Reads the RendererBean when the retry fires, so a null adapter makes the retry do
        // nothing.
        final class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                RendererBean rendererBeanAdapter = TextListener.getAdapter(TextListener.this);
                if (rendererBeanAdapter != null) {
                    rendererBeanAdapter.onRetry();
                }
            }
        }
        renderer.setOnRetry(new RetryAction());

        // Makes the same reload call as refreshTemplate, so the adapter's load action and an
        // external template refresh behave alike.
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                RendererBean rendererBeanAdapter = TextListener.getAdapter(TextListener.this);
                if (rendererBeanAdapter != null) {
                    RendererBean.reload(rendererBeanAdapter, false, 1, null);
                }
            }
        }
        renderer.setOnLoad(new RefreshAction());
        // The callback keeps both the adapter and this fragment, so item taps reach the
        // RendererBean and report analytics. onDestroyView clears it again.
        renderer.setCallback(new PageLoadCallback(renderer, this));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(renderer);
        }
        // The list starts with a single ListItem of type 4096 before any data arrives;
        // onItemsLoaded keeps this same first entry whenever it replaces the list.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ListItem(4096, null));
        renderer.setItems(arrayList);
        // Published only after the callbacks and seed list are in place, so handlers that read
        // templatePlayer see a fully wired adapter.
        this.templatePlayer = renderer;
        if (ThemeHelper.isDarkTheme(AppContextHolder.getContext())) {
            View view4 = getView();
            View findViewById = view4 == null ? null : view4.findViewById(R.id.titleBarBg);
            setBackground(findViewById, StringDecoder.decode(""));
        } else {
            View view5 = getView();
            View findViewById2 = view5 == null ? null : view5.findViewById(R.id.titleBarBg);
            setBackground(findViewById2, StringDecoder.decode(""));
        }
        View view6 = getView();
        TextView textView = view6 == null ? null : (TextView) view6.findViewById(R.id.tvTitle);
        textView.setVisibility(8);
        View view7 = getView();
        ImageView imageView4 = view7 == null ? null : (ImageView) view7.findViewById(R.id.iv_setting);
        Drawable drawable = imageView4.getDrawable();
        // The iv_setting icon is tinted white (-1) through DrawableCompat and then set back on the
        // view.
        DrawableCompat.setTint(drawable, -1);
        View view8 = getView();
        ImageView imageView5 = view8 != null ? (ImageView) view8.findViewById(R.id.iv_setting) : null;
        imageView5.setImageDrawable(drawable);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            // Sums each dy into scrolled and compares it with 48dp converted to pixels. For
            // example, at density 3 the threshold is 144 px. Moving down 100 then 60 gives 160,
            // which is above 144, so the scrolled look is shown. Moving back up 30 gives 130 and
            // restores the plain look.
            recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public int scrolled;
                public final int threshold;

                {
                    Context context = TextListener.this.getContext();
                    // Uses the app context if the fragment has no context when the listener is
                    // built.
                    this.threshold = ScreenUtils.dp2px(context == null ? AppContextHolder.getContext() : context, 48.0f);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView4, int dx, int dy) {
                    super.onScrolled(recyclerView4, dx, dy);
                    int i = this.scrolled + dy;
                    this.scrolled = i;
                    if (i > this.threshold) {
                        TextListener.setScrolling(TextListener.this, true);
                    } else {
                        TextListener.setScrolling(TextListener.this, false);
                    }
                    // After every scroll step, the top-of-list check runs and may reset the bar to
                    // the plain look.
                    TextListener.checkBottom(TextListener.this);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView4, int newState) {
                    super.onScrollStateChanged(recyclerView4, newState);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check also runs once a
                    // fling or drag stops.
                    if (newState == 0) {
                        TextListener.checkBottom(TextListener.this);
                    }
                }
            });
        }
    }

    @Override
    public void onItemsLoaded(List<ListItem> list, boolean append) {
        if (append) {
            ImageLoader imageLoader = this.templatePlayer;
            if (imageLoader != null) {
                imageLoader.addItems(list);
            }
        } else {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ListItem(4096, null));
            boolean z = false;
            if (list != null && !list.isEmpty()) {
                z = true;
            }
            if (z) {
                arrayList.addAll(list);
            }
            ImageLoader templatePlayer = this.templatePlayer;
            if (templatePlayer != null) {
                templatePlayer.setItems(arrayList);
            }
        }
    }

    @Override
    public String getTitleText() {
        return ListPageView.DefaultImpls.getTitleText(this);
    }

    @Override
    public void showToast(String message, boolean isSuccess) {
        app.core.common.toast.Toaster.show(requireContext(), message);
    }

    /**
     * Static so the lambda in setupViews can call it with the fragment. It opens SettingActivity
     * only when ClickGuard.isClick() returns true, and adds one string extra to the intent.
     */
    public static final void onSettingClick(TextListener fragment, View it) {
        if (ClickGuard.isClick()) {
            Intent intent = new Intent(fragment.requireContext(), SettingActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            fragment.startActivity(intent);
        }
    }

    /**
     * Opens the purchase records only when ClickGuard.isClick() allows the click.
     */
    public static final void onClick(TextListener fragment, View it) {
        if (!ClickGuard.isClick()) {
            return;
        }
        PurchaseRecords.open(fragment.requireContext());
    }

    @Override
    public void onBack() {
        // The interface's default back handling runs before BackPressHelper receives the activity.
        ListPageView.DefaultImpls.onBack(this);
        BackPressHelper.INSTANCE.onBack(getActivity());
    }

    /**
     * The position must lie within the adapter's current items. For example, with a count of 5,
     * positions 0 to 4 are accepted and 5 is ignored. An itemFlag of 1 inserts the item; any other
     * value removes it.
     */
    @Override
    public void onScrollItem(ListItem item, int position, int itemFlag) {
        ImageLoader imageLoader = this.templatePlayer;
        if (imageLoader == null) {
            return;
        }
        int lastIndex = imageLoader.getItemCount() - 1;
        if (position < 0 || position > lastIndex) {
            return;
        }
        if (itemFlag == 1) {
            imageLoader.onItemInserted(item, position);
        } else {
            imageLoader.onItemRemoved(item, position);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        // Throws NullPointerException if called before setupViews has assigned the list.
        Intrinsics.checkNotNull(recyclerView);
        return recyclerView;
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showToast(getString(com.nornevio.llmbzly.R.string.a8x), false);
            ImageLoader imageLoader = this.templatePlayer;
            if (imageLoader != null) {
                imageLoader.notifyItemChanged(0, StringDecoder.decode(""));
            }
        } else {
            showToast(getString(com.nornevio.llmbzly.R.string.qv), true);
        }
    }

    @Override
    public void refreshTemplate() {
        RendererBean rendererBeanAdapter = this.adapter;
        if (rendererBeanAdapter != null) {
            RendererBean.reload(rendererBeanAdapter, false, 1, null);
        }
    }

    @Override
    public DisplayMode getCallback() {
        // Reports RECYCLER for a dark theme and NONE otherwise, read fresh on each call.
        return ThemeHelper.isDarkTheme(AppContextHolder.getContext()) ? DisplayMode.RECYCLER : DisplayMode.NONE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImageView imageView = this.settingBtn;
        if (imageView != null) {
            imageView.setOnClickListener(null);
        }
        ImageLoader imageLoader = this.templatePlayer;
        if (imageLoader != null) {
            imageLoader.setCallback(null);
            imageLoader.setOnLoad(null);
            imageLoader.setOnRetry(null);
        }
        AppEvents.release(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppEvents.register(this);
        final RendererBean adapter = new RendererBean();
        setupRenderer(adapter);
        this.adapter = adapter;
        app.core.common.feature.analytics.BaseCallback.reportEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    /**
     * Static accessor that inner classes and PageLoadCallback use to read the current RendererBean
     * at the moment they run.
     */
    public static final RendererBean getAdapter(TextListener fragment) {
        return fragment.adapter;
    }

    public static final ImageLoader getTemplate(TextListener fragment) {
        return fragment.templatePlayer;
    }

    /**
     * Routes the scroll listener's threshold result into updateTitleBar.
     */
    public static final void setScrolling(TextListener fragment, boolean z) {
        fragment.updateTitleBar(z);
    }

    // The page's colours are hidden strings, not decoded here: an empty one leaves the layout's colour.
    public static void setBackground(View view, String color) {
        // Leaves the view unchanged when it is null or the colour string is empty; otherwise
        // Color.parseColor must accept the string.
        if (view != null && !color.isEmpty()) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * Called from the scroll listener after each scroll step and when scrolling stops.
     */
    public static final void checkBottom(TextListener fragment) {
        fragment.updateBottomState();
    }
}
