/*
 * Shows media items in a three-column grid, using an ApiException adapter that is created in the
 * constructor with this fragment as its event callback. onCreate binds a Lambda presenter and
 * keeps it as toaster. The toaster is refreshed on resume and told which position was clicked.
 * Check, long-click, add, preview, close and discard queries go to an optional WatermarkLayer set
 * from outside, and each does nothing when none is set. Scrolling pauses Glide loading while the
 * list settles and resumes it when idle, telling an optional VisibilityListener. setItems seeds
 * the adapter's selected ids from a SelectionStore before appending items.
 */
package app.media.ImageLoader.PickerTheme.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;
import app.media.ImageLoader.PickerTheme.app.WatermarkLayer;
import app.media.ImageLoader.PickerTheme.adapter.ApiException;
import app.media.ImageLoader.PickerTheme.adapter.MediaItem2;
import app.media.ImageLoader.PickerTheme.model.MediaItem;
import app.media.ImageLoader.PickerTheme.presenter.Lambda;
import app.media.ImageLoader.PickerTheme.contract.ResourceIds;
import app.media.ImageLoader.PickerTheme.contract.Toaster;
import app.media.ImageLoader.PickerTheme.selection.SelectionStore;
import app.media.ImageLoader.PickerTheme.selection.SelectionStoreProvider;
import app.adapter.list.bind.StringDecoder;
import app.common.ImageLoader.RendererBean.ui.core.PickerPresenterFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * @Description 图片选择器
 */
public final class AlbumMediaFragment extends PickerPresenterFragment implements ResourceIds, MediaItem2 {

    /**
     * Optional; when null, scroll state changes still pause or resume Glide but notify no one.
     */
    public VisibilityListener albumListener;

    /**
     * Assigned in onCreate, so it is null before then; every use checks for null first.
     */
    public Toaster toaster;

    /**
     * Built in the constructor, so setItems, setSelectedIds and restoreSelection can run before
     * the view exists; it is attached to the RecyclerView only in onViewCreated.
     */
    public ApiException adapter;

    /**
     * When null, item, add, preview and close events are dropped and canDiscard reports false.
     */
    public WatermarkLayer watermarkLayer;

    public AlbumMediaFragment() {
        adapter = new ApiException(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here, before the view is created, means toaster is already set when onResume
        // first calls refresh.
        Lambda presenter = new Lambda();
        bindPresenter(presenter);
        Unit unit = Unit.INSTANCE;
        toaster = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_media, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Toaster toaster = this.toaster;
        if (toaster != null) {
            toaster.refresh();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = this.getView();
        // If the layout lacks this id, the lookup yields null and no adapter, layout manager or
        // scroll listener is installed.
        RecyclerView rv = root == null ? null : (RecyclerView) root.findViewById(R.id.recyclerView);
        if (rv != null) {
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
            // Turning off change animations means rebinding a cell after a selection change does
            // not play the default cross-fade.
            SimpleItemAnimator simpleAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
            if (simpleAnimator != null) {
                simpleAnimator.setSupportsChangeAnimations(false);
            }

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    FragmentActivity act = getActivity();
                    FragmentActivity it = act;
                    if (act != null) {
                        // Glide.with throws for a destroyed activity, so requests are only touched
                        // while the fragment is attached and its activity is alive.
                        if (isAdded() && !it.isDestroyed() && !it.isFinishing()) {
                            // States are RecyclerView SCROLL_STATE_IDLE (0), DRAGGING (1) and
                            // SETTLING (2). Dragging changes nothing, so requests paused during a
                            // fling stay paused until the list comes to rest.
                            switch (newState) {
                                case 0:
                                    Glide.with(it).resumeRequests();
                                    VisibilityListener listener = getAlbumListener();
                                    if (listener != null) {
                                        listener.onShow();
                                    }
                                    break;
                                case 1:
                                default:
                                    break;
                                case 2:
                                    Glide.with(it).pauseRequests();
                                    listener = getAlbumListener();
                                    if (listener != null) {
                                        listener.onHide();
                                    }
                            }
                        }

                    }
                }
            });
        }

    }

    public final VisibilityListener getAlbumListener() {
        return this.albumListener;
    }

    public final void setAlbumListener(VisibilityListener listener) {
        this.albumListener = listener;
    }

    @Override
    public void onItemClick(ArrayList<MediaItem> list, int pos) {
        Toaster toaster = this.toaster;
        if (toaster != null) {
            toaster.selectPosition(pos);
        }
    }

    @Override
    public void onItemChecked(MediaItem item, int position) {
        WatermarkLayer layer = watermarkLayer;
        if (layer != null) {
            layer.onItemChecked(item);
        }

    }

    @Override
    public void onItemLongClick(MediaItem item, int position) {

        WatermarkLayer layer = watermarkLayer;
        if (layer != null) {
            layer.onItemSelected(item);
        }

    }

    @Override
    public void onAddClick() {
        WatermarkLayer layer = watermarkLayer;
        if (layer != null) {
            layer.onAddClick();
        }

    }

    @Override
    public void onPreviewClick(ArrayList<MediaItem> list, int position) {
        WatermarkLayer watermarkLayer = this.watermarkLayer;
        if (watermarkLayer != null) {
            watermarkLayer.showPreview(list, position, getString(R.string.sticker));
        }

    }

    @Override
    public void onClose() {
        WatermarkLayer layer = watermarkLayer;
        if (layer != null) {
            layer.close();
        }

    }

    @Override
    public void onCropRequested(String inputPath) {
        // The crop screen is launched from the host activity, so its result reaches that
        // activity's onActivityResult with request code 5000, not this fragment.
        androidx.activity.ComponentActivity activity = getActivity();
        androidx.activity.ComponentActivity it = activity;
        if (activity != null) {
            Intent intent = new Intent(it, AlbumCropActivity.class);
            // The path to crop is passed as an extra under a key obtained from StringDecoder.
            intent.putExtra(StringDecoder.jpegQuality(""), inputPath);
            it.startActivityForResult(intent, 5000);
        }

    }

    @Override
    public boolean canDiscard() {
        WatermarkLayer layer = watermarkLayer;
        // With no layer set, this always reports false.
        return layer == null ? false : layer.hasChanges();
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    /**
     * Replaces the selected ids and then rebinds every visible cell.
     */
    public final void setSelectedIds(List<Long> ids) {
        ApiException itemsAdapter = adapter;
        itemsAdapter.setIds(ids);
        itemsAdapter.notifyDataSetChanged();
    }


    /**
     * Unlike setSelectedIds, this does not call notifyDataSetChanged itself.
     */
    public final void restoreSelection(List<Long> ids, MediaItem selectedMedia) {
        ApiException itemsAdapter = adapter;
        itemsAdapter.setIds(ids);
        itemsAdapter.selectItem(selectedMedia);
    }

    @Override
    public void setItems(List<? extends MediaItem> items) {
        ApiException itemsAdapter = adapter;
        // A new store is created on each call. A null store or null id list falls back to an empty
        // list, so no item starts selected.
        SelectionStore store = SelectionStoreProvider.factory.create();
        List<Long> selectedIds = store == null ? null : store.getSelectedIds();
        itemsAdapter.setIds(selectedIds == null ? CollectionsKt.emptyList() : selectedIds);
        // Ids are set before appending, so the new cells bind against the current selection.
        adapter.appendItems(items);
    }

    /**
     * May be set at any time; events that arrive before it is set are lost.
     */
    public final void setWatermarkLayer(WatermarkLayer layer) {
        this.watermarkLayer = layer;
    }
}
