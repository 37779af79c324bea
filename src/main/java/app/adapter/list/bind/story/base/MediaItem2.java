/*
 * Base fragment for a vertical story pager. It drives a ViewPager2 through a lazily created
 * BaseRouter adapter, which setData builds and fills. Each page change flows through the page
 * callback into onPageChanged. There it stops all layers, starts a background preload of up to two
 * story URLs from the new position, and binds the current holder. Lifecycle callbacks toggle the
 * current holder's active state, pause playback and resume preloading. onDestroy undoes the setup
 * made in initData and setData: it releases the adapter, closes the cursor, cancels the scope and
 * unregisters from the shared EventBus.
 */
package app.adapter.list.bind.story.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.filter.camera.lite.R;
import com.google.common.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.story.StoryHistory;
import app.adapter.list.bind.story.StoryItem;
import app.adapter.list.bind.story.pager.BaseRouter;
import app.adapter.list.bind.story.pager.DownloadResult;
import app.adapter.list.bind.story.playback.PlaybackController;
import app.adapter.list.bind.story.player.Layer;
import app.adapter.list.bind.story.player.StoryPlayer;
import app.adapter.list.bind.story.preload.PreloadRequest;
import app.ads.image.common.util.ScreenUtils;
import app.event.bus.LiveBus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class MediaItem2 extends BaseFragment {

    /**
     * One bus shared by every instance; initData registers this fragment and onDestroy unregisters
     * it, so each registration is paired with a removal.
     */
    public static final EventBus EVENT_BUS = new EventBus();

    /**
     * The pager adapter, null until the first setData call, which is why every reader checks it
     * for null first.
     */
    public BaseRouter LAST_CLEAN_TIME_KEY;

    /**
     * Current page index, written by setData and by onPageChanged only when the adapter has an
     * item there; onResume restarts preloading from it.
     */
    public int PREF_RECORDS_KEY;

    /**
     * Only read and cleared at the end of onPageChanged, and only when that call gets past its
     * item, count and holder checks.
     */
    public boolean TEMPLATE_KEY;

    /**
     * Closed in onDestroy when it is set.
     */
    public Cursor CACHE_DIR_NAME;

    /**
     * Scope for the preload launched by onResume; onDestroy cancels it, so no new resume preloads
     * start after destruction.
     */
    public CoroutineScope LAST_UPDATE_KEY = CoroutineScopeKt.MainScope();

    /**
     * Set by onPause and cleared by onResume, so preloading restarts once per pause and not on the
     * first resume.
     */
    public boolean PAGE_URL_PATH;

    /**
     * Backing list given to the adapter; setData clears and refills it, so the adapter keeps the
     * same list instance across calls.
     */
    public final ArrayList<StoryItem> CHECK_KEY_FORMAT = new ArrayList<>();

    /**
     * Reused buffer of preload requests; preloadFrom clears it on each call, so it holds only the
     * latest batch.
     */
    public final ArrayList<PreloadRequest> KEY_PREFIX = new ArrayList<>();

    /**
     * Position last reported by onPageSelected, posted on LiveBus when a scroll settles after
     * exactly two recorded states.
     */
    public int KEY_BUILDER;

    /**
     * Scroll states recorded since the last idle state.
     */
    public final List<Integer> handler = new ArrayList<>();

    /**
     * Update listener for playScrollHintAnimation: it casts the animated int and scrolls the pager
     * vertically by that many pixels. A missing animator or value throws, and a missing view or
     * pager skips the scroll.
     */
    public static final void onScrollAnimationUpdate(MediaItem2 mediaItem, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator == null ? null : valueAnimator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            int i = (int) animatedValue;
            View view1 = mediaItem.getView();
            if ((view1 == null ? null : view1.findViewById(R.id.story_viewpager2)) != null) {
                View view2 = mediaItem.getView();
                ((ViewPager2) (view2 != null ? view2.findViewById(R.id.story_viewpager2) : null)).scrollTo(0, i);
            }
        }
    }

    /**
     * These static forwarders let the page callback and the coroutine lambdas reach onPageChanged
     * and preloadFrom.
     */
    public static final void dispatchPageChange(MediaItem2 mediaItem, int i) {
        mediaItem.onPageChanged(i);
    }

    public static final void startPreload(MediaItem2 mediaItem, int i) {
        mediaItem.preloadFrom(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after super, releasing the adapter before stopping layers and cancelling
        // the resume scope.
        BaseRouter BaseRouter = this.LAST_CLEAN_TIME_KEY;
        if (BaseRouter != null) {
            BaseRouter.release();
        }

        if (this.CACHE_DIR_NAME != null) {
            Cursor cursor = this.CACHE_DIR_NAME;
            if (cursor != null) {
                cursor.close();
            }
        }

        Layer.stopAll();
        // Only the stored scope is cancelled; the scopes that onPageChanged creates are not held
        // here.
        CoroutineScopeKt.cancel(this.LAST_UPDATE_KEY, null);
        EVENT_BUS.unregister(this);
    }

    /**
     * Finds the holder of the pager's current item and marks it active exactly when the fragment
     * is resumed. Because onPause calls it after super.onPause, it deactivates the holder there;
     * because onResume calls it after super.onResume, it activates the holder there.
     */
    public final void updateCurrentHolderState() {
        BaseRouter adapter = this.LAST_CLEAN_TIME_KEY;
        if (adapter != null) {
            View view = this.getView();
            ViewPager2 pager = (ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2));
            DownloadResult holder = adapter.getHolder(pager != null ? Integer.valueOf(pager.getCurrentItem()) : null);
            if (holder != null) {
                holder.setActive(isPageResumed());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.updateCurrentHolderState();
        // Playback is paused globally, not just for the current holder.
        PlaybackController.INSTANCE.pause();
        this.PAGE_URL_PATH = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateCurrentHolderState();
        // On the first resume the flag is still false, so only a resume that follows a pause
        // restarts preloading.
        if (this.PAGE_URL_PATH) {
            this.PAGE_URL_PATH = false;
            CoroutineScope scope = this.LAST_UPDATE_KEY;
            // Restarts preloading from the current position after the page comes back
            final class ResumePreload extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    // The label check allows this lambda body to run only once, and throwOnFailure
                    // rethrows if the coroutine was resumed with a failure.
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    MediaItem2 mediaItem = MediaItem2.this;
                    // Preloads from the stored position, not the pager's current item; the two
                    // differ only when onPageChanged rejected a position.
                    MediaItem2.startPreload(mediaItem, mediaItem.getCurrentPosition());
                    return Unit.INSTANCE;
                }

                public ResumePreload(Continuation<? super ResumePreload> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ResumePreload((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                    return ((ResumePreload) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // Runs on the IO dispatcher inside the fragment's own scope, so onDestroy can cancel
            // it.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResumePreload(null));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops every layer when the fragment is no longer visible; playback resumes only through
        // a later page change or playCurrent.
        Layer.stopAll();
    }

    public final int getCurrentPosition() {
        return this.PREF_RECORDS_KEY;
    }

    public abstract void loadData();

    public abstract MediaItem2 initFragment();

    /**
     * Does nothing when there is no adapter, or when the adapter has no item at the position. For
     * example, position 3 with ten items stores 3, preloads from 3, binds holder 3 and reports
     * onItemIndexChanged(3, 10).
     */
    public final void onPageChanged(int position) {
        BaseRouter adapter = this.LAST_CLEAN_TIME_KEY;
        DownloadResult holder = null;
        Object item;
        if (adapter == null) {
            item = null;
        } else {
            item = adapter.getItem(position);
        }

        if (item == null) {
            return;
        }
        this.PREF_RECORDS_KEY = position;
        BaseRouter countAdapter = this.LAST_CLEAN_TIME_KEY;
        Integer count;
        if (countAdapter == null) {
            count = null;
        } else {
            count = countAdapter.getItemCount();
        }

        // A null count can only come from a missing adapter, which was already ruled out above, so
        // in practice the method continues.
        if (count == null) {
            return;
        }
        int size = count;
        // Layers are stopped before the preload starts, so media from the previous page does not
        // keep running.
        Layer.stopAll();
        // A fresh scope is created on every page change and is not stored, so onDestroy does not
        // cancel these preloads.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Preloads the items that follow the newly selected page
        final class PagePreload extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                // Captures the position argument, so each launch preloads from the page that
                // triggered it.
                MediaItem2.startPreload(MediaItem2.this, position);
                return Unit.INSTANCE;
            }

            public PagePreload(Continuation<? super PagePreload> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PagePreload((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((PagePreload) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PagePreload(null));
        // Only story items are bound; for any other item, or when no holder exists yet, the method
        // skips binding and the callbacks.
        if (item instanceof StoryItem) {
            BaseRouter holderAdapter = this.LAST_CLEAN_TIME_KEY;
            if (holderAdapter != null) {
                holder = holderAdapter.getHolder(position);
            }

            if (holder == null) {
                return;
            }
            holder.setActive(isPageResumed());
            StoryItem storyItem = (StoryItem) item;
            // The holder is activated before it is bound, so it knows its resume state when it
            // receives the video and cover URLs.
            holder.bind(storyItem.getUrl(), storyItem.getCoverUrl());
            this.onItemShown(position);
            this.onItemIndexChanged(position, size);
        }

        // Reached only when no early return was taken above.
        if (this.TEMPLATE_KEY) {
            this.TEMPLATE_KEY = false;
        }

    }

    @Override
    public int getLayoutId() {
        // The layout comes from a different R class than the view IDs used in this class.
        return com.nornevio.llmbzly.R.layout.uh;
    }

    @Override
    public void initData() {
        // Registration comes before loadData, so events posted while loading already reach this
        // fragment.
        EVENT_BUS.register(this);
        this.loadData();
    }

    @Override
    public void initView() {
        // The pager setup runs before the callback is registered, and registerPageCallback
        // requires the view to contain the pager.
        super.initView();
        this.initPager();
        this.registerPageCallback();
        this.initOthers();
    }

    // Scrolls the pager down by 100dp and back to hint that it can be swiped
    public final void playScrollHintAnimation() {
        // Scrolls from 0 to the pixel value of 100dp and back to 0 in one 1.5-second run, with no
        // repeat.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, ScreenUtils.dp2px(getContext(), 100.0F), 0});
        animator.setRepeatCount(0);
        animator.setDuration(1500L);
        animator.addUpdateListener(updatedAnimator -> onScrollAnimationUpdate(this, updatedAnimator));
        animator.start();
    }

    public final void registerPageCallback() {
        View view = this.getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2)))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Runs later through post, so it first checks that the fragment is still added before
            // calling onPageChanged.
            public static final void postPageChange(MediaItem2 mediaItem, int position) {
                if (mediaItem.isAdded()) {
                    MediaItem2.dispatchPageChange(mediaItem, position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selection is stored at once, while the heavier page-change work is deferred
                // to the next pass of the message loop.
                MediaItem2.this.setSelectedPosition(position);
                View pagerRoot = MediaItem2.this.getView();
                Object item = null;
                ViewGroup pager = (ViewPager2) (pagerRoot == null ? null : pagerRoot.findViewById(R.id.story_viewpager2));
                MediaItem2 mediaItem = MediaItem2.this;
                pager.post(() -> postPageChange(mediaItem, position));

                BaseRouter adapter = MediaItem2.this.getPagerAdapter();
                ArrayList<Object> items;
                if (adapter == null) {
                    items = null;
                } else {
                    items = adapter.getItems();
                }

                if (items != null) {
                    items.isEmpty();
                }

                BaseRouter itemAdapter = MediaItem2.this.getPagerAdapter();
                if (itemAdapter != null) {
                    ArrayList<Object> adapterItems = itemAdapter.getItems();
                    if (adapterItems != null) {
                        // Reads the adapter's list at the selected position; only story items are
                        // added to the history singleton.
                        item = adapterItems.get(position);
                    }
                }

                if (item instanceof StoryItem) {
                    StoryHistory.Companion.getInstance().addHistory((StoryItem) item);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // ViewPager2 reports 0 for idle, 1 for dragging and 2 for settling. A swipe with a
                // fling records 1, 2, 0, which is three states, so nothing is posted. A drag
                // released without settling records 1, 0, which is two states, so it posts the
                // selected position. The list is cleared on every idle.
                MediaItem2.this.getScrollStates().add(Integer.valueOf(state));
                if (state == 0) {
                    if (MediaItem2.this.getScrollStates().size() == 2) {
                        // Posts the position stored by onPageSelected on the LiveBus channel named
                        // by the decoded key.
                        LiveBus.get(StringDecoder.decode("")).post(MediaItem2.this.getSelectedPosition());
                    }

                    MediaItem2.this.getScrollStates().clear();
                }

            }
        });
    }

    // Queues preload tasks for up to two story items starting at the given position
    public final void preloadFrom(int position) {
        // Returns without calling Layer.preload when there is no adapter or item list. Otherwise
        // it sends the rebuilt buffer to Layer.preload on every call, even when the buffer is
        // empty.
        BaseRouter adapter = this.LAST_CLEAN_TIME_KEY;
        ArrayList<Object> items;
        if (adapter == null) {
            items = null;
        } else {
            items = adapter.getItems();
        }

        if (items == null) {
            return;
        }
        int size = items.size();
        this.KEY_PREFIX.clear();
        // Example with five items and position 1: index 1 adds a request and index 2 adds a second
        // one, then the size check stops the loop. With position 5, getOrNull returns null at
        // index 5 and the loop ends with no requests.
        if (position <= size) {
            int index = position;

            while (true) {
                int next = index + 1;
                if (this.KEY_PREFIX.size() >= 2) {
                    break;
                }
                Object item = CollectionsKt.getOrNull(items, index);
                // Non-story items are skipped without counting toward the limit of two, so the
                // loop scans until two story items are found or the end index is reached.
                if (item != null && item instanceof StoryItem) {
                    try {
                        ArrayList<PreloadRequest> tasks = this.KEY_PREFIX;
                        // The int argument is -1 for the item at the starting position and 3 for
                        // the item after it; any exception while building the request is
                        // swallowed, and that item is skipped.
                        PreloadRequest task = new PreloadRequest(((StoryItem) item).getUrl(), index == position ? -1 : 3, false, 4, null);
                        tasks.add(task);
                    } catch (Exception e) {
                    }
                }

                if (index == size) {
                    break;
                }
                index = next;
            }
        }

        try {
            // Exceptions from the preload call are ignored, so a failed preload never interrupts a
            // page change or resume.
            Layer.preload(this.KEY_PREFIX);
        } catch (Exception e) {
        }

    }

    public void onItemIndexChanged(int position, int itemCount) {
    }

    public final void initOthers() {
    }

    public final BaseRouter getPagerAdapter() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    /**
     * The first call builds the adapter; later calls reuse it and only replace its items. For
     * example, setData(4, list) jumps straight to page 4 without a smooth scroll.
     */
    public final void setData(int position, ArrayList<StoryItem> list) {
        this.PREF_RECORDS_KEY = position;
        if (this.LAST_CLEAN_TIME_KEY == null) {
            // The return value is ignored; this call only hands subclasses a hook before the
            // adapter exists.
            this.initFragment();
            // Closes the hosting activity when the adapter asks for it
            final class FinishActivityAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // The activity may be absent once the fragment is detached, in which case
                    // nothing happens.
                    Activity activity = MediaItem2.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                public FinishActivityAction() {
                    super(0);
                }
            }
            FinishActivityAction finishAction = new FinishActivityAction();
            this.LAST_CLEAN_TIME_KEY = new BaseRouter(this, finishAction);
        }

        View view = this.getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2))).setAdapter(this.LAST_CLEAN_TIME_KEY);

        // 1 is ViewPager2's vertical orientation constant.
        view = this.getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2))).setOrientation(1);

        // The caller's list is copied into the owned list, so later changes to the caller's list
        // do not reach the adapter.
        this.CHECK_KEY_FORMAT.clear();
        this.CHECK_KEY_FORMAT.addAll(list);
        BaseRouter adapter = this.LAST_CLEAN_TIME_KEY;
        if (adapter != null) {
            adapter.setItems(this.CHECK_KEY_FORMAT);
        }

        view = this.getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2)))
                .setCurrentItem(this.PREF_RECORDS_KEY, false);

    }

    @Override
    public void initListener() {
    }

    public final boolean isPageResumed() {
        return this.isResumed();
    }

    /**
     * Starts playback on the player of the pager's current holder; it does nothing when there is
     * no adapter, holder or player.
     */
    public final void playCurrent() {
        BaseRouter adapter = this.LAST_CLEAN_TIME_KEY;
        DownloadResult holder = null;
        if (adapter != null) {
            View view = this.getView();
            ViewPager2 pager = (ViewPager2) (view == null ? null : view.findViewById(R.id.story_viewpager2));
            holder = adapter.getHolder(pager != null ? Integer.valueOf(pager.getCurrentItem()) : null);
        }

        if (holder != null) {
            StoryPlayer player = holder.getPlayer();
            if (player != null) {
                player.play();
            }
        }

    }

    /**
     * Returns the live list, so callers change the same state history that
     * onPageScrollStateChanged uses.
     */
    public final List<Integer> getScrollStates() {
        return this.handler;
    }

    public final void setSelectedPosition(int position) {
        this.KEY_BUILDER = position;
    }

    public final int getSelectedPosition() {
        return this.KEY_BUILDER;
    }

    public void onItemShown(int position) {
    }

    public final void initPager() {
    }

}
