/*
 * Shows the media of one album in a three-column grid and passes the grid adapter's events (click,
 * long click, preview, crop, header) on to a picker listener. A grid controller created in
 * onCreate gets the lifecycle, position and key changes. Loading runs in a loop: update asks the
 * controller to load an album id, and the controller answers through onLoadStart, onDataLoaded and
 * onDataChanged, which fill the adapter, toggle the empty layout and cancel the delayed loading
 * animation. Ad hooks attach a loader to the list, show a shot ad once for large albums and place
 * a header ad into the adapter's header view. Placing the header ad also switches on selection
 * mode, which makes update ignore further albums.
 */
package photo.gallery.core.album.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import weltera.SafeLottieAnimationView;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import photo.common.core.base.fragment.support.ControllerFragment;
import app.adapter.list.bind.StringDecoder;
import photo.common.core.util.ads.AdSwitch;
import photo.common.core.util.guide.GuideState;
import com.nornevio.llmbzly.R;
import photo.gallery.core.album.AlbumPickerListener;
import photo.gallery.core.album.adapter.AlbumGridAdapter;
import photo.gallery.core.album.adapter.AlbumGridListener;
import photo.gallery.core.album.anim.AnimationConfig;
import photo.gallery.core.album.config.AlbumGridController;
import photo.gallery.core.album.contract.AlbumGridView;
import photo.gallery.core.album.manager.AlbumConfig;
import photo.gallery.core.album.manager.AlbumManager;
import photo.gallery.core.album.manager.SessionManager;
import photo.gallery.core.album.model.AdCallback;
import photo.gallery.core.album.model.AdLoader;
import photo.gallery.core.album.model.AdProvider;
import photo.gallery.core.album.model.MediaAlbum;
import photo.gallery.core.album.model.HeaderAd;
import photo.gallery.core.album.model.MediaEntry;
import photo.gallery.core.album.model.ShotAd;

/**
 * Acts as both the view contract the controller reports to and the listener the grid adapter calls
 * back; most callbacks only forward to pickerListener or adConfig and do nothing while those are
 * null.
 */
public final class HeaderFragment extends ControllerFragment implements AlbumGridView, AlbumGridListener {
    /**
     * Static switch shared by every instance; each log call in this class is gated on it.
     */
    public static boolean debug;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Holds the newInstance factory, which sets params on a fresh fragment.
     */
    public static final Companion DEFAULT = new Companion(null);
    /**
     * A null album stands for no specific album: the controller then gets id -1 and the preview
     * title falls back to the recent-album string.
     */
    public MediaAlbum params;
    /**
     * Set through setSelectionMode, including by updateEmptyState when a header ad is shown; while
     * true, update ignores new albums and onDataLoaded drops results whenever a header ad is
     * ready.
     */
    public boolean isSelectionMode;
    public AlbumListener albumListener;
    public AlbumPickerListener pickerListener;
    /**
     * Null until onCreate runs, so every use below checks it first.
     */
    public AlbumGridController adConfig;
    /**
     * Starts true and is cleared by the first showShotAd that passes its view check, so a shot ad
     * is attempted at most once per fragment instance.
     */
    public boolean showAd = true;
    /**
     * Built in the constructor, so it exists before any view does; it is released in onDestroy.
     */
    public final AlbumGridAdapter adapter;
    /**
     * Bound to the main looper; it only carries the delayed animation post, and
     * removeCallbacksAndMessages(null) cancels that post.
     */
    public final Handler handler;

    public HeaderFragment() {
        AlbumGridAdapter adapter = new AlbumGridAdapter(this);
        // Adapts the adapter's one-argument Kotlin callback to the controller: it returns null
        // while the controller does not exist yet, otherwise it forwards the position and returns
        // Unit.
        final class PositionCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The boxed argument arrives as Object and is unboxed through Number before it is
                // forwarded.
                return onPosition(((Number) o).intValue());
            }

            public final Unit onPosition(int position) {
                AlbumGridController config = HeaderFragment.accessAdConfig(HeaderFragment.this);
                if (config == null) {
                    return null;
                }
                config.onPositionChanged(position);
                return Unit.INSTANCE;
            }

            public PositionCallback() {
                // Declares an arity of 1 to the Kotlin Lambda base class.
                super(1);
            }
        }
        // Position changes from the adapter reach the controller only through this callback.
        adapter.setOnPositionChanged(new PositionCallback());
        this.adapter = adapter;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessors give the inner callback classes and lambdas access to the fragment's fields
     * and methods.
     */
    public static final AlbumGridAdapter accessAdapter(HeaderFragment fragment) {
        return fragment.adapter;
    }

    public static final void accessUpdateEmptyState(HeaderFragment fragment) {
        fragment.updateEmptyState();
    }

    /**
     * Called only from the one-second delayed post in onLoadStart: it shows the overlay, sets its
     * click listener, loads the given animation resource into the loading view and plays it. Each
     * view lookup is null-checked, so a post that fires with no view changes nothing.
     */
    public static final void showAnimation(HeaderFragment fragment, int animationRes) {
        View view = fragment.getView();
        RelativeLayout layout = (RelativeLayout) (view == null ? null
                : view.findViewById(R.id.rl_anim_container));
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(HeaderFragment::onAnimationClick);
        }
        View root = fragment.getView();
        SafeLottieAnimationView loadingView = (SafeLottieAnimationView) (root != null
                ? root.findViewById(R.id.la_loading_view) : null);
        if (loadingView != null) {
            loadingView.setImageAssetsFolder(StringDecoder.decode(""));
            loadingView.setAnimation(animationRes);
            loadingView.playAnimation();
        }
    }

    public static final AlbumGridController accessAdConfig(HeaderFragment fragment) {
        return fragment.adConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is registered with the base class before it is stored, so callbacks that
        // arrive before this point see a null adConfig and are skipped.
        AlbumGridController config = new AlbumGridController();
        setController(config);
        adConfig = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_album_media, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops any later callback from reaching the host after destruction.
        pickerListener = null;
        adapter.release();
        if (debug) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        // Cancels a pending animation post so it cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        // The session's pending flag is cleared only while the session is active; otherwise it is
        // left as it is.
        if (SessionManager.INSTANCE.isActive() && SessionManager.INSTANCE.isPending()) {
            SessionManager.INSTANCE.setPending(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing the fragment with a transaction does not pause or resume it, so
        // visibility changes are routed into onPause and onResume, which pause or resume the
        // controller.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (debug) {
            Log.v(TAG, StringDecoder.decode(""));
        }
        AlbumGridController config = adConfig;
        if (config != null) {
            config.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app is marked as being in the foreground before the attachment checks, so this
        // happens even when the controller is not resumed.
        AlbumManager.INSTANCE.setInBackground(false);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The controller resumes only while the fragment is attached and its activity is alive;
        // otherwise resume stops after the foreground flag.
        if (isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            if (debug) {
                Log.v(TAG, StringDecoder.decode(""));
            }
            MediaAlbum album = params;
            // -1 stands in for the album id when params is null, the same as in update.
            long albumId = album == null ? -1L : album.getId();
            AlbumGridController config = adConfig;
            if (config != null) {
                config.resume(albumId);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items the adapter reports as full span take all three columns and the rest take one. A
        // full-span item at position 0 therefore fills the first row, and positions 1 to 3 share
        // the second.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (HeaderFragment.accessAdapter(HeaderFragment.this).isFullSpan(position)) {
                    return 3;
                }
                return 1;
            }
        });
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null
                : root.findViewById(R.id.recyclerView));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            // Change animations are turned off so that rebinding cells, which the
            // notifyDataSetChanged calls in this class cause, does not cross-fade them.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // The dragging state changes nothing here; settling pauses image requests and the
            // listener's loading, and idle resumes both.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView scrolledView, int newState) {
                    super.onScrollStateChanged(scrolledView, newState);
                    FragmentActivity activity = HeaderFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (HeaderFragment.this.isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            // image loading is paused only while the list is flinging
                            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                Glide.with(activity).pauseRequests();
                                AlbumListener listener = HeaderFragment.this.getAlbumListener();
                                if (listener != null) {
                                    listener.pauseLoading();
                                }
                            }
                        } else {
                            Glide.with(activity).resumeRequests();
                            AlbumListener listener = HeaderFragment.this.getAlbumListener();
                            if (listener != null) {
                                listener.resumeLoading();
                            }
                        }
                    }
                }
            });
            // The ad loader is attached only when the global switch is on and the config, provider
            // and loader all exist; its callbacks hand each inserted or changed ad entry and its
            // position to the controller.
            if (AdSwitch.isEnabled()) {
                AlbumConfig config = AlbumManager.INSTANCE.getConfig();
                AdProvider adProvider = null;
                if (config != null) {
                    adProvider = config.getAdProvider();
                }
                if (adProvider != null) {
                    AdLoader adLoader = adProvider.getAdLoader();
                    if (adLoader != null) {
                        adLoader.load(recyclerView, StringDecoder.decode(""), new AdCallback() {
                            @Override
                            public void onInserted(int position, MediaEntry entry) {
                                AlbumGridController adConfig = HeaderFragment.accessAdConfig(HeaderFragment.this);
                                if (adConfig != null) {
                                    adConfig.insertAd(position, entry);
                                }
                            }

                            @Override
                            public void onChanged(int position, MediaEntry entry, boolean enabled) {
                                AlbumGridController adConfig = HeaderFragment.accessAdConfig(HeaderFragment.this);
                                if (adConfig != null) {
                                    adConfig.updateAd(position, entry, enabled);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The params are stored and the load is requested only when not in selection mode. A null
     * album loads id -1, and the results come back through onLoadStart and onDataLoaded.
     */
    public final void update(MediaAlbum params) {
        if (debug) {
            Log.d(TAG, StringDecoder.decode("") + params);
        }
        if (isSelectionMode) {
            if (debug) {
                Log.v(TAG, StringDecoder.decode(""));
            }
            return;
        }
        this.params = params;
        long albumId = params == null ? -1L : params.getId();
        AlbumGridController config = adConfig;
        if (config != null) {
            config.loadAlbum(albumId);
        }
    }

    /**
     * Sets the selected ids and the selected item on the adapter; unlike updateSelectedIds, it
     * makes no notify call.
     */
    public final void setSelection(List<Long> selectedIds, MediaEntry selectedItem) {
        AlbumGridAdapter mediaAdapter = adapter;
        mediaAdapter.setSelectedIds(selectedIds);
        mediaAdapter.setSelectedItem(selectedItem);
    }

    /**
     * Tells the picker that the load state changed, cancels any earlier animation post, then
     * schedules showAnimation one second later if an animation resource is configured. If
     * onDataLoaded calls hideAnimation within that second, the post is removed and the animation
     * never appears.
     */
    @Override
    public void onLoadStart() {
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onLoadStateChanged();
        }
        handler.removeCallbacksAndMessages(null);
        AlbumConfig config = AlbumManager.INSTANCE.getConfig();
        AnimationConfig animationConfig = null;
        if (config != null) {
            animationConfig = config.getAnimationConfig();
        }
        int animationRes;
        if (animationConfig == null) {
            animationRes = 0;
        } else {
            animationRes = animationConfig.getAnimationRes();
        }
        // A missing config or animation config gives 0, and any value of 0 or below schedules
        // nothing.
        if (animationRes > 0) {
            int res = animationRes;
            // The resource is copied into an effectively final local so the lambda can capture it.
            handler.postDelayed(() -> showAnimation(this, res), 1000L);
        }
    }

    /**
     * The data list is not used; only the position goes to the controller.
     */
    @Override
    public void onItemSelected(ArrayList<MediaEntry> data, int currentPosition) {
        AlbumGridController config = adConfig;
        if (config != null) {
            config.onSelected(currentPosition);
        }
        // Only step 1 moves on, to step 2; any other guide step is left as it is.
        if (GuideState.INSTANCE.getStep() == 1) {
            GuideState.INSTANCE.setStep(2);
        }
    }

    public final void setPickerListener(AlbumPickerListener listener) {
        pickerListener = listener;
    }

    @Override
    public void onHeaderClick() {
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onHeaderClicked();
        }
    }

    /**
     * Runs only when a view with a context exists and showAd is still true. It makes the shot ad
     * container visible, shows the provider's shot ad in it if there is one, and then clears
     * showAd.
     */
    public final void showShotAd() {
        if (getView() != null) {
            View view = getView();
            if ((view == null ? null : view.getContext()) != null && showAd) {
                View root = getView();
                // 广告位
                ((FrameLayout) (root == null ? null
                        : root.findViewById(R.id.shot_ad_view))).setVisibility(View.VISIBLE);
                AlbumConfig config = AlbumManager.INSTANCE.getConfig();
                AdProvider adProvider;
                if (config == null) {
                    adProvider = null;
                } else {
                    adProvider = config.getAdProvider();
                }
                if (adProvider != null) {
                    ShotAd shotAd = adProvider.getShotAd();
                    if (shotAd != null) {
                        Context context = requireView().getContext();
                        View container = getView();
                        shotAd.show(context,
                                (FrameLayout) (container != null
                                ? container.findViewById(R.id.shot_ad_view) : null));
                    }
                }
                // showAd is cleared even when no provider or shot ad was found, so no later call
                // tries again.
                showAd = false;
            }
        }
    }

    /**
     * Reloads the selected ids from the global config, using an empty list when none are set, and
     * rebinds the whole grid.
     */
    public final void refreshSelection() {
        AlbumConfig config = AlbumManager.INSTANCE.getConfig();
        List<Long> ids;
        if (config == null) {
            ids = null;
        } else {
            ids = config.getSelectedIds();
        }
        List<Long> selectedIds = ids == null ? CollectionsKt.<Long>emptyList() : ids;
        adapter.setSelectedIds(selectedIds);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells the picker the load state changed, cancels a pending animation post so a late
     * showAnimation cannot fire, stops the loading view and hides the overlay. With no view, only
     * the listener call and the cancel take effect.
     */
    public final void hideAnimation() {
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onLoadStateChanged();
        }
        handler.removeCallbacksAndMessages(null);
        View root = getView();
        SafeLottieAnimationView loadingView = (SafeLottieAnimationView) (root == null ? null
                : root.findViewById(R.id.la_loading_view));
        if (loadingView != null) {
            loadingView.cancelAnimation();
        }
        View container = getView();
        View animContainer = (RelativeLayout) (container != null
                ? container.findViewById(R.id.rl_anim_container) : null);
        if (animContainer != null) {
            animContainer.setVisibility(View.GONE);
        }
    }

    public final AlbumListener getAlbumListener() {
        return albumListener;
    }

    /**
     * Logs the entry path when debug is on, then passes the long-clicked entry to the picker.
     */
    @Override
    public void onItemLongClick(MediaEntry entry, int position) {
        if (debug) {
            Log.i(TAG, StringDecoder.decode("") + entry.path);
        }
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onItemLongClicked(entry);
        }
    }

    /**
     * Replaces the selected ids and rebinds every item, so the whole grid picks up the new
     * selection.
     */
    public final void updateSelectedIds(List<Long> selectedIds) {
        AlbumGridAdapter mediaAdapter = adapter;
        mediaAdapter.setSelectedIds(selectedIds);
        mediaAdapter.notifyDataSetChanged();
    }

    public final void setAlbumListener(AlbumListener listener) {
        albumListener = listener;
    }

    public final boolean isSelectionMode() {
        return isSelectionMode;
    }

    @Override
    public void onPreviewClick(ArrayList<MediaEntry> data, int currentPosition) {
        // Nothing opens without a picker listener; the preview is titled with the album name, or
        // with the recent-album string when there is no album or name.
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            MediaAlbum album = params;
            String name;
            if (album == null) {
                name = null;
            } else {
                name = album.getName();
            }
            listener.openPreview(data, currentPosition,
                    name == null ? getString(R.string.album_recent) : name);
        }
    }

    @Override
    public void onClose() {
        if (debug) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onClosed();
        }
    }

    public final void setParams(MediaAlbum album) {
        params = album;
    }

    /**
     * Starts the crop screen from the activity with the path as an extra and request code 5000, so
     * the result goes to the activity's onActivityResult, not to this fragment's.
     */
    @Override
    public void openCrop(String path) {
        ComponentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlbumCropActivity.class);
        intent.putExtra(StringDecoder.decode(""), path);
        activity.startActivityForResult(intent, 5000);
    }

    @Override
    public boolean isPickMode() {
        // With no picker listener attached, the grid is treated as not being in pick mode.
        AlbumPickerListener listener = pickerListener;
        return listener == null ? false : listener.isPicking();
    }

    @Override
    public void onDataChanged(List<Object> data) {
        // Replaces the adapter list directly, without the empty-layout, selection or ad handling
        // that onDataLoaded does.
        adapter.submitList(data);
    }

    @Override
    public void onItemClick(MediaEntry entry, int position) {
        if (debug) {
            Log.d(TAG, StringDecoder.decode("") + entry.path);
        }
        AlbumPickerListener listener = pickerListener;
        if (listener != null) {
            listener.onItemClicked(entry);
        }
    }

    /**
     * 更新相册
     */
    @Override
    public void onDataLoaded(List<? extends Object> data) {
        // Ignores results that arrive while the fragment is detached or the activity is finishing.
        // In selection mode with a ready header ad, it returns before touching the list, so the
        // grid already shown with the ad stays as it is. Empty data shows the empty layout. Other
        // data hides it, refreshes the selected ids from the config and submits the list. After
        // either path it may show the shot ad and always hides the animation.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isAdded() && !activity.isDestroyed() && !activity.isFinishing()) {
            if (debug) {
                Log.d(TAG, StringDecoder.decode("") + data.size() + "]");
            }
            // The early return applies only in selection mode, and only while the provider's
            // header ad reports ready.
            if (isSelectionMode) {
                AlbumConfig config = AlbumManager.INSTANCE.getConfig();
                HeaderAd headerAd;
                AdProvider adProvider;
                if (config != null && (adProvider = config.getAdProvider()) != null) {
                    headerAd = adProvider.getHeaderAd();
                } else {
                    headerAd = null;
                }
                if (headerAd == null ? false : headerAd.isReady()) {
                    return;
                }
            }
            // The empty list is still submitted so the adapter clears any items from the previous
            // album.
            if (data.isEmpty()) {
                View root = getView();
                View emptyLayout = (RelativeLayout) (root != null
                        ? root.findViewById(R.id.no_photo_gallery_layout) : null);
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                adapter.submitList(data);
            } else {
                View root = getView();
                View emptyLayout = (RelativeLayout) (root == null ? null
                        : root.findViewById(R.id.no_photo_gallery_layout));
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                AlbumConfig config = AlbumManager.INSTANCE.getConfig();
                List<Long> ids;
                if (config == null) {
                    ids = null;
                } else {
                    ids = config.getSelectedIds();
                }
                // A missing config or missing ids give an empty selection rather than a null one.
                List<Long> selectedIds = ids == null ? CollectionsKt.<Long>emptyList() : ids;
                adapter.setSelectedIds(selectedIds);
                adapter.submitList(data);
                View container = getView();
                RecyclerView recyclerView = (RecyclerView) (container != null
                        ? container.findViewById(R.id.recyclerView) : null);
                if (recyclerView != null) {
                    // updateEmptyState is posted through the recycler view so it runs on a later
                    // main-thread pass, after this submit, and can then look for the adapter's
                    // header view.
                    recyclerView.post(() -> accessUpdateEmptyState(this));
                }
            }
            // The limit is strict: 101 items show the shot ad and exactly 100 do not.
            if (data.size() > 100) { // 显示广告
                showShotAd();
            } else if (debug) {
                Log.d(TAG, StringDecoder.decode("") + data.size() + StringDecoder.decode(""));
            }
            // Runs on both the empty and the filled path, which also cancels an animation post
            // that has not fired yet.
            hideAnimation(); //隐藏动画
        }
    }

    /**
     * Forwards the key to the controller; it does nothing before onCreate has created it.
     */
    public final void setKey(String key) {
        AlbumGridController config = adConfig;
        if (config != null) {
            config.onKeyChanged(key);
        }
    }

    /**
     * A click on the selected item, after the optional log, goes down the same path as a normal
     * click.
     */
    @Override
    public void onSelectedItemClick(MediaEntry entry, int position) {
        if (debug) {
            Log.e(TAG, StringDecoder.decode("") + entry + StringDecoder.decode("") + position);
        }
        onItemClick(entry, position);
    }

    public final void setSelectionMode(boolean enable) {
        isSelectionMode = enable;
    }

    /**
     * Places the header ad rather than handling an empty list. It reads the provider's placement,
     * using an empty value when none is set, and may stop early depending on it. It then needs a
     * header view from the adapter and a ready header ad.
     */
    public final void updateEmptyState() {
        if (debug) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        AlbumConfig config = AlbumManager.INSTANCE.getConfig();
        AdProvider adProvider;
        if (config == null) {
            adProvider = null;
        } else {
            adProvider = config.getAdProvider();
        }
        CharSequence placement = "";
        if (adProvider != null) {
            CharSequence value = adProvider.getPlacement();
            if (value != null) {
                placement = value;
            }
        }
        if (placement.length() == 0 && !placement.equals(StringDecoder.decode(""))) {
            return;
        }
        if (debug) {
            Log.d(TAG, StringDecoder.decode("") + adapter.getHeaderView());
        }
        // Without a header view there is nothing to place the ad into, so nothing changes.
        View headerView = adapter.getHeaderView();
        if (headerView == null) {
            return;
        }
        AlbumConfig currentConfig = AlbumManager.INSTANCE.getConfig();
        AdProvider currentProvider;
        if (currentConfig == null) {
            currentProvider = null;
        } else {
            currentProvider = currentConfig.getAdProvider();
        }
        if (currentProvider != null) {
            HeaderAd headerAd = currentProvider.getHeaderAd();
            if (headerAd != null) {
                if (headerAd.isReady()) {
                    // Selection mode is switched on before the ad is shown; from then on update
                    // ignores new albums, and onDataLoaded drops results while this ad stays
                    // ready.
                    setSelectionMode(true);
                    headerAd.show(headerView);
                    // The adapter's header view is cleared after the ad takes it, so a later call
                    // stops at the null check above and the ad is placed at most once per header
                    // view.
                    adapter.setHeaderView(null);
                } else if (debug) {
                    // A header ad that is not ready is only logged, and the header view is kept
                    // for a later call.
                    Log.e(TAG, StringDecoder.decode(""));
                }
            }
        }
    }

    // the animation overlay takes clicks so they do not reach the list below
    public static final void onAnimationClick(View view) {}

    /**
     * Holds the factory used to create the fragment with its album already set.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * The album is set before the fragment is attached, so the first onResume can already pass
         * its id to the controller.
         */
        public final HeaderFragment newInstance(MediaAlbum params) {
            HeaderFragment fragment = new HeaderFragment();
            fragment.setParams(params);
            return fragment;
        }

        /**
         * This constructor exists only to match Kotlin's synthetic default-constructor signature;
         * the marker is ignored and it delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
