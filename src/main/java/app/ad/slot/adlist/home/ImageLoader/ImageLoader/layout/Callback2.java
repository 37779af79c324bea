package app.ad.slot.adlist.home.ImageLoader.ImageLoader.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.BannerIndicator;
import weltera.BannerView;
import weltera.TodoBannerView;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R;
import com.filter.camera.lite.limpid.PhotoToDo;
import com.bramerel.edit.free.CameraApp;
import weltera.InterceptSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ad.slot.adlist.home.ImageLoader.ImageLoader.BaseHomeLayout;
import app.ad.slot.adlist.home.ImageLoader.ImageLoader.adapter.DoubleTagAdapter;
import app.ad.slot.adlist.home.ImageLoader.ImageLoader.adapter.TagAdapter;
import app.ad.slot.adlist.home.ImageLoader.ImageLoader.indicator.IndicatorOptionsFactory;
import app.ad.slot.adlist.model.TagGroup;
import app.ad.slot.adlist.settings.BannerSettings;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.adapter.list.bind.StringDecoder;
import app.core.slot.common.banner.BannerBean;
import app.core.slot.common.banner.BannerCategory;
import app.core.slot.common.config.AppConfig;
import app.core.slot.common.edit.ComparePhotoLauncher;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.lib.web.WebRouter;
import app.adapter.list.util.screen.ScreenUtils;
import app.feature.common.ui.bean.feed.FeedItem;
import com.gyf.immersionbar.ImmersionBar;

import app.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Callback2 extends BaseHomeLayout {

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public Callback2(
        Context context,
        AttributeSet attributeSet,
        int i,
        int i1,
        DefaultConstructorMarker constructorMarker
    ) {
        // For example, a mask of 6 clears both optional arguments and delegates as (context, null,
        // 0), while a mask of 0 passes all three through unchanged.
        this(context, (i1 & 2) != 0 ? null : attributeSet, (i1 & 4) != 0 ? 0 : i);
    }

    @Override
    public void onSelectedPage(int pos) {
    }

    @Override
    public void onShow() {
        // The base class runs its show handling first, and only then does this layout refresh its
        // own views.
        super.onShow();
        BaseCallback.logError(
            StringDecoder.jpegQuality(""),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            4094,
            null
        );
        TodoBannerView todoView = findViewById(R.id.photo_limpid_todo);
        if (todoView != null) {
            Boolean notVisible = Boolean.FALSE;
            View bannerView = findViewById(R.id.banner_view);
            // setNoBanner receives true only when the banner view exists and its visibility is not
            // VISIBLE. A missing banner view compares null with FALSE and yields false, and a
            // visible one compares TRUE with FALSE and also yields false.
            todoView.setNoBanner(Intrinsics.areEqual(notVisible, bannerView == null ? null : Boolean.valueOf(bannerView.getVisibility() == 0)));
            todoView.refreshState();
        }

        // Styling is reapplied on every show, so the system bars match this page each time it
        // becomes visible.
        initStatusBar();
        // Handle a pending action stored in prefs, then reset it.
        int pendingAction = CommonSharedPrefs.getInt(StringDecoder.jpegQuality(""), getContext(), StringDecoder.jpegQuality(""), 0);
        // Values 0, 1 and 2 return before the reset below, so the stored value is left as it is.
        // Values 3, 4 and 5 each open a URL. Any other value opens nothing but still falls through
        // to the reset.
        if (pendingAction == 0 || pendingAction == 1 || pendingAction == 2) {
            return;
        }
        if (pendingAction == 3) {
            String url = StringDecoder.jpegQuality("");
            WebRouter.INSTANCE.openUrl(
                url,
                getContext(),
                url
            );
        } else if (pendingAction == 4) {
            // This URL and the one for action 5 put the running app's package name between two
            // decoded parts.
            String url2 = StringDecoder.jpegQuality("") + CameraApp.Companion.getInstance().getPackageName() + StringDecoder.jpegQuality("");
            WebRouter.INSTANCE.openUrl(
                url2,
                getContext(),
                url2
            );
        } else if (pendingAction == 5) {
            String url3 = StringDecoder.jpegQuality("") + CameraApp.Companion.getInstance().getPackageName() + StringDecoder.jpegQuality("");
            WebRouter.INSTANCE.openUrl(
                url3,
                getContext(),
                url3
            );
        }
        // Writing 0 back means an action from 3 upward is consumed once and does not fire again on
        // the next onShow.
        CommonSharedPrefs.putInt(StringDecoder.jpegQuality(""), AppContextHolder.getContext(), StringDecoder.jpegQuality(""), 0);
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onResume() {
        // The view is looked up again on each call, so resume is a no-op when the layout has no
        // banner view.
        BannerView bannerView = findViewById(R.id.banner_view);
        if (bannerView != null) {
            bannerView.updateSelfVisible();
        }
    }

    @Override
    public void onPause() {
        BannerView bannerView = findViewById(R.id.banner_view);
        if (bannerView != null) {
            bannerView.dismiss();
        }
    }

    @Override
    public void setLoading(boolean z) {
    }

    @Override
    public void setLoadingState(boolean z) {
    }

    /**
     * Styling happens only when the view's context is itself an Activity; for any other kind of
     * context the method returns without touching the bars.
     */
    public final void initStatusBar() {
        Context context = getContext();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return;
        }
        ImmersionBar menuActionListener = ImmersionBar.with(activity);
        menuActionListener.fitsSystemWindows(false);
        menuActionListener.navigationBarColor(com.nornevio.llmbzly.R.color.t8);
        // The dark-font flag comes from the boolean that AppConfig.getDeepLink returns.
        menuActionListener.statusBarDarkFont(AppConfig.getDeepLink());
        menuActionListener.init();
    }

    @Override
    public void setRefreshEnabled(boolean z) {
        InterceptSwipeRefreshLayout verticalSwipeRefreshLayout = findViewById(R.id.refresh_layout);
        if (verticalSwipeRefreshLayout != null) {
            // Disabling the layout blocks the swipe-to-refresh gesture, and passing true restores
            // it.
            verticalSwipeRefreshLayout.setEnabled(z);
        }
    }

    @Override
    public void setTabClassifyVisible(boolean z) {
    }

    @Override
    public void onClear() {
        super.onClear();
        TodoBannerView todoView = findViewById(R.id.photo_limpid_todo);
        if (todoView != null) {
            todoView.clearBanner();
        }
    }

    @Override
    public void onListUpdated(List<BannerCategory> list) {
    }

    private final String getDeepLink() {
        return StringDecoder.jpegQuality("") + CameraApp.Companion.getInstance().getPackageName() + StringDecoder.jpegQuality("");
    }

    @Override
    public void setPlayList(List<FeedItem> list) {
        // A null list is treated the same as an empty one, and both hide the play section with
        // GONE.
        if (list != null && !list.isEmpty()) {
            View findViewById = findViewById(R.id.rv_play);
            if (findViewById != null) {
                findViewById.setVisibility(0);
            }
            // The adapter comes from the base class and may be null, in which case the section is
            // shown without new data.
            AbstractCacheBase adapter = getMPlayAdapter();
            if (adapter != null) {
                adapter.setData(list);
            }
            BaseCallback.logError(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, 4058, null);
        } else {
            View findViewById2 = findViewById(R.id.rv_play);
            if (findViewById2 != null) {
                findViewById2.setVisibility(8);
            }
        }
    }

    @Override
    public void setTagNdList(List<TagGroup> list) {
        if (list != null && !list.isEmpty()) {
            View findViewById = findViewById(R.id.ll_tag_nd_container);
            if (findViewById != null) {
                findViewById.setVisibility(0);
            }
            if (list == null) {
                return;
            }
            // The tag lists of all groups are joined in group order, and groups whose tags are
            // null are skipped. For example, groups holding [a, b], null and [c] give [a, b, c].
            List arrayList = new ArrayList();
            int size = list.size() - 1;
            if (size >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    List<FeedItem> tags = list.get(i).getTags();
                    if (tags != null) {
                        arrayList.addAll(tags);
                    }

                    if (i2 > size) {
                        break;
                    } else {
                        i = i2;
                    }
                }
            }
            RecyclerView recyclerView = findViewById(R.id.op_tag_second_rv);
            // A new adapter is built on every call instead of reusing the old one, so the previous
            // data is dropped.
            AbstractCacheBase adapter = new TagAdapter(false);
            adapter.setData(arrayList);
            Unit unit = Unit.INSTANCE;
            recyclerView.setAdapter(adapter);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so the
            // tags scroll left to right in a single row.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

        } else {
            View findViewById2 = findViewById(R.id.ll_tag_nd_container);
            if (findViewById2 != null) {
                findViewById2.setVisibility(8);
            }
        }
    }

    @Override
    public void setDoubleTagList(List<FeedItem> list) {
        if (list != null && !list.isEmpty()) {
            ((LinearLayoutCompat) findViewById(R.id.ll_doubletag)).setVisibility(0);
            RecyclerView recyclerView = findViewById(R.id.rv_doubletag);
            // As with the tag row, each call swaps in a fresh adapter that holds only the given
            // list.
            AbstractCacheBase adapter = new DoubleTagAdapter();
            adapter.setData(list);
            Unit unit = Unit.INSTANCE;
            recyclerView.setAdapter(adapter);
        } else {
            ((LinearLayoutCompat) findViewById(R.id.ll_doubletag)).setVisibility(8);
        }
    }

    @Override
    public void onDoubleTagsLoaded(List<FeedItem> list) {
    }

    @Override
    public void onBannerPageChanged(int i, Integer num) {
        // When the second argument equals 16 the indicator is hidden. Any other value, including
        // null, shows the indicator and moves it to page i.
        if (num != null && 16 == num.intValue()) {
            View findViewById = findViewById(R.id.iv_banner_indicator);
            if (findViewById != null) {
                findViewById.setVisibility(8);
            }
        } else {
            View findViewById2 = findViewById(R.id.iv_banner_indicator);
            if (findViewById2 != null) {
                findViewById2.setVisibility(0);
            }
            BannerIndicator bannerIndicator = findViewById(R.id.iv_banner_indicator);
            if (bannerIndicator != null) {
                bannerIndicator.onPageSelected(i);
            }
        }
    }

    @Override
    public void onBannerSwitched(int i) {
    }

    @Override
    public void onTagsLoaded(List<FeedItem> list) {
    }

    @Override
    public void onPageScrolled(int i) {
    }

    @Override
    public void onRefreshFinish() {
    }

    public Callback2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        setFeedNewTagEnable(AppConfig.isFeedNewTag());
        // The cast binds before the division, so the width is truncated and then halved with
        // integer division. A 1080-pixel-wide screen gives a banner height of 540.
        setBannerHeight((int) ScreenUtils.getScreenWidth(context) / 2);
        // Inflation has to come before every findViewById below, because until then the child
        // views do not exist and each lookup would return null.
        LayoutInflater.from(context).inflate(com.nornevio.llmbzly.R.layout.q0, this);
        setBannerView((BannerView) findViewById(R.id.banner_view));
        View findViewById = findViewById(R.id.iv_banner_indicator);
        if (findViewById != null) {
            // This sets the starting indicator visibility from BannerSettings, and setBannerList
            // later overrides it once banners arrive.
            findViewById.setVisibility(BannerSettings.INSTANCE.isEnabled() ? 0 : 8);
        }

        setRefreshView((InterceptSwipeRefreshLayout) findViewById(R.id.refresh_layout));
        setPlayRecycler((RecyclerView) findViewById(R.id.rv_play));
        setDoubleTagRecycler((RecyclerView) findViewById(R.id.rv_doubletag));
        setTodoClickListener();
        BannerIndicator bannerIndicator = findViewById(R.id.iv_banner_indicator);
        if (bannerIndicator != null) {
            bannerIndicator.setIndicatorOptions(IndicatorOptionsFactory.getOptions(context, true));
        }
        // init is called last, after all views are wired. It is empty here and runs during
        // construction.
        init();
    }

    public void init() {
    }

    public final void setTodoClickListener() {
        TodoBannerView todoView = findViewById(R.id.photo_limpid_todo);
        if (todoView != null) {
            todoView.setOnTodoViewClickListener(new Function1() {
                @Override
                public Object invoke(Object o) {
                    // The untyped Kotlin callback argument is cast to PhotoToDo, and invoke
                    // returns Unit as the Function1 contract requires.
                    onTodoClick((PhotoToDo) o);
                    return Unit.INSTANCE;
                }

                public void onTodoClick(PhotoToDo photoToDo) {
                    TodoBannerView todoBannerView = findViewById(R.id.photo_limpid_todo);
                    if (todoBannerView == null) {
                        return;
                    }
                    Context context = todoBannerView.getContext();
                    if (context == null) {
                        return;
                    }
                    // The clicked item's file path is passed to the compare screen.
                    ComparePhotoLauncher.open(context, StringDecoder.jpegQuality(""), photoToDo.getFilePath());

                }
            });
        }
    }

    @Override
    public void setBannerList(List<BannerBean> bannerBean) {
        TodoBannerView todoBannerView = findViewById(R.id.photo_limpid_todo);
        if (todoBannerView != null) {
            // This is the same flag that onShow computes, but here it is derived from the list
            // itself: true for null or empty input.
            todoBannerView.setNoBanner(bannerBean == null || bannerBean.isEmpty());
        }

        if (bannerBean != null && !bannerBean.isEmpty()) {
            // The indicator is shown only when there is more than one banner. For three banners it
            // gets a page size of 3, is redrawn and is reset to page 0, while a single banner
            // hides it.
            if (bannerBean.size() > 1) {
                View findViewById = findViewById(R.id.iv_banner_indicator);
                if (findViewById != null) {
                    findViewById.setVisibility(0);
                }
                BannerIndicator bannerIndicator = findViewById(R.id.iv_banner_indicator);
                if (bannerIndicator != null) {
                    bannerIndicator.getIndicatorOptions().setPageSize(bannerBean.size());
                    bannerIndicator.refreshIndicator();
                    bannerIndicator.onPageSelected(0);
                }
            } else {
                View findViewById2 = findViewById(R.id.iv_banner_indicator);
                if (findViewById2 != null) {
                    findViewById2.setVisibility(8);
                }
            }
            BannerView bannerView = findViewById(R.id.banner_view);
            if (bannerView != null) {
                bannerView.setVisibility(0);
                // The banner view is made visible before it receives its data, and in the empty
                // branch it is hidden along with the indicator.
                bannerView.setBannerData(bannerBean);
            }
        } else {
            View findViewById3 = findViewById(R.id.banner_view);
            if (findViewById3 != null) {
                findViewById3.setVisibility(8);
            }
            View findViewById4 = findViewById(R.id.iv_banner_indicator);
            if (findViewById4 != null) {
                findViewById4.setVisibility(8);
            }
        }
    }
}
