/*
 * Shows a preview screen with up to two options whose icons and values come from a map given
 * through setEntries, and runs a load-and-result cycle when the user asks for more or retries. The
 * click handlers wired in bindViews either change the option through updateSelection, which
 * records fetchFallbackPage and groupByFlag, or start the cycle: showLottieOrAnimation shows the
 * loading overlay, reportAndRefresh logs the choice and applyBlur takes two layout bitmaps.
 * AdManager.URL_FORMAT turns these into a list on a background thread. On the UI thread,
 * handleLoadResult hands that list to postShowResult, which waits for a time measured from
 * closeAnimator. showResultDialog then hides the overlay and calls ResultOpener.open on success.
 * The host activity captured in onAttach is needed for the background work, the exit dialog and
 * finishing.
 */
package app.camera.list.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import weltera.FragmentHostActivity2;
import weltera.SafeLottieAnimationView;

import bolts.Task;

import com.abc.camera.view.ExtConstraintLayout;
import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import weltera.BaseActivity;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.cache.ResultOpener;
import app.adapter.list.bind.track.EventTracker;
import app.adapter.list.bind.track.ReplaceSlideTaskInfoKt;
import app.adapter.list.bind.ui.view.model.TransparentPage;
import app.adapter.list.bind.util.AlbumMediaFragment;
import app.data.list.base.model.ResourceIds;

import kotlin.Unit;

public final class WallpaperPreviewFragment extends Fragment implements TransparentPage {

    /**
     * Host activity captured in onAttach; it stays null when the host is not a
     * FragmentHostActivity2, so buildBlurList, handleLoadResult, back and finish check it before
     * use, while showAd passes it on as is.
     */
    public FragmentHostActivity2 LIST_PATH_ALT;

    public ImageView PAGE_URL_PATH;

    public ImageView LAST_UPDATE_KEY;

    public TextView URL_FORMAT;

    public ImageView KEY_PREFIX;

    public View LIST_PATH;

    /**
     * Layout whose bitmap is read twice per run, in applyBlur and again in applyBlurredBitmap;
     * when it is null both reads give null and buildBlurList returns an empty list.
     */
    public ExtConstraintLayout cancelButton;

    public ImageView LAST_CLEAN_TIME_KEY;

    public View CACHE_DIR_NAME;

    public TextView CACHE_KEY_PREFIX;

    public View TEMPLATE_KEY;

    public ImageView CHECK_KEY_FORMAT;

    public ImageView PREF_RECORDS_KEY;

    /**
     * Loading overlay: shown by showLottieOrAnimation and hidden by hideLoading, and its
     * postDelayed schedules the result dialog.
     */
    public View KEY_BUILDER;

    public SafeLottieAnimationView handler;

    /**
     * Lookup map supplied through setEntries; updateSelection reads it in two steps, using the
     * value found under one key as the key of a second lookup.
     */
    public Map<String, String> getEntries;

    /**
     * True until the first showLottieOrAnimation call, which configures the animation instead of
     * replaying it.
     */
    public boolean adUnitId = true;

    /**
     * Value from the second lookup in updateSelection, or empty when absent; sent by
     * reportAndRefresh and copied into the ResourceIds of a successful result.
     */
    public String groupByFlag = "";

    /**
     * Key chosen by the last updateSelection branch that ran; reportAndRefresh reports it.
     */
    public String fetchFallbackPage = "";

    /**
     * Epoch milliseconds of the last hideLoading call; postShowResult measures its wait from it.
     */
    public long closeAnimator;

    /**
     * Set by onShowMoreClicked and passed to showAd, so once set it stays true for later dialogs.
     */
    public boolean getPairLiveData;

    public boolean fullScreen;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LIST_PATH_ALT = context instanceof FragmentHostActivity2
                ? (FragmentHostActivity2) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.cx, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views are bound before the show event is logged; bindViews also applies the default
        // selection.
        bindViews(view);
        String eventKey = StringDecoder.jpegQuality("");
        EventTracker.trackShow(eventKey, null, null, null, 0, StringDecoder.jpegQuality(StringDecoder.jpegQuality("")));
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    /**
     * getEntries must be set through setEntries before this runs, or both avatar loads below get a
     * null model.
     */
    public final void bindViews(View view) {
        URL_FORMAT = view.findViewById(R.id.a2v);
        CACHE_KEY_PREFIX = view.findViewById(R.id.a2t);
        LAST_CLEAN_TIME_KEY = view.findViewById(R.id.a2u);
        LAST_UPDATE_KEY = view.findViewById(R.id.a2s);
        KEY_PREFIX = view.findViewById(R.id.a23);
        CHECK_KEY_FORMAT = view.findViewById(R.id.a0h);
        PREF_RECORDS_KEY = view.findViewById(R.id.a26);
        KEY_BUILDER = view.findViewById(R.id.ru);
        handler = view.findViewById(R.id.a9b);
        cancelButton = view.findViewById(R.id.it);
        PAGE_URL_PATH = view.findViewById(R.id.a3w);
        LIST_PATH = view.findViewById(R.id.a6o);
        //返回
        ImageView findViewById = view.findViewById(R.id.xx);
        if (findViewById != null) {
            findViewById.setOnClickListener((clicked) -> {
                onBackClicked(WallpaperPreviewFragment.this, clicked);
            });
        }
        CACHE_DIR_NAME = view.findViewById(R.id.s1);
        View view2 = CACHE_DIR_NAME;
        if (view2 != null) {
            view2.setOnClickListener((clicked) -> {
                onTabClicked(this, clicked);
            });
        }
        TEMPLATE_KEY = view.findViewById(R.id.s0);
        View view3 = TEMPLATE_KEY;
        if (view3 != null) {
            view3.setOnClickListener((clicked) -> {
                onCloseClicked(this, clicked);
            });
        }

        ((TextView)view.findViewById(R.id.b2s)).setOnClickListener((clicked) -> {
            onShowMoreClicked(this, clicked);
        });
        //拦截加载层的点击
        View view4 = KEY_BUILDER;
        if (view4 != null) {
            // A no-op handler is enough, since setting any listener makes the view clickable and
            // it then takes the taps.
            view4.setOnClickListener(WallpaperPreviewFragment::onIconFadeEnd);
        }
        View view5 = CHECK_KEY_FORMAT;
        if (view5 != null) {
            RequestManager requestManager = Glide.with(view5);
            // A null map gives a null model rather than throwing.
            Map<String,String> map = entries();
            requestManager
                .load(map == null ? null : map.get(StringDecoder.jpegQuality("")))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) view5);
        }

        View view6 = PREF_RECORDS_KEY;
        if (view6 != null) {
            RequestManager requestManager = Glide.with(view6);
            Map<String, String> map = entries();
            requestManager.load(map != null ? map.get(StringDecoder.jpegQuality("")) : null).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) view6);
        }
        // Starts with the first option selected, so fetchFallbackPage and groupByFlag hold values
        // before any report.
        updateSelection(true);
    }

    /**
     * Which branch runs depends on which decoded keys the map holds; when getEntries is null no
     * branch runs and both fields keep their earlier values.
     */
    public final void updateSelection(boolean selected) {
        String iconUrl;
        String iconId;
        String s0, s1 = "";

        // Both keys present: two options exist, so the selection states and icon follow the
        // argument.
        if (getEntries != null && getEntries.keySet().contains(StringDecoder.jpegQuality("")) == true
                && getEntries.keySet().contains(StringDecoder.jpegQuality("")) == true) {
            // Example: if selected picks a key that maps to "u", and "u" maps to "g", then iconUrl
            // is "u" and groupByFlag becomes "g"; a missing second value gives "".
            fetchFallbackPage = selected ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("");
            String p0 = fetchFallbackPage;
            iconUrl = getEntries == null ? null : getEntries.get(p0);
            iconId = getEntries == null ? null : getEntries.get(iconUrl);
            groupByFlag = iconId == null ? s1 : iconId;
            // The first three views take the selected state and the next three take the inverse,
            // so only one option shows as highlighted.
            TextView textView = URL_FORMAT;
            if (textView != null) {
                textView.setSelected(selected);
            }

            ImageView imageView = LAST_CLEAN_TIME_KEY;
            if (imageView != null) {
                imageView.setSelected(selected);
            }

            View view2 = CACHE_DIR_NAME;
            if (view2 != null) {
                view2.setSelected(selected);
            }

            TextView textView2 = CACHE_KEY_PREFIX;
            if (textView2 != null) {
                textView2.setSelected(!selected);
            }

            ImageView imageView2 = LAST_UPDATE_KEY;
            if (imageView2 != null) {
                imageView2.setSelected(!selected);
            }

            View view3 = TEMPLATE_KEY;
            if (view3 != null) {
                view3.setSelected(!selected);
            }

            ImageView imageView3 = KEY_PREFIX;
            if (imageView3 != null) {
                //加载Icon
                Glide.with(imageView3).load(iconUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView3);
            }
        } else {
            // Only one of the two keys is present: that option is fixed, LIST_PATH is hidden and
            // selection states are left alone, so the argument has no effect here.
            if (getEntries != null && getEntries.keySet().contains(StringDecoder.jpegQuality("")) == true
                    && getEntries.keySet().contains(StringDecoder.jpegQuality("")) == false) {
                fetchFallbackPage = s0 = StringDecoder.jpegQuality("");
                iconUrl = getEntries == null ? null : getEntries.get(s0);
                iconId = getEntries == null ? null : getEntries.get(iconUrl);
                groupByFlag = iconId == null ? s1 : iconId;
                View view4 = LIST_PATH;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }

                ImageView imageView4 = KEY_PREFIX;
                if (imageView4 != null) {
                    //加载Icon
                    Glide.with(imageView4).load(iconUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView4);
                }
            } else if (getEntries != null && getEntries.keySet().contains(StringDecoder.jpegQuality(""))
                    == true && getEntries.keySet().contains(StringDecoder.jpegQuality("")) == false) {
                // Same two-step lookup with a different key; here the icon comes from the first
                // lookup, s6, and groupByFlag from the second.
                String s5 = fetchFallbackPage = StringDecoder.jpegQuality("");
                String s6 = getEntries == null ? null : getEntries.get(s5);
                iconUrl = getEntries == null ? null : getEntries.get(s6);
                groupByFlag = iconUrl == null ? s1 : iconUrl;
                View view5 = LIST_PATH;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }

                ImageView imageView5 = KEY_PREFIX;
                if (imageView5 != null) {
                    Glide.with(imageView5).load(s6).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView5);
                }
            }
        }
    }

    /**
     * Runs buildBlurList on a background thread with the passed bitmap and a fresh one from
     * cancelButton, then handles the list on the UI thread; the fragment may be detached by then,
     * which handleLoadResult checks.
     */
    public static final void applyBlurredBitmap(WallpaperPreviewFragment wallpaperPreviewFragment, Bitmap bitmap) {
        ExtConstraintLayout cl = wallpaperPreviewFragment.cancelButton;
        Bitmap layoutBitmap = cl == null ? null : cl.getBitmap();
        Task.callInBackground(() -> buildBlurList(bitmap, layoutBitmap, wallpaperPreviewFragment))
                .continueWith(task -> handleLoadResult(wallpaperPreviewFragment, task),
                        Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The first snapshot is taken now and the second when the posted runnable later runs on the
     * main thread; nothing runs when PAGE_URL_PATH is null.
     */
    public final void applyBlur() {
        Bitmap bitmap = cancelButton == null ? null : cancelButton.getBitmap();
        ImageView imageView = PAGE_URL_PATH;
        if (imageView != null) {
            imageView.post(() -> {
                applyBlurredBitmap(this, bitmap);
            });
        }
    }

    /**
     * Logs the current fetchFallbackPage and groupByFlag, then starts the bitmap and result run;
     * both callers show the loading overlay first.
     */
    public final void reportAndRefresh() {
        ReplaceSlideTaskInfoKt.LIST_PATH(StringDecoder.jpegQuality(""),
                    null, StringDecoder.jpegQuality(""),
                    null, null, null, null, null, fetchFallbackPage,
                    groupByFlag, StringDecoder.jpegQuality(StringDecoder.jpegQuality("")),
                    null, null, null, null, null, null, 129274, null);
        applyBlur();
    }

    /**
     * Logs an event, then returns what showAd returns.
     */
    public final boolean checkAndShowAd(final boolean finish) {
        String eventKey = StringDecoder.jpegQuality("");
        EventTracker.CACHE_MAX_AGE_MS(eventKey, null, StringDecoder.jpegQuality(""), null, null,
            StringDecoder.jpegQuality(StringDecoder.jpegQuality("")), "");
        return showAd();
    }

    /**
     * The first call only sets the asset folder and animation and clears adUnitId; each later call
     * replays the loaded animation. The overlay is made visible in both cases.
     */
    public final void showLottieOrAnimation() {
        View view = KEY_BUILDER;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (adUnitId) {
            SafeLottieAnimationView lottieView = handler;
            if (lottieView != null) {
                String path = StringDecoder.jpegQuality("");
                lottieView.setImageAssetsFolder(path);
                lottieView.setAnimation(R.raw.z);
            }
            adUnitId = false;
        } else {
            SafeLottieAnimationView lottieView2 = handler;
            if (lottieView2 != null) {
                lottieView2.playAnimation();
            }
        }
    }

    public final void hideLoading() {
        // The timestamp is taken when the overlay hides, so the next postShowResult waits relative
        // to this moment.
        closeAnimator = System.currentTimeMillis();
        View view = KEY_BUILDER;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        SafeLottieAnimationView lottieView = handler;
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    /**
     * Wait is the AlbumMediaFragment.delaySeconds window minus the time since the last
     * hideLoading: 3 seconds with hideLoading 1200 ms ago gives 3000 - 1200 = 1800 ms, and a
     * negative result runs as soon as the queue allows. Nothing is scheduled when KEY_BUILDER is
     * null.
     */
    public final void postShowResult(Context context, List<String> iconTaskInfo) {
        View view = KEY_BUILDER;
        if (view != null) {
            view.postDelayed(() -> showResultDialog(this, iconTaskInfo, context), AlbumMediaFragment.delaySeconds() * 1000 - System.currentTimeMillis() + closeAnimator);
        }
    }

    /**
     * The first callback finishes the host through finishLater; the second restarts the loading
     * run as onRetryClicked does.
     */
    public final boolean showAd() {
        return AdManager.INSTANCE.showExitDialog(LIST_PATH_ALT,
            getChildFragmentManager(), fullScreen, getPairLiveData, () -> finishLater(this),
            clicked -> onRetryClicked(this, clicked));
    }

    public final void setEntries(Map<String, String> instanceParams) {
        this.getEntries = instanceParams;
    }

    public final Map<String, String> entries() {
        return this.getEntries;
    }

    public static final void onIconFadeEnd(View view) {

    }
    public final void bindTitle(String title) {
    }
    /**
     * Returns an empty list when either bitmap or the host is missing; showResultDialog treats any
     * size other than 2 as failure, so these cases end there.
     */
    public static final List<String> buildBlurList(Bitmap bitmap, Bitmap bitmap2, WallpaperPreviewFragment wallpaperPreviewFragment) {
        if(bitmap == null) {
            return new ArrayList<>();
        } else if(bitmap2 == null) {
            return new ArrayList<>();
        } else if(wallpaperPreviewFragment.LIST_PATH_ALT == null) {
            return new ArrayList<>();
        } else {
            return AdManager.INSTANCE.URL_FORMAT(wallpaperPreviewFragment.LIST_PATH_ALT, bitmap, bitmap2);
        }
    }

    /**
     * Finishing is posted to cancelButton's queue, so it runs after the current callback returns;
     * with no cancelButton the host is not finished.
     */
    public static final void finishLater(WallpaperPreviewFragment wallpaperPreviewFragment) {
            ViewGroup group = wallpaperPreviewFragment.cancelButton;
            if (group != null) {
            group.post(() -> finishActivity(wallpaperPreviewFragment));
            }
        }

        /**
         * Runs on the UI thread and drops the result when the host is missing, finishing or
         * destroyed, or the fragment is no longer added. A null list from task.getResult() goes
         * through to showResultDialog, which takes its failure branch.
         */
        public static final Unit handleLoadResult(WallpaperPreviewFragment wallpaperPreviewFragment, Task<List<String>> task) {
            if (wallpaperPreviewFragment.LIST_PATH_ALT == null) {
                return Unit.INSTANCE;
            }
            Activity activity = wallpaperPreviewFragment.LIST_PATH_ALT;
            if (!activity.isDestroyed() && !activity.isFinishing() && wallpaperPreviewFragment.isAdded()) {
                wallpaperPreviewFragment.postShowResult(activity, task.getResult());
            }
            return Unit.INSTANCE;
        }

        /**
         * Repeats the loading run without touching getPairLiveData.
         */
        public static final void onRetryClicked(WallpaperPreviewFragment wallpaperPreviewFragment, View view) {
            wallpaperPreviewFragment.showLottieOrAnimation();
            wallpaperPreviewFragment.reportAndRefresh();
        }

        public static final void onShowMoreClicked(WallpaperPreviewFragment wallpaperPreviewFragment, View view) {
            // Set before the run, so the next showAd call passes true.
            wallpaperPreviewFragment.getPairLiveData = true;
            wallpaperPreviewFragment.showLottieOrAnimation();
            wallpaperPreviewFragment.reportAndRefresh();
        }

        public static final void onTabClicked(WallpaperPreviewFragment wallpaperPreviewFragment, View view) {
            // The two option views select the first option (true) or the second (false).
            wallpaperPreviewFragment.updateSelection(true);
        }

        public static final void onCloseClicked(WallpaperPreviewFragment wallpaperPreviewFragment, View view) {
            wallpaperPreviewFragment.updateSelection(false);
        }

        public static final void onBackClicked(WallpaperPreviewFragment wallpaperPreviewFragment, View view) {
            FragmentHostActivity2 fragmentHostActivity2 = wallpaperPreviewFragment.LIST_PATH_ALT;
            // Does nothing when there is no host.
            if (fragmentHostActivity2 != null) {
                fragmentHostActivity2.onBackPressed();
            }
        }

        public static final void finishActivity(WallpaperPreviewFragment wallpaperPreviewFragment) {
            // The assignment compiles because FragmentHostActivity2 is a BaseActivity.
            BaseActivity fragmentHostActivity2 = wallpaperPreviewFragment.LIST_PATH_ALT;
            if (fragmentHostActivity2 != null) {
                fragmentHostActivity2.finish();
            }
        }

        /**
         * The overlay is always hidden first. Success needs exactly two entries and a host;
         * anything else logs a failure event.
         */
        public static final void showResultDialog(WallpaperPreviewFragment wallpaperPreviewFragment, List<String> list, Context context) {
            wallpaperPreviewFragment.hideLoading();
            if (list == null || list.size() != 2 || wallpaperPreviewFragment.LIST_PATH_ALT == null) {
                // An empty list from buildBlurList picks the second decoded value, and a
                // three-element list picks the first.
                String s1 = list != null && list.size() > 1 ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("");
                String s2 = StringDecoder.jpegQuality("");
                String m = StringDecoder.jpegQuality("");
                EventTracker.trackResult(StringDecoder.jpegQuality(""), s2, m, null, 0, StringDecoder.jpegQuality(StringDecoder.jpegQuality("")), s1);
            } else {
                String s3 = StringDecoder.jpegQuality("");
                String l = StringDecoder.jpegQuality("");
                EventTracker.trackResult(StringDecoder.jpegQuality(""), s3, l, null, 0, StringDecoder.jpegQuality(StringDecoder.jpegQuality("")), "");
                ResourceIds resourceIds = new ResourceIds();
                resourceIds.URL_FORMAT = StringDecoder.jpegQuality(StringDecoder.jpegQuality(""));
                String o = StringDecoder.jpegQuality("");
                resourceIds.LAST_UPDATE_KEY = o;
                resourceIds.handler = wallpaperPreviewFragment.groupByFlag;
                resourceIds.PAGE_URL_PATH = StringDecoder.jpegQuality("");
                resourceIds.cancelButton = 1;
                // The second list element is passed before the first; ResourceIds carries
                // groupByFlag, so the opened screen gets the value for the chosen option.
                ResultOpener.open(context, list.get(1), list.get(0), resourceIds, null, 1, 1, 0, 128, null);
            }
        }
}
