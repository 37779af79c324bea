/*
 * Drives a header row in a RecyclerView list: the constructor looks up its views, builds a
 * MineHeaderAdapter for the nested list, attaches click handlers and fills a ViewFlipper with
 * notice messages. setData is the per-bind entry point. It hands the items to the adapter,
 * switches between the list and the empty layout through showList, and calls bind to redraw the
 * account area. bind uses AdsCoreKt user data, an int stored in CommonSharedPrefs and AppConfig
 * flags. setData then sets up the state layout, the template button and the banner image.
 * filterAndPost and baseBitmap persist across setData calls so that a banner URL already shown is
 * not loaded again. Every view lookup is null-checked, so a layout missing some of these ids still
 * binds.
 */
package app.ui.base.common.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.StateLayout;
import weltera.WebActivity;

import cn.credit.account.login.PhoneLoginActivity;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.util.List;
import java.util.Objects;

import app.core.base.base.AdsCoreKt;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.adapter.list.bind.base.AbstractCacheBase;
import app.core.base.lib.DebugSwitches;
import app.core.lib.common.ImageLoadHelper;
import app.adapter.list.bind.StringDecoder;
import app.core.base.lib.config.AppConfig;
import app.ads.image.common.util.ScreenUtils;
import app.core.base.lib.link.LinkParser;
import app.core.base.lib.report.EventReporter;
import app.core.base.lib.support.common.TimeFormatter;
import app.core.base.lib.widget.common.adapter.MineHeaderAdapter;
import app.data.base.base.base.adapter.BannerRepository;
import app.data.base.base.base.adapter.Layer;
import app.ui.base.common.listener.MineHeaderListener;
import app.ui.base.common.misc.common.LogConfig;
import app.ui.base.common.misc.common.UnitedStoriesVerticalSpaceItemDecoration;
import app.ui.base.common.model.base.ListItem;
import app.ui.base.common.ui.IntentExtractor;

import home.main.AlbumViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.AppContextHolder;
import app.core.lib.account.UserInfo;
import lib.account.login.model.state.AccountSession;

/**
 * 标题ViewHolder
 */
public final class TitleViewHolder extends AbstractCacheBase.ViewHolder {
    public final Group LIST_PATH_ALT;
    public final View cancelButton;
    public final StateLayout CACHE_DIR_NAME;
    public final LinearLayoutCompat handler;
    public final RecyclerView KEY_PREFIX;
    public final ViewFlipper LIST_PATH;
    /**
     * Read once in the constructor from AppConfig.isBannerEnabled(). When false, setData hides the
     * banner ImageView URL_FORMAT on every call, and later config changes are not seen by this
     * holder.
     */
    public final boolean fetchFallbackPage;
    /**
     * Returned by isLoaded. Together with the bottomLoadMore argument of setData, it decides
     * whether CACHE_DIR_NAME is shown in the LOADING state.
     */
    public boolean clearCleanTime;
    /**
     * Adapter for the nested RecyclerView KEY_PREFIX. It is created in the constructor and fed new
     * items on each setData.
     */
    public MineHeaderAdapter INSTANCE;
    public final TextView adUnitId;
    public final TextView closeAnimator;
    public final TextView subtitleView;
    public final TextView fullScreen;
    public final TextView getPairLiveData;
    public final ImageView URL_FORMAT;
    public final LinearLayout CHARSET_NAME;
    public final LinearLayout groupByFlag;
    public final TextView KEY_TAG;
    public final TextView KEY_BUILDER;
    public final TextView TEMPLATE_KEY;
    public final TextView CACHE_KEY_PREFIX;
    public final TextView LAST_CLEAN_TIME_KEY;
    public final TextView LAST_UPDATE_KEY;
    public final ImageView CHECK_KEY_FORMAT;
    public final TextView PREF_RECORDS_KEY;
    public final View editType;
    public final LinearLayoutCompat PAGE_URL_PATH;
    public final RelativeLayout dismissOnTouch;
    public final RelativeLayout fetchGroupedPairs;
    public final TextView blurredBitmap;
    /**
     * Set to true by the Glide target only after a banner image has been delivered, and never set
     * back to false here. If the first load never succeeds, it stays false and the next setData
     * retries even for the same URL.
     */
    public boolean baseBitmap;
    public final ImageView listCachedTemplates;
    /**
     * URL of the last banner request, recorded before the image arrives. The banner is skipped
     * only when this equals the new URL and baseBitmap is already true.
     */
    public String filterAndPost = "";
    /**
     * Callback run when getPairLiveData is clicked. setData replaces it with a no-op at its start,
     * so a custom callback must be set through setCancelButton after setData to take effect.
     */
    public Function0<Unit> cancelable;


    /**
     * Runs once per holder, so the item decoration, the flipper children and all click listeners
     * are attached only once and are not stacked when the holder is rebound.
     */
    public TitleViewHolder(@NonNull View itemView, @NonNull final MineHeaderListener rendererBean, FragmentManager fragmentManager) {
        super(itemView);

        CHARSET_NAME = itemView.findViewById(R.id.a82);
        KEY_TAG = itemView.findViewById(R.id.azz);
        URL_FORMAT = itemView.findViewById(R.id.a3d);
        CACHE_KEY_PREFIX = itemView.findViewById(R.id.b48);
        LAST_CLEAN_TIME_KEY = itemView.findViewById(R.id.b0q);
        LAST_UPDATE_KEY = itemView.findViewById(R.id.ax5);
        CHECK_KEY_FORMAT = itemView.findViewById(R.id.a01);
        PREF_RECORDS_KEY = itemView.findViewById(R.id.b45);
        KEY_PREFIX = itemView.findViewById(R.id.ang);
        CACHE_DIR_NAME = itemView.findViewById(R.id.o4);
        TEMPLATE_KEY = itemView.findViewById(R.id.b19);
        KEY_BUILDER = itemView.findViewById(R.id.b3f);
        handler = itemView.findViewById(R.id.a6l);
        PAGE_URL_PATH = itemView.findViewById(R.id.a7y);
        cancelButton = itemView.findViewById(R.id.arb);
        LIST_PATH = itemView.findViewById(R.id.b75);
        LIST_PATH_ALT = itemView.findViewById(R.id.b79);
        subtitleView = itemView.findViewById(R.id.ax2);
        adUnitId = itemView.findViewById(R.id.ax0);
        closeAnimator = itemView.findViewById(R.id.ax3);
        fullScreen = itemView.findViewById(R.id.azi);
        getPairLiveData = itemView.findViewById(R.id.axs);
        // Captured at construction time; see the field comment.
        fetchFallbackPage = AppConfig.isBannerEnabled();
        groupByFlag = itemView.findViewById(R.id.eg);
        editType = itemView.findViewById(R.id.b78);
        dismissOnTouch = itemView.findViewById(R.id.ajo);
        fetchGroupedPairs = itemView.findViewById(R.id.u8);
        blurredBitmap = itemView.findViewById(R.id.u9);
        listCachedTemplates = itemView.findViewById(R.id.a3q);
        // When the debug switch of type LAST_UPDATE_KEY is on, this follows
        // AppConfig.isLoadMoreEnabled(); otherwise it is always true. It must be assigned before
        // the isLoaded() calls further down, which read it.
        clearCleanTime = DebugSwitches.isOn(new DebugSwitches.Type[]{DebugSwitches.Type.LAST_UPDATE_KEY})
                ? AppConfig.isLoadMoreEnabled()
                : true;
        final FragmentManager fm = fragmentManager;
        // The Function1 callback receives an Integer from the adapter. Below 1 it switches to the
        // empty layout; below 3 it hides the template button. For example, 0 does both, 2 only
        // hides the button, and 3 does neither. Because it can run after setData, it can hide a
        // template button that setData made visible when adType was above 2.
        INSTANCE = new MineHeaderAdapter(rendererBean, true, true, fm, 2, 1,
                new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer i) {
                        if(i < 1){
                            showList(false);
                        }
                        if(i < 3){
                            TextView templateBtn = TEMPLATE_KEY;
                            if (templateBtn != null) {
                                templateBtn.setVisibility(View.GONE);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });

        if (AppConfig.isDebugFlag()) {
            if (groupByFlag != null) {
                groupByFlag.setBackgroundColor(Color.parseColor(StringDecoder.emptyKey("")));
            }
        } else {
            if (groupByFlag != null) {
                groupByFlag.setBackgroundColor(Color.parseColor(StringDecoder.emptyKey("")));
            }

        }

        // This label and PREF_RECORDS_KEY get their text and visibility only here. Later changes
        // to clearCleanTime affect CACHE_DIR_NAME in setData, but not these two labels.
        if (CACHE_KEY_PREFIX != null) {
            CACHE_KEY_PREFIX.setText(CACHE_KEY_PREFIX.getContext().getString(R.string.ag0));

            CACHE_KEY_PREFIX.setVisibility(isLoaded()?View.VISIBLE:View.GONE);
        }

        if (PREF_RECORDS_KEY != null) {
            PREF_RECORDS_KEY.setText(PREF_RECORDS_KEY.getContext().getString(R.string.aiw));

            PREF_RECORDS_KEY.setVisibility(isLoaded()?View.VISIBLE:View.GONE);
        }

        if (KEY_TAG != null) {
            // KEY_TAG delegates to the listener's onLoginClick, while CHECK_KEY_FORMAT,
            // LAST_CLEAN_TIME_KEY and LAST_UPDATE_KEY call this holder's own onLoginClick, which
            // opens PhoneLoginActivity directly.
            KEY_TAG.setOnClickListener(v -> rendererBean.onLoginClick());
        }

        if (TEMPLATE_KEY != null) {
            // Dismisses through the listener first, then reports event code 130038. Most of the
            // report arguments are passed as null.
            TEMPLATE_KEY.setOnClickListener(v -> {
                rendererBean.dismiss();
                EventReporter.report(StringDecoder.emptyKey(""), null, null,
                        StringDecoder.emptyKey(""), null, null, null,
                        null, null, null, StringDecoder.emptyKey(""),
                        null, null, null, null, null,
                        null, 130038, null);
            });
        }

        if (handler != null) {
            // handler and LIST_PATH_ALT both open a target through IntentExtractor, but only when
            // ClickGuard.isClick() returns true at the moment of the click.
            handler.setOnClickListener(v -> {
                if (ClickGuard.isClick()) {
                    IntentExtractor.open(v.getContext(),
                            StringDecoder.emptyKey(""));
                }
            });
        }

        if (LIST_PATH_ALT != null) {
            LIST_PATH_ALT.setOnClickListener(v -> {
                if (ClickGuard.isClick()) {
                    IntentExtractor.open(v.getContext(),
                            StringDecoder.emptyKey(""));
                }
            });
        }

        if (fullScreen != null) {
            fullScreen.setOnClickListener(v -> {
                if (ClickGuard.isClick()) {
                    // With the VIP page enabled, this starts the purchase flow. Otherwise it opens
                    // WebActivity with a title string and the URL from AppConfig.getVipPageUrl().
                    if (AppConfig.isVipPageEnabled()) {
                        app.ad.slot.adlist.ad.AbstractCacheBase.startVipBuy(v.getContext(), null);
                    } else {
                        Intent intent = new Intent(v.getContext(), WebActivity.class);
                        // The view's context may not be an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(StringDecoder.emptyKey(""), v.getContext().getString(R.string.c_));
                        intent.putExtra(StringDecoder.emptyKey(""), AppConfig.getVipPageUrl());
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }

        if (getPairLiveData != null) {
            getPairLiveData.setOnClickListener(v -> {
                if (ClickGuard.isClick()) {
                    // The cancelable field is read when the click happens, not when the listener
                    // is created, so whatever setCancelButton stored last is the callback that
                    // runs.
                    if (cancelable != null) {
                        cancelable.invoke();
                    }
                }
            });
        }

        if (CHECK_KEY_FORMAT != null) {
            CHECK_KEY_FORMAT.setOnClickListener(v -> onLoginClick(v));
        }

        if (LAST_CLEAN_TIME_KEY != null) {
            LAST_CLEAN_TIME_KEY.setOnClickListener(v -> onLoginClick(v));
        }

        if (LAST_UPDATE_KEY != null) {
            LAST_UPDATE_KEY.setOnClickListener(v -> onLoginClick(v));
        }

        if (KEY_PREFIX != null) {
            // Adds 6dp of vertical spacing between nested list items, converted to pixels for the
            // current screen density.
            KEY_PREFIX.addItemDecoration(new UnitedStoriesVerticalSpaceItemDecoration(ScreenUtils.dp2px(
                    KEY_PREFIX.getContext(),6f)));
            KEY_PREFIX.setAdapter(INSTANCE);
        }

        if (CACHE_DIR_NAME != null) {
            CACHE_DIR_NAME.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    // The reload action of the state layout is forwarded to the listener's
                    // onRefresh; this holder does not reset the state layout itself.
                    rendererBean.onRefresh();
                }
            });
        }


        if (LIST_PATH != null) {
            // The notice list is read once, and one white TextView per message is added to the
            // flipper. An empty list leaves the flipper with no children.
            NoticeManager.Companion.INSTANCE().LAST_CLEAN_TIME_KEY();
            List<String>  messages2 = NoticeManager.Companion.INSTANCE().URL_FORMAT();
            for (String message : messages2) {
                LIST_PATH.addView(createMessageView(LIST_PATH.getContext(), message));
            }
            // Auto-flipping is turned on only when there are at least two messages to rotate
            // between.
            if (messages2.size() > 1) {
                LIST_PATH.setAutoStart(true); // 开启自动滚动
            }
        }
    }


    /**
     * Redraws the account area from three inputs: the UserInfo bean, the AccountSession, and the
     * int adType stored in CommonSharedPrefs, which defaults to 0. The debug flag decides which
     * entry views show and which default avatar is used. adType 1 or any other value picks the
     * subtitle texts. A null, guest or signed-in session then picks the avatar, the two name lines
     * and whether PAGE_URL_PATH accepts clicks. setData calls it on every bind.
     */
    public final void bind() {
        UserInfo bean = AdsCoreKt.INSTANCE.getUserInfo();

        if(LogConfig.isEnabled()){
            Log.d(LogConfig.getTag(), StringDecoder.emptyKey("") + bean);
        }
        // PAGE_URL_PATH and handler are forced visible on every bind, whatever an earlier bind
        // did.
        if(PAGE_URL_PATH!=null) {
            PAGE_URL_PATH.setVisibility(View.VISIBLE);
        }
        if(handler!=null) {
            handler.setVisibility(View.VISIBLE);
        }

        AccountSession promoter = AdsCoreKt.INSTANCE.getCallback();
        int adType = CommonSharedPrefs.getInt(StringDecoder.emptyKey(""), AppContextHolder.getContext(),
                StringDecoder.emptyKey(""), 0);
        if (LogConfig.isEnabled()) {
            Log.d(LogConfig.getTag(), StringDecoder.emptyKey("") + adType + StringDecoder.emptyKey("") + (promoter == null ? null : promoter.isGuest()) + StringDecoder.emptyKey("") + (promoter == null ? null : promoter.toString()));
        }
        // Only in debug-flag builds: fetchGroupedPairs gets a fresh listener on each bind,
        // replacing the previous one. AdsCoreKt.isEnabled() shows either fetchGroupedPairs or
        // dismissOnTouch, and hides LIST_PATH_ALT whenever fetchGroupedPairs is shown. In other
        // builds these three views keep their layout or earlier state.
        if (AppConfig.isDebugFlag()) {

            if (fetchGroupedPairs != null) {
                fetchGroupedPairs.setOnClickListener(v -> {
                    if (ClickGuard.isClick()) {
                        IntentExtractor.open(v.getContext(), StringDecoder.emptyKey(""));
                    }
                });
            }
            if (AdsCoreKt.INSTANCE.isEnabled()) {
                if (dismissOnTouch != null) {
                    dismissOnTouch.setVisibility(View.GONE);
                }

                if (fetchGroupedPairs != null) {
                    fetchGroupedPairs.setVisibility(View.VISIBLE);
                }
                if (LIST_PATH_ALT != null) {
                    LIST_PATH_ALT.setVisibility(View.GONE);
                }
            } else {
                if (dismissOnTouch != null) {
                    dismissOnTouch.setVisibility(View.VISIBLE);
                }

                if (fetchGroupedPairs != null) {
                    fetchGroupedPairs.setVisibility(View.GONE);
                }
                if (LIST_PATH_ALT != null) {
                    LIST_PATH_ALT.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only the stored value 1 takes this branch; 0, 2 and any other value use the else branch
        // texts.
        if (adType == 1) {
            if (subtitleView != null) {
                subtitleView.setText(CameraApp.Companion.INSTANCE().getString(R.string.a6o));
            }
            if (adUnitId != null) {
                adUnitId.setText(CameraApp.Companion.INSTANCE().getString(R.string.a6g));
            }
            if (closeAnimator != null) {
                closeAnimator.setText(CameraApp.Companion.INSTANCE().getString(R.string.a6n));
            }

            // With nothing stored, the time is 0L. In debug-flag builds it is formatted through
            // TimeFormatter and inserted into the R.string.apa format for blurredBitmap.
            long lastTime = CommonSharedPrefs.getLong(StringDecoder.emptyKey(""), AppContextHolder.getContext(),
                    StringDecoder.emptyKey(""), 0L);
            if (AppConfig.isDebugFlag()) {
                if (blurredBitmap != null) {
                    String recommendText = String.format(AppContextHolder.getContext().getString(R.string.apa),
                            TimeFormatter.INSTANCE.format(lastTime));
                    blurredBitmap.setText(recommendText);
                }
            }
        } else {
            if (subtitleView != null) {
                subtitleView.setText(CameraApp.Companion.INSTANCE().getString(R.string.as2));
            }
            if (adUnitId != null) {
                adUnitId.setText(CameraApp.Companion.INSTANCE().getString(R.string.a6f));
            }
            if (closeAnimator != null) {
                closeAnimator.setText(CameraApp.Companion.INSTANCE().getString(R.string.a6g));
            }


        }

        // With no session, the holder shows the default avatar, both default texts and a
        // clickable, enabled PAGE_URL_PATH. This matches guest cases 0 and 2 below.
        if (promoter == null) {
            if (AppConfig.isDebugFlag()) {
                if (CHECK_KEY_FORMAT != null) {
                    CHECK_KEY_FORMAT.setImageResource(R.drawable.ake);
                }
            } else {
                if (CHECK_KEY_FORMAT != null) {
                    CHECK_KEY_FORMAT.setImageResource(R.drawable.akd);
                }
            }

            if (LAST_CLEAN_TIME_KEY != null) {
                LAST_CLEAN_TIME_KEY.setText(LAST_CLEAN_TIME_KEY.getContext().getString(R.string.a6m));
            }

            if (LAST_UPDATE_KEY != null) {
                LAST_UPDATE_KEY.setText(LAST_UPDATE_KEY.getContext().getString(R.string.a1u));
            }
            if (PAGE_URL_PATH != null) {
                PAGE_URL_PATH.setClickable(true);
            }

            if (PAGE_URL_PATH != null) {
                PAGE_URL_PATH.setEnabled(true);
            }

          
        } else {
          
            if (promoter.isGuest()) {
              
                // Guest sessions: cases 0 and 2 show the default texts. Case 1 shows the
                // R.string.a3f text and the account-id line. Any other stored value matches no
                // case, so the avatar and both lines keep whatever an earlier bind set on this
                // recycled holder.
                switch (adType) {
                    case 0: {
                        if (AppConfig.isDebugFlag()) {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.ake);
                            }
                        } else {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.akd);
                            }
                        }
                        if (LAST_CLEAN_TIME_KEY != null) {
                            LAST_CLEAN_TIME_KEY.setText(LAST_CLEAN_TIME_KEY.getContext().getString(R.string.a6m));
                        }
                        if (LAST_UPDATE_KEY != null) {
                            LAST_UPDATE_KEY.setText(LAST_UPDATE_KEY.getContext().getString(R.string.a1u));
                        }
                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setClickable(true);
                        }

                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setEnabled(true);
                        }

                      

                        break;
                    }
                    case 1: {
                        if (AppConfig.isDebugFlag()) {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.ake);
                            }
                        } else {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.akd);
                            }
                        }
                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setClickable(true);
                        }

                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setEnabled(true);
                        }
                        String newStr = CameraApp.Companion.INSTANCE().getString(R.string.a3f);
                        if (LAST_CLEAN_TIME_KEY != null) {
                            LAST_CLEAN_TIME_KEY.setText(newStr);
                        }
                        // When bean is null, Java string concatenation appends the four characters
                        // null after the label.
                        String leftTime = CameraApp.Companion.INSTANCE().getString(R.string.auw)
                                + (bean == null ? null : bean.getAccountId());
                        if (LAST_UPDATE_KEY != null) {
                            LAST_UPDATE_KEY.setText(leftTime);
                        }

                    
                        break;
                    }
                    case 2:
                        if (AppConfig.isDebugFlag()) {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.ake);
                            }
                        } else {
                            if (CHECK_KEY_FORMAT != null) {
                                CHECK_KEY_FORMAT.setImageResource(R.drawable.akd);
                            }
                        }
                        if (LAST_CLEAN_TIME_KEY != null) {
                            LAST_CLEAN_TIME_KEY.setText(LAST_CLEAN_TIME_KEY.getContext().getString(R.string.a6m));
                        }
                        if (LAST_UPDATE_KEY != null) {
                            LAST_UPDATE_KEY.setText(LAST_UPDATE_KEY.getContext().getString(R.string.a1u));
                        }
                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setClickable(true);
                        }

                        if (PAGE_URL_PATH != null) {
                            PAGE_URL_PATH.setEnabled(true);
                        }
                        break;

                
                }


            } else {
              
                if (CHECK_KEY_FORMAT != null) {
                    if (AppConfig.isDebugFlag()) {
                        // A signed-in session loads the avatar URL with the debug-flag default
                        // drawable as both placeholder and error image. PAGE_URL_PATH is then made
                        // non-clickable and disabled, unlike the null and guest paths.
                        ImageLoadHelper.loadWithDefaults(CHECK_KEY_FORMAT, bean == null ? null : bean.getAvatarUrl(), R.drawable.ake, R.drawable.ake, null, false, false, 112, null);
                    } else {
                        ImageLoadHelper.loadWithDefaults(CHECK_KEY_FORMAT, bean == null ? null : bean.getAvatarUrl(), R.drawable.akd, R.drawable.akd, null, false, false, 112, null);
                    }
                }
                //不可点击
                if (PAGE_URL_PATH  != null) {
                    PAGE_URL_PATH.setClickable(false);
                }
                //不可点击
                if (PAGE_URL_PATH  != null) {
                    PAGE_URL_PATH.setEnabled(false);
                }

                String payment = "";
                if (LAST_CLEAN_TIME_KEY != null) {
                    LAST_CLEAN_TIME_KEY.setText(bean == null ? null : bean.getNickname());
                }
                // Read with default 0L. It feeds TimeFormatter only for stored values 1 and 2.
                long endTime = CommonSharedPrefs.getLong(StringDecoder.emptyKey(""), AppContextHolder.getContext(),
                        StringDecoder.emptyKey(""), 0L);
                String leftTime = "";
                // The final line is payment plus a space plus leftTime. For 0, it is the
                // account-id label followed by a trailing space. For 1, it is the R.string.at5
                // prefix plus either the R.string.at4 text, when isForever holds, or the formatted
                // end time. For 2, it is the R.string.asa text, a space and the formatted end
                // time. Any other value leaves both parts empty, so the line is a single space.
                switch (adType) {
                    case 0: {
                        payment = CameraApp.Companion.INSTANCE().getString(R.string.auw)
                                + (bean == null ? null : bean.getAccountId());
                        break;
                    }

                    case 1: {
                        payment = TimeFormatter.INSTANCE.isForever(endTime)
                                ? CameraApp.Companion.INSTANCE().getString(R.string.at5)
                                        + CameraApp.Companion.INSTANCE().getString(R.string.at4)
                                : CameraApp.Companion.INSTANCE().getString(R.string.at5)
                                        + TimeFormatter.INSTANCE.format(endTime);
                        break;
                    }

                    case 2: {
                        String remind = CameraApp.Companion.INSTANCE().getString(R.string.asa);
                        leftTime = TimeFormatter.INSTANCE.format(endTime);
                        payment = remind;
                        break;
                    }

                

                }
                String title = payment + " " + leftTime;
                if (LAST_UPDATE_KEY != null) {
                    LAST_UPDATE_KEY.setText(title);
                }

              
            }

            
        }

        


    }

    /**
     * The order matters here. The cancel callback is reset first, then the adapter gets the items,
     * then list versus empty layout is chosen and bind redraws the account area. After that come
     * the template button, the state layout, the banner and the listCachedTemplates visibility.
     * The adType parameter here is separate from the stored adType that bind reads.
     */
    public final void setData(List<ListItem> bannerBeans, boolean bottomLoadMore,int adType) {
        setCancelButton(() -> Unit.INSTANCE);

        if (INSTANCE != null) {
            INSTANCE.bind(bannerBeans);
        }
        if (LogConfig.isEnabled()) {
            Log.d(LogConfig.getTag(), StringDecoder.emptyKey("") + bannerBeans);
        }

        // A null or empty list shows the CHARSET_NAME layout instead of the RecyclerView.
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            showList(false);
        } else {
            showList(true);
        }
        bind();

        // Only values of 3 or more show the template button. The adapter callback may still hide
        // it later when it reports a count below 3.
        if (adType > 2) {
            if (TEMPLATE_KEY != null) {
                TEMPLATE_KEY.setVisibility(View.VISIBLE);
            }
        } else {
            if (TEMPLATE_KEY != null) {
                TEMPLATE_KEY.setVisibility(View.GONE);
            }
        }

        // The loading state is shown only when both clearCleanTime and bottomLoadMore are true;
        // otherwise the whole state layout is hidden.
        if (clearCleanTime && bottomLoadMore) {
            if (CACHE_DIR_NAME != null) {
                CACHE_DIR_NAME.setVisibility(View.VISIBLE);
            }
            if (CACHE_DIR_NAME != null) {
                CACHE_DIR_NAME.setLayoutState(StateLayout.LayoutState.LOADING);
            }

        } else {
            if (CACHE_DIR_NAME != null) {
                CACHE_DIR_NAME.setVisibility(View.GONE);
            }

        }

        


        if (URL_FORMAT != null) {
            if (!fetchFallbackPage) {
                URL_FORMAT.setVisibility(View.GONE);
            } else {
                // Uses the first banner for location 9. If there is none, or its URL or ratio is
                // null, the banner view is left as an earlier bind set it.
                Layer promote = getEntries(9);
                if (promote != null) { 
                    final Layer bean = promote;
                    final String url = promote.URL_FORMAT();
                    Float rate = promote.CHECK_KEY_FORMAT();

                    if (url != null && rate != null) {
                        final float bannerRate = rate;
                        // skip reloading when this banner image is already shown
                        if (!baseBitmap || !Objects.equals(url, filterAndPost)) {
                            if (LogConfig.isEnabled()) {
                                Log.d(LogConfig.getTag(), StringDecoder.emptyKey(""));
                            }
                            filterAndPost = url;

                            URL_FORMAT.setVisibility(View.VISIBLE);
                            URL_FORMAT.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBannerClick(bean, url, v);
                                }
                            });
                            // A positive ratio fixes the size to screen width by width divided by
                            // ratio, with the cast truncating. For example, a 1080-pixel screen
                            // with ratio 2.5 gives a height of 432, and ratio 7 gives 154. A ratio
                            // of zero or below leaves sizing to adjustViewBounds.
                            if (bannerRate > 0) {
                                int screenWidth = ScreenUtils.getScreenWidth(URL_FORMAT.getContext());
                                URL_FORMAT.getLayoutParams().width = screenWidth;
                                URL_FORMAT.getLayoutParams().height = (int) (screenWidth / bannerRate);
                            } else {
                                URL_FORMAT.setAdjustViewBounds(true);
                            }

                            final ImageView bannerView = URL_FORMAT;
                            Glide.with(URL_FORMAT)
                                    .load(url)
                                    .placeholder(R.drawable.a4m)
                                    .error(R.drawable.a4m)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .centerCrop()
                                    .dontAnimate()
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            bannerView.setImageDrawable(resource);
                                            baseBitmap = true;
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            bannerView.setImageDrawable(placeholder);
                                        }
                                    });
                        }
                    }
                }
            }


        }

        View adFilterView = listCachedTemplates;
        if(adFilterView != null){
            // The listCachedTemplates view is shown only while AdsCoreKt.INSTANCE.isEnabled()
            // returns true; this is rechecked on every setData.
            adFilterView.setVisibility(AdsCoreKt.INSTANCE.isEnabled()?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Reports clearCleanTime, which the constructor uses for the two label visibilities.
     */
    public final boolean isLoaded() {
        return clearCleanTime;
    }

    @Nullable
    public final Layer getEntries(int locId) {
        List<Layer> banners = BannerRepository.INSTANCE.getList(locId);
        if (!banners.isEmpty()) {
            return banners.get(0);
        }
        return null;
    }

    /**
     * Lets the banner handle the click with an empty second argument, then reports event code
     * 130982 with the raw URL. The parsed target is included only when LinkParser supports the
     * URL; otherwise an empty string is sent.
     */
    private void onBannerClick(final Layer bean, final String url, View view) {
        bean.handleClick(view.getContext(), "");
        String target = LinkParser.INSTANCE.isSupported(url)
                ? LinkParser.INSTANCE.parse(url)
                : "";
        EventReporter.report(StringDecoder.emptyKey(""), null, null,
                StringDecoder.emptyKey(""),
                target, null, url, null, null, null, null, null, null, null, null, null, null, null, 130982, null);
    }


    public final TextView createMessageView(Context ctx, String message) {
        TextView view = new TextView(ctx);
        view.setText(message);
        view.setTextColor(Color.WHITE); // 文字颜色
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the message text is 11sp.
        view.setTextSize(2, 11);
        return view;
    }

    /**
     * True shows the nested RecyclerView and hides CHARSET_NAME; false does the reverse. When both
     * views exist, exactly one of them is visible.
     */
    public final void showList(boolean isTitle) {
        if (isTitle) {
            if (KEY_PREFIX != null) {
                KEY_PREFIX.setVisibility(View.VISIBLE);
            }
            if (CHARSET_NAME != null) {
                CHARSET_NAME.setVisibility(View.GONE);
            }
        } else {
            if (KEY_PREFIX != null) {
                KEY_PREFIX.setVisibility(View.GONE);
            }
            if (CHARSET_NAME != null) {
                CHARSET_NAME.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs first, then opens PhoneLoginActivity only when ClickGuard.isClick() returns true. The
     * VIP state from AlbumViewHolder is passed along, read from the clicked view's context.
     */
    public final void onLoginClick(View view) {
    if(LogConfig.isEnabled()){
        Log.d(LogConfig.getTag(), StringDecoder.emptyKey(""));
    }
        if (!ClickGuard.isClick()) {
            return;
        }
        PhoneLoginActivity.startActivity(view.getContext(),
                AlbumViewHolder.INSTANCE.isVip(view.getContext()));
    }

   /**
    * Stores the callback that the getPairLiveData click runs. Because setData overwrites it with a
    * no-op at the start of each call, this must be called after setData for the callback to apply.
    */
   public final void setCancelButton(Function0<Unit> loadMoreClickListener) {
    this.cancelable = loadMoreClickListener;

   }

}
