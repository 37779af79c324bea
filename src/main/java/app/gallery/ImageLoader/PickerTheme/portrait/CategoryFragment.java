/*
 * Shows album items in a three-column grid and runs a loading block above it through a chain of
 * animations keyed on the state field. The first resume in the IDLE state either shows the loading
 * block, when the listener reports fewer than six items, or posts finishLoading. After that, each
 * presenter list update calls hideLoadingView, which moves LOADING to SHOWING by shrinking the
 * animation, then SHOWING to HIDING with a done image and text, then to CHECKING through
 * collapseLoadingView, whose end posts finishLoading 500 ms later. Between resetLoadingState and
 * the collapse frames, the list's tag carries the pinned top margin. Presenter lifecycle calls
 * mirror the fragment's own, and item events go to the AlbumListener set by the host.
 */
package app.gallery.ImageLoader.PickerTheme.portrait;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import weltera.SafeLottieAnimationView;

import bolts.Task;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.ImageLoader.RendererBean.ui.core.PickerPresenterFragment;
import app.adapter.list.bind.StringDecoder;
import com.nornevio.llmbzly.R;
import app.gallery.ImageLoader.PickerTheme.adapter.AdapterCallback;
import app.gallery.ImageLoader.PickerTheme.adapter.AlbumAdapter;
import app.gallery.ImageLoader.PickerTheme.album.AlbumPresenter;
import app.gallery.ImageLoader.PickerTheme.album.AlbumView;
import app.gallery.ImageLoader.PickerTheme.app.AlbumListener;
import app.gallery.ImageLoader.PickerTheme.app.LoadingResources;
import app.gallery.ImageLoader.PickerTheme.config.ConfigProvider;
import app.gallery.ImageLoader.PickerTheme.config.PickerConfig;
import app.gallery.ImageLoader.PickerTheme.impl.AlbumPresenterImpl;
import app.gallery.ImageLoader.PickerTheme.model.LoadingState;
import app.gallery.ImageLoader.PickerTheme.model.MediaItem2;
import app.gallery.ImageLoader.PickerTheme.model.TitleBar;
import app.gallery.ImageLoader.PickerTheme.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both as the presenter's album view and as the adapter's callback, so presenter results
 * and item events both arrive here and are mostly forwarded to listListener.
 */
public final class CategoryFragment extends PickerPresenterFragment implements AlbumView, AdapterCallback {

    /**
     * When true, lifecycle and state steps are logged under TAG; it is off by default.
     */
    public static boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Holds the create factory; each call returns a new fragment built without arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate to the same object passed to bindPresenter; every use checks it for null
     * first.
     */
    public AlbumPresenter presenter;
    /**
     * Runs the delayed finishLoading calls posted by scheduleCheck; onDestroyView clears every
     * pending message so none of them runs after the view is gone.
     */
    public Handler handler = new Handler();
    /**
     * Built on the first collapseLoadingView call and then kept; while it is set, a later call
     * starts no new collapse.
     */
    public ValueAnimator collapseAnimator;
    /**
     * Built on the first showDoneState call that gets past the running-expand check, and kept
     * afterwards.
     */
    public ValueAnimator hideAnimator;
    /**
     * Built on the first showDoneOnLoad call that finds ConstraintLayout params on the block, and
     * kept afterwards.
     */
    public ValueAnimator expandAnimator;
    /**
     * True when showDoneState was called while the expand animation was still running; the expand
     * end listener reads it and retries after 250 ms.
     */
    public boolean isHiding;
    public ScrollStateListener scrollStateListener;
    /**
     * Wall-clock time at which SHOWING began; hideLoadingView uses it to force a collapse after
     * ten seconds without a loaded presenter.
     */
    public long loadStartTime;
    /**
     * Grid adapter that takes this fragment as its callback; setListData, updateList and
     * onListUpdated push ids and items into it.
     */
    public final AlbumAdapter adapter = new AlbumAdapter(this);
    /**
     * Current loading step: IDLE at start, LOADING while the animation plays, SHOWING during the
     * shrink, HIDING during the done fade, and CHECKING during the collapse and after
     * finishLoading. This class never sets it back to IDLE.
     */
    public LoadingState state = LoadingState.IDLE;
    /**
     * Receiver supplied by the host for clicks, failures, errors, cancel and the photo list; every
     * forward checks it for null.
     */
    public AlbumListener listListener;

    public static final class Companion {
        public Companion() {
        }

        public final CategoryFragment create() {
            return new CategoryFragment();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Static forwarder that lets the listener classes below reach showDoneState.
     */
    public static final void access$showDoneState(CategoryFragment fragment) {
        fragment.showDoneState();
    }

    /**
     * Static forwarder used by the collapse end listener to post finishLoading.
     */
    public static final void access$scheduleCheck(CategoryFragment fragment) {
        fragment.scheduleCheck();
    }

    // Moves the list up from its pinned top margin while fading out the loading block.
    public static final void updateCollapse(CategoryFragment fragment, ValueAnimator animator) {
        // A frame can arrive before onAnimationStart has pinned the list; if there is no tag yet,
        // resetLoadingState measures and stores the start margin now.
        View rootView = fragment.getView();
        ViewGroup listView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.list_view));
        if ((listView == null ? null : listView.getTag()) == null) {
            fragment.resetLoadingState();
        }
        Object animatedValue = animator.getAnimatedValue();
        Float progress;
        if (animatedValue instanceof Float) {
            progress = (Float) animatedValue;
        } else {
            progress = null;
        }
        // A non-Float animated value ends the frame with no change.
        if (progress == null) {
            return;
        }
        float fraction = progress;
        View rootView2 = fragment.getView();
        ViewGroup listView2 = (RecyclerView) (rootView2 == null ? null : rootView2.findViewById(R.id.list_view));
        Object tag;
        if (listView2 == null) {
            tag = null;
        } else {
            tag = listView2.getTag();
        }
        Integer startMargin;
        if (tag instanceof Integer) {
            startMargin = (Integer) tag;
        } else {
            startMargin = null;
        }
        // The tag is the margin stored by resetLoadingState; without it there is no start value to
        // shrink from.
        if (startMargin == null) {
            return;
        }
        int startMarginValue = startMargin;
        float startMarginFloat = startMarginValue;
        // Shrinks linearly from the stored margin to zero. For example, a tag of 300 at fraction
        // 0.25 gives 300 - 75 = 225, and fraction 1 gives 0, so the last frame leaves the list
        // flush with the parent top.
        int topMargin = (int) (startMarginFloat - startMarginFloat * fraction);
        View rootView3 = fragment.getView();
        ViewGroup listView3 = (RecyclerView) (rootView3 == null ? null : rootView3.findViewById(R.id.list_view));
        ViewGroup.LayoutParams layoutParams;
        if (listView3 == null) {
            layoutParams = null;
        } else {
            layoutParams = listView3.getLayoutParams();
        }
        ViewGroup.MarginLayoutParams marginParams;
        // Only ConstraintLayout params are changed; with any other parent type the list stays
        // where it is.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            marginParams = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            marginParams = null;
        }
        if (marginParams == null) {
            return;
        }
        View rootView4 = fragment.getView();
        ViewGroup listView4 = (RecyclerView) (rootView4 == null ? null : rootView4.findViewById(R.id.list_view));
        if (listView4 != null) {
            // Clamped so the margin never exceeds the stored start value.
            marginParams.topMargin = topMargin <= startMarginValue ? topMargin : startMarginValue;
            Unit unit = Unit.INSTANCE;
            listView4.setLayoutParams(marginParams);
        }
        View rootView5 = fragment.getView();
        LinearLayout linearLayout = (LinearLayout) (rootView5 != null
                ? rootView5.findViewById(R.id.ll_loading_view) : null);
        if (linearLayout != null) {
            // Fades the loading block out in step with the margin; fraction 0.25 gives alpha 0.75,
            // and the last frame makes it fully transparent.
            linearLayout.setAlpha(1.0f - fraction);
        }
    }

    /**
     * Applies the hide animator's value directly as the Lottie view's alpha, so the checked image
     * set on start fades in from 0 to 1; a non-Float value shows it fully opaque.
     */
    public static final void updateHide(CategoryFragment fragment, ValueAnimator animator) {
        View rootView = fragment.getView();
        Float alpha = null;
        ImageView imageView = (SafeLottieAnimationView) (rootView == null ? null
                : rootView.findViewById(R.id.la_loading_view));
        if (imageView != null) {
            Object animatedValue = animator.getAnimatedValue();
            if (animatedValue instanceof Float) {
                alpha = (Float) animatedValue;
            }
            imageView.setAlpha(alpha == null ? 1.0f : alpha.floatValue());
        }
    }

    /**
     * Static forwarder used by the hide end listener to start the collapse.
     */
    public static final void access$collapseLoadingView(CategoryFragment fragment) {
        fragment.collapseLoadingView();
    }

    /**
     * Static reader of isHiding for the expand end listener.
     */
    public static final boolean access$getIsHiding(CategoryFragment fragment) {
        return fragment.isHiding;
    }

    // Shrinks the loading animation and title while moving the loading block up.
    public static final void updateExpand(ConstraintLayout.LayoutParams layoutParams, float startSize, float minSize,
            CategoryFragment fragment, float startTitleHeight, float endTitleHeight, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        boolean isFloat = animatedValue instanceof Float;
        Float progress;
        if (isFloat) {
            progress = (Float) animatedValue;
        } else {
            progress = null;
        }
        // A frame without a Float value leaves the layout untouched.
        if (progress == null) {
            return;
        }
        float fraction = progress;
        // The vertical bias runs from 0.26 to 0.06 as the fraction goes from 0 to 1. At 0.5 it is
        // 0.26 - 0.1 = 0.16, which moves the block toward the top of its constraints.
        layoutParams.verticalBias = 0.26f - 0.2f * fraction;
        // The animation size goes from startSize to minSize. With 200 and 100 px, fraction 0.5
        // gives 200 - 50 = 150 px, used for both width and height.
        int size = (int) (startSize - (startSize - minSize) * fraction);
        View rootView = fragment.getView();
        ImageView imageView = (SafeLottieAnimationView) (rootView == null ? null
                : rootView.findViewById(R.id.la_loading_view));
        if (imageView != null) {
            ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
            if (imageParams != null) {
                // The image params are edited in place; the block's setLayoutParams call at the
                // end of the frame asks for the new layout.
                imageParams.width = size;
                imageParams.height = size;
            }
        }
        View rootView2 = fragment.getView();
        TextView textView = (TextView) (rootView2 == null ? null
                : rootView2.findViewById(R.id.tv_loading_title));
        ViewGroup.LayoutParams titleParams;
        if (textView == null) {
            titleParams = null;
        } else {
            titleParams = textView.getLayoutParams();
        }
        if (titleParams != null) {
            // The title height moves linearly from startTitleHeight to endTitleHeight, just as the
            // size does.
            titleParams.height = (int) (startTitleHeight - (startTitleHeight - endTitleHeight) * fraction);
        }
        View rootView3 = fragment.getView();
        LinearLayout linearLayout = (LinearLayout) (rootView3 != null
                ? rootView3.findViewById(R.id.ll_loading_view) : null);
        if (linearLayout != null) {
            // Reapplies the same params object that showDoneOnLoad captured, so the bias change
            // takes effect on every frame.
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Static forwarder used by the collapse start listener to pin the list.
     */
    public static final void access$resetLoadingState(CategoryFragment fragment) {
        fragment.resetLoadingState();
    }

    // Hides the loading block and lets the list fill the screen from the top.
    public static final void finishLoading(CategoryFragment fragment) {
        // Runs from a posted Runnable, so the fragment may already be detached; with no activity
        // there is nothing to do.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Sets CHECKING even when the block turns out to be already hidden.
            fragment.state = LoadingState.CHECKING;
            View rootView = fragment.getView();
            LinearLayout linearLayout = (LinearLayout) (rootView == null ? null
                    : rootView.findViewById(R.id.ll_loading_view));
            Integer visibility;
            if (linearLayout == null) {
                visibility = null;
            } else {
                visibility = linearLayout.getVisibility();
            }
            // Visibility 0 is View.VISIBLE; if the block is already gone or missing, nothing else
            // changes.
            if (visibility != null && visibility.intValue() == 0) {
                View rootView2 = fragment.getView();
                SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) (rootView2 == null ? null
                        : rootView2.findViewById(R.id.la_loading_view));
                if (safeLottieAnimationView != null) {
                    // Hides and stops the Lottie view and drops its image, so nothing keeps
                    // animating behind the gone block.
                    safeLottieAnimationView.setVisibility(8);
                    safeLottieAnimationView.cancelAnimation();
                    safeLottieAnimationView.setImageBitmap(null);
                }
                View rootView3 = fragment.getView();
                LinearLayout linearLayout2 = (LinearLayout) (rootView3 == null ? null
                        : rootView3.findViewById(R.id.ll_loading_view));
                if (linearLayout2 != null) {
                    // 8 is View.GONE, so the block stops taking up space.
                    linearLayout2.setVisibility(8);
                }
                View rootView4 = fragment.getView();
                ViewGroup listView = (RecyclerView) (rootView4 == null ? null
                        : rootView4.findViewById(R.id.list_view));
                ViewGroup.LayoutParams layoutParams;
                if (listView == null) {
                    layoutParams = null;
                } else {
                    layoutParams = listView.getLayoutParams();
                }
                ConstraintLayout.LayoutParams layoutParams2;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                } else {
                    layoutParams2 = null;
                }
                if (layoutParams2 == null) {
                    return;
                }
                View rootView5 = fragment.getView();
                ViewGroup listView2 = (RecyclerView) (rootView5 != null
                        ? rootView5.findViewById(R.id.list_view) : null);
                if (listView2 != null) {
                    // -1 is ConstraintLayout's unset value and 0 is the parent id, so the list
                    // drops its anchor below the block and is tied to the parent's top.
                    layoutParams2.topToBottom = -1;
                    layoutParams2.topToTop = 0;
                    Unit unit = Unit.INSTANCE;
                    listView2.setLayoutParams(layoutParams2);
                }
            }
        }
    }

    /**
     * Static forwarder through which the animation listeners check whether the activity is going
     * away.
     */
    public static final boolean access$isActivityFinished(CategoryFragment fragment) {
        return fragment.isActivityFinished();
    }

    /**
     * Returns the attached activity, or null once the fragment is detached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new presenter is made for each fragment instance and bound through the base class
        // before it is kept in presenter, so later lifecycle calls reach the same object.
        AlbumPresenterImpl albumPresenter = new AlbumPresenterImpl();
        bindPresenter(albumPresenter);
        Unit unit = Unit.INSTANCE;
        this.presenter = albumPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Inflated with attachToRoot false, because the container adds the view itself.
        return layoutInflater.inflate(R.layout.fragment_album_portrait, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // The presenter is dismissed after the base class's destroy runs.
            currentPresenter.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending finishLoading runnables before the view goes, since they look up views by
        // id.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        BasePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // Pauses the presenter along with the fragment.
            currentPresenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // Resumes the presenter before the loading check below.
            currentPresenter.resume();
        }
        // Only a resume in the IDLE state starts the loading check, so returning to the screen
        // later does not restart the animations.
        if (this.state == LoadingState.IDLE) {
            checkLoadingState();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        View rootView = getView();
        FrameLayout frameLayout = (FrameLayout) (rootView == null ? null
                : rootView.findViewById(R.id.fl_top_indicate_container));
        int loadingState = 0;
        // The title bar container is VISIBLE only when the config exists, has a title bar and
        // reports visible as TRUE; a null anywhere along the way gives GONE (8).
        if (frameLayout != null) {
            PickerConfig instance = ConfigProvider.INSTANCE.getConfig();
            Boolean titleBarVisible;
            TitleBar titleBar;
            if (instance != null && (titleBar = instance.getTitleBar()) != null) {
                titleBarVisible = titleBar.isVisible();
            } else {
                titleBarVisible = null;
            }
            frameLayout.setVisibility(Intrinsics.areEqual(titleBarVisible, Boolean.TRUE) ? 0 : 8);
        }
        View rootView2 = getView();
        RecyclerView recyclerView = (RecyclerView) (rootView2 == null ? null
                : rootView2.findViewById(R.id.list_view));
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            // Three columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            SimpleItemAnimator simpleItemAnimator;
            if (itemAnimator instanceof SimpleItemAnimator) {
                simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            } else {
                simpleItemAnimator = null;
            }
            if (simpleItemAnimator != null) {
                // Change animations are turned off, so item updates redraw in place without a
                // cross-fade.
                simpleItemAnimator.setSupportsChangeAnimations(false);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    super.onScrollStateChanged(recyclerView, i);
                    FragmentActivity activity = CategoryFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Skips the Glide calls when the fragment is detached or the activity is going
                    // away, since Glide.with rejects a destroyed activity.
                    if (CategoryFragment.this.isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
                        // State 2 (settling after a fling) pauses image requests and state 0
                        // (idle) resumes them; state 1 (dragging) changes nothing.
                        if (i != 0) {
                            if (i == 2) {
                                Glide.with(activity).pauseRequests();
                                ScrollStateListener listener = CategoryFragment.this.getScrollStateListener();
                                if (listener != null) {
                                    listener.onPause();
                                }
                            }
                        } else {
                            Glide.with(activity).resumeRequests();
                            ScrollStateListener listener = CategoryFragment.this.getScrollStateListener();
                            if (listener != null) {
                                listener.onIdle();
                            }
                        }
                    }
                }
            });
        }
        PickerConfig instance = ConfigProvider.INSTANCE.getConfig();
        LoadingResources loadingResources;
        if (instance == null) {
            loadingResources = null;
        } else {
            loadingResources = instance.getResourceIds();
        }
        if (loadingResources != null) {
            // loadingState holds a raw resource id from the config's resources, or 0 when there is
            // none.
            loadingState = loadingResources.getLoadingState();
        }
        // Only a positive id replaces the layout's default Lottie animation.
        if (loadingState > 0) {
            View rootView3 = getView();
            LottieAnimationView lottieAnimationView = (SafeLottieAnimationView) (rootView3 != null
                    ? rootView3.findViewById(R.id.la_loading_view) : null);
            if (lottieAnimationView != null) {
                lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(""));
                lottieAnimationView.setAnimation(loadingState);
            }
        }
        BasePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            // initView runs last, once the adapter and grid are attached.
            currentPresenter.initView();
        }
    }

    /**
     * Replaces the ids and passes mediaItem to the adapter's setListener without notifying the
     * adapter; updateList is the variant that refreshes.
     */
    public final void setListData(List<Long> list, MediaItem2 mediaItem) {
        AlbumAdapter albumAdapter = this.adapter;
        albumAdapter.setIds(list);
        albumAdapter.setListener(mediaItem);
    }

    @Override
    public void onItemsLoaded(ArrayList<MediaItem2> arrayList, int i) {
        AlbumPresenter albumPresenter = this.presenter;
        if (albumPresenter != null) {
            // Only the index reaches the presenter; the loaded list itself is not used here.
            albumPresenter.setPosition(i);
        }
    }

    public final void collapseLoadingView() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // CHECKING is set before the animator check, so a repeat call still changes the state even
        // though it starts nothing.
        this.state = LoadingState.CHECKING;
        if (this.collapseAnimator == null) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            // Runs from 0 to 1 over 500 ms, and each frame calls updateCollapse.
            ofFloat.setDuration(500L);
            ofFloat.addUpdateListener(animation -> updateCollapse(this, animation));
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (CategoryFragment.access$isActivityFinished(CategoryFragment.this)) {
                        return;
                    }
                    // At the end, finishLoading is posted 500 ms later to hide the block and
                    // re-anchor the list.
                    CategoryFragment.access$scheduleCheck(CategoryFragment.this);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    // Pins the list at its measured start margin before the first frame runs.
                    CategoryFragment.access$resetLoadingState(CategoryFragment.this);
                }
            });
            this.collapseAnimator = ofFloat;
            ofFloat.start();
        }
    }

    public final boolean isActivityFinished() {
        Activity activity = getActivity();
        boolean finished = true;
        if (activity == null) {
            return true;
        }
        // True when there is no activity, or when it is finishing or destroyed; the animation
        // listeners use this to stop the chain.
        return !activity.isFinishing() && !activity.isDestroyed() ? false : finished;
    }

    @Override
    public void onCancel() {
        AlbumListener listener = this.listListener;
        if (listener != null) {
            // Passes the adapter's cancel on to the host.
            listener.onCancel();
        }
    }

    public final void setScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    @Override
    public void onItemClick(MediaItem2 mediaItem, int i) {
        if (DEBUG) {
            Log.i(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), mediaItem.URL_FORMAT));
        }
        AlbumListener listener = this.listListener;
        if (listener != null) {
            // Passes the clicked item on to the host; the position is not used.
            listener.onItemClick(mediaItem);
        }
    }

    public final void showLoading() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // LOADING is the state hideLoadingView looks for to start the shrink.
        this.state = LoadingState.LOADING;
        View rootView = getView();
        LinearLayout linearLayout = (LinearLayout) (rootView == null ? null
                : rootView.findViewById(R.id.ll_loading_view));
        if (linearLayout != null) {
            // 0 is View.VISIBLE.
            linearLayout.setVisibility(0);
        }
        View rootView2 = getView();
        ViewGroup recyclerView = (RecyclerView) (rootView2 == null ? null
                : rootView2.findViewById(R.id.list_view));
        ViewGroup.LayoutParams layoutParams;
        if (recyclerView == null) {
            layoutParams = null;
        } else {
            layoutParams = recyclerView.getLayoutParams();
        }
        ConstraintLayout.LayoutParams layoutParams2;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            layoutParams2 = null;
        }
        if (layoutParams2 == null) {
            return;
        }
        View rootView3 = getView();
        ViewGroup recyclerView2 = (RecyclerView) (rootView3 == null ? null
                : rootView3.findViewById(R.id.list_view));
        if (recyclerView2 != null) {
            // Anchors the list's top to the bottom of the loading block and unsets the parent-top
            // anchor that resetLoadingState and finishLoading use.
            layoutParams2.topToBottom = R.id.ll_loading_view;
            layoutParams2.topToTop = -1;
            Unit unit = Unit.INSTANCE;
            recyclerView2.setLayoutParams(layoutParams2);
            // Clearing the tag makes the next resetLoadingState measure the block again instead of
            // returning early.
            recyclerView2.setTag(null);
        }
        // Exceptions from showing or playing the animation are swallowed; the layout changes above
        // are already in place.
        try {
            View rootView4 = getView();
            SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) (rootView4 != null
                    ? rootView4.findViewById(R.id.la_loading_view) : null);
            if (safeLottieAnimationView != null) {
                safeLottieAnimationView.setVisibility(0);
                safeLottieAnimationView.playAnimation();
            }
        } catch (Exception unused) {
        }
    }

    public final void updateList(List<Long> list) {
        AlbumAdapter albumAdapter = this.adapter;
        albumAdapter.setIds(list);
        // Does a full refresh after replacing the ids.
        albumAdapter.notifyDataSetChanged();
    }

    public final ScrollStateListener getScrollStateListener() {
        return this.scrollStateListener;
    }

    // Pins the list below the loading block with a fixed top margin that the collapse animation shrinks.
    public final void resetLoadingState() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        View rootView = getView();
        ViewGroup recyclerView = (RecyclerView) (rootView == null ? null
                : rootView.findViewById(R.id.list_view));
        // A tag means the list is already pinned, so this runs once per showLoading cycle.
        if ((recyclerView == null ? null : recyclerView.getTag()) != null) {
            return;
        }
        View rootView2 = getView();
        LinearLayout linearLayout = (LinearLayout) (rootView2 == null ? null
                : rootView2.findViewById(R.id.ll_loading_view));
        int i = linearLayout == null ? 0 : linearLayout.getTop();
        View rootView3 = getView();
        LinearLayout linearLayout2 = (LinearLayout) (rootView3 == null ? null
                : rootView3.findViewById(R.id.ll_loading_view));
        // The start margin is the block's bottom edge in its parent. For a top of 40 and a height
        // of 260, the list gets 300 px and stays where it sat below the block; a missing block
        // counts as 0.
        int height = i + (linearLayout2 == null ? 0 : linearLayout2.getHeight());
        View rootView4 = getView();
        ViewGroup recyclerView2 = (RecyclerView) (rootView4 == null ? null
                : rootView4.findViewById(R.id.list_view));
        ViewGroup.LayoutParams layoutParams;
        if (recyclerView2 == null) {
            layoutParams = null;
        } else {
            layoutParams = recyclerView2.getLayoutParams();
        }
        ConstraintLayout.LayoutParams layoutParams2;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            layoutParams2 = null;
        }
        if (layoutParams2 == null) {
            return;
        }
        // Switches from anchoring below the block to anchoring at the parent top, so the margin
        // alone sets the list's position and can be animated.
        layoutParams2.topToBottom = -1;
        layoutParams2.topToTop = 0;
        layoutParams2.topMargin = height;
        View rootView5 = getView();
        ViewGroup recyclerView3 = (RecyclerView) (rootView5 != null
                ? rootView5.findViewById(R.id.list_view) : null);
        if (recyclerView3 != null) {
            recyclerView3.setLayoutParams(layoutParams2);
            // Stores the margin for updateCollapse to shrink from.
            recyclerView3.setTag(Integer.valueOf(height));
        }
    }

    public final void setListener(AlbumListener albumListener) {
        this.listListener = albumListener;
    }

    @Override
    public void showPhotos(ArrayList<MediaItem2> arrayList, int i) {
        AlbumListener listener = this.listListener;
        if (listener != null) {
            // The list title comes from the portrait_title string resource.
            listener.showList(arrayList, i, getString(R.string.portrait_title));
        }
    }

    @Override
    public void showError() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        AlbumListener listener = this.listListener;
        if (listener != null) {
            // Passes the presenter's error on to the host.
            listener.onError();
        }
    }

    public final void checkLoadingState() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        AlbumListener listener = this.listListener;
        // Six or more items reported by the listener skip the animation and go straight to the
        // delayed finish. Fewer, or no listener (counted as 0), show loading: a count of 6
        // schedules the check, and 5 shows loading.
        if ((listener == null ? 0 : listener.getCount()) >= 6) {
            scheduleCheck();
        } else {
            showLoading();
        }
    }

    @Override
    public void onShowCrop(String str) {
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlbumCropActivity.class);
        intent.putExtra(StringDecoder.decode(""), str);
        // The string goes into an extra under a decoded key, and the crop screen starts for result
        // with request code 5000, so the result is delivered to the host activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 5000);
    }

    @Override
    public boolean isListEmpty() {
        AlbumListener listener = this.listListener;
        // Reports not empty when no listener is set.
        return listener == null ? false : listener.isEmpty();
    }

    public final void showDoneOnLoad() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Starts the ten-second window that hideLoadingView checks.
        this.loadStartTime = System.currentTimeMillis();
        this.state = LoadingState.SHOWING;
        // Start and minimum animation sizes, and start and end title heights, all in pixels.
        float dimension = getResources().getDimension(R.dimen.portrait_loading_view_size);
        float dimension2 = getResources().getDimension(R.dimen.portrait_loading_view_min_size);
        float dimension3 = getResources().getDimension(R.dimen.dimen_30dp);
        float dimension4 = getResources().getDimension(R.dimen.dp_18);
        View rootView = getView();
        LinearLayout linearLayout = (LinearLayout) (rootView == null ? null
                : rootView.findViewById(R.id.ll_loading_view));
        ViewGroup.LayoutParams layoutParams;
        if (linearLayout == null) {
            layoutParams = null;
        } else {
            layoutParams = linearLayout.getLayoutParams();
        }
        ConstraintLayout.LayoutParams layoutParams2;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            layoutParams2 = null;
        }
        // Without ConstraintLayout params on the block, the state and start time are already set
        // when this returns, but nothing animates.
        if (layoutParams2 == null) {
            return;
        }
        if (this.expandAnimator == null) {
            // Runs from 0 to 1 over 500 ms, and each frame passes the captured params and sizes to
            // updateExpand.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(500L);
            ConstraintLayout.LayoutParams loadingParams = layoutParams2;
            ofFloat.addUpdateListener(animation -> updateExpand(loadingParams, dimension, dimension2, this,
                    dimension3, dimension4, animation));
            ofFloat.addListener(new AnimatorListenerAdapter() {
                private Unit onDelayFinished(CategoryFragment fragment, Task task) {
                    // The delayed retry checks the activity again, since it may be finishing by
                    // the time the 250 ms delay ends.
                    if (!CategoryFragment.access$isActivityFinished(fragment)) {
                        CategoryFragment.access$showDoneState(fragment);
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (CategoryFragment.access$isActivityFinished(CategoryFragment.this)) {
                        return;
                    }
                    // A hide was requested while this animation was running; run it shortly after.
                    if (CategoryFragment.access$getIsHiding(CategoryFragment.this)) {
                        Task task = Task.delay(250L);
                        CategoryFragment fragment = CategoryFragment.this;
                        // The continuation runs on the Bolts UI thread executor, so showDoneState
                        // touches views on the main thread.
                        task.continueWith(delayed -> onDelayFinished(fragment, delayed), Task.UI_THREAD_EXECUTOR);
                    }
                }
            });
            this.expandAnimator = ofFloat;
            ofFloat.start();
        }
    }

    @Override
    public void showNoPhoto() {
        View rootView = getView();
        LinearLayout linearLayout = (LinearLayout) (rootView == null ? null
                : rootView.findViewById(R.id.no_photo_gallery_layout));
        if (linearLayout != null) {
            // Shows the empty-gallery layout and schedules the usual finish so the loading block
            // is removed.
            linearLayout.setVisibility(0);
        }
        scheduleCheck();
    }

    @Override
    public void onLoadFailed(MediaItem2 mediaItem, int i) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), mediaItem.URL_FORMAT));
        }
        AlbumListener listener = this.listListener;
        if (listener != null) {
            // Passes the failed item on to the host; the position is not used.
            listener.onFailed(mediaItem);
        }
    }

    @Override
    public void onListUpdated(List<? extends Object> list) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed() && !activity.isFinishing() && isAdded()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            // isActivityFinished repeats the finishing and destroyed test, so either check returns
            // before anything changes.
            if (isActivityFinished()) {
                return;
            }
            // Moves the loading state forward before the adapter gets its new data.
            hideLoadingView();
            PickerConfig instance = ConfigProvider.INSTANCE.getConfig();
            List<Long> ids;
            if (instance == null) {
                ids = null;
            } else {
                ids = instance.getIds();
            }
            // No config or no ids gives an empty list, so setIds is never passed null.
            List list2 = ids == null ? CollectionsKt.emptyList() : ids;
            this.adapter.setIds(list2);
            this.adapter.setItems(list);
        }
    }

    public final void scheduleCheck() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Each call posts a new delayed finishLoading. Several calls mean several runs, and a run
        // that finds the block gone only sets CHECKING.
        this.handler.postDelayed(() -> finishLoading(this), 500L);
    }

    public final void showDoneState() {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        ValueAnimator valueAnimator = this.expandAnimator;
        boolean running;
        if (valueAnimator == null) {
            running = false;
        } else {
            running = valueAnimator.isRunning();
        }
        // If the shrink is still running, isHiding records the request and the expand end listener
        // calls this again 250 ms after the shrink ends; otherwise isHiding is cleared.
        this.isHiding = running;
        if (running) {
            return;
        }
        // HIDING stops hideLoadingView from calling this again, since it only does so in the
        // SHOWING state.
        this.state = LoadingState.HIDING;
        if (this.hideAnimator == null) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            // Runs from 0 to 1 over 500 ms and drives updateHide, which fades the checked image
            // in.
            ofFloat.setDuration(500L);
            ofFloat.addUpdateListener(animation -> updateHide(this, animation));
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (CategoryFragment.access$isActivityFinished(CategoryFragment.this)) {
                        return;
                    }
                    // Ends by collapsing the loading block.
                    CategoryFragment.access$collapseLoadingView(CategoryFragment.this);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    View rootView = CategoryFragment.this.getView();
                    SafeLottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) (rootView == null ? null
                            : rootView.findViewById(R.id.la_loading_view));
                    if (safeLottieAnimationView != null) {
                        // Replaces the looping animation with the checked drawable at alpha 0 and
                        // sets the done text, so the fade reveals the finished state.
                        safeLottieAnimationView.setImageResource(R.drawable.ic_album_select_state_checked);
                        safeLottieAnimationView.setAlpha(0.0f);
                    }
                    View rootView2 = CategoryFragment.this.getView();
                    TextView textView = (TextView) (rootView2 != null
                            ? rootView2.findViewById(R.id.tv_loading_title) : null);
                    if (textView != null) {
                        textView.setText(R.string.done);
                    }
                }
            });
            this.hideAnimator = ofFloat;
            ofFloat.start();
        }
    }

    public final void hideLoadingView() {
        LoadingState loadingState = this.state;
        // An IDLE state means the loading block was never started, which happens when list data
        // arrives before the resume check; only the delayed finish runs.
        if (loadingState == LoadingState.IDLE && loadingState != LoadingState.CHECKING) {
            scheduleCheck();
        } else {
            // LOADING moves to SHOWING here, so the checks below already see SHOWING.
            if (this.state == LoadingState.LOADING) {
                showDoneOnLoad();
            }
            AlbumPresenter albumPresenter = this.presenter;
            // When isLoaded is TRUE, SHOWING goes on to the done fade and other states only
            // schedule the finish. A null presenter counts as not loaded, and then only a SHOWING
            // state older than 10000 ms collapses: 10001 ms after showDoneOnLoad collapses, while
            // 9000 ms waits for the next update.
            if (Intrinsics.areEqual(albumPresenter == null ? null : Boolean.valueOf(albumPresenter.isLoaded()),
                    Boolean.TRUE)) {
                if (this.state == LoadingState.SHOWING) {
                    showDoneState();
                } else {
                    scheduleCheck();
                }
            } else if (this.state == LoadingState.SHOWING
                    && Math.abs(System.currentTimeMillis() - this.loadStartTime) > 10000L) {
                // Still not loaded after ten seconds: collapse the loading block anyway.
                collapseLoadingView();
            }
        }
    }
}
