/*
 * Runs one background-change session on the editor panel that EditorHost exposes. onCancel with
 * state 0 captures the current background bitmap, layer element, visibility and mask. onSelect or
 * the onAttach callback then loads a new bitmap through loadBitmap, which swaps it in and records
 * a pending item. onTouchUp commits that change and pushes a history record, while close puts back
 * what onCancel captured. The fields applied, state, bitmap and maskLayer carry data between these
 * calls, so close can only restore what the last onCancel stored.
 */
package app.adapter.list.bind.edit.background;

import android.graphics.Bitmap;

import com.nornevio.llmbzly.R;

import app.ui.panel.ResourceIds;
import app.adapter.list.util.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.layer.LayerElement;
import app.adapter.list.bind.storage.PathResolver;
import app.adapter.list.bind.model.AppliedItem;
import app.adapter.list.bind.edit.listener.WatermarkLayer;
import app.adapter.list.bind.edit.listener.WatermarkLayerDefaults;
import app.adapter.list.bind.edit.background.source.AdConfig;
import app.adapter.list.bind.edit.background.source.CategorySource;
import app.adapter.list.bind.edit.loader.AdCacheManager;
import app.adapter.list.bind.edit.loader.BitmapTransitionView;
import app.adapter.list.bind.edit.util.HistoryRecord;
import app.adapter.list.bind.edit.util.MaskSnapshot;
import app.adapter.list.bind.sticker.mask.BackgroundMask;
import app.adapter.list.bind.sticker.mask.LayerMask;
import app.adapter.list.bind.data.remote.bean.background.RendererBean;
import app.lib.list.list.list.ui.bean.LoadCallback;

public class BackgroundPicker implements WatermarkLayer {

    /**
     * Whether the background layer was visible when onCancel ran; close uses it to choose between
     * restoring the bitmap and clearing the layer.
     */
    public boolean hasLayer;
    /**
     * Set by each successful load and handed to the host by onTouchUp; onCancel resets it to null.
     */
    public AppliedItem pending;
    public ResourceIds element;
    public LayerElement backgroundElement;
    /**
     * Taken from the last onCancel; close and onTouchUp act on an applied bitmap only when it is
     * 0, and onSelect skips a repeat of the current URL only when it is 0.
     */
    public int state;
    public final EditorHost host;
    /**
     * Becomes true only inside a successful loadBitmap callback; onCancel resets it.
     */
    public boolean applied;
    public Bitmap bitmap;
    public BackgroundMask maskLayer;
    public RendererBean renderer;
    /**
     * Renderer of the last loaded bitmap; onTouchUp uses its drag offset to find the layer element
     * to bind.
     */
    public RendererBean operation;
    public LoadCallback handler;

    public BackgroundPicker(EditorHost host) {
        this.host = host;
        applied = false;
        maskLayer = null;
        renderer = null;
        // Passed to hideLayer each time createView runs.
        handler = new RefreshTask(this);
    }

    // Accessors used by the load callback.
    public static ResourceIds getElement(BackgroundPicker picker) {
        return picker.element;
    }

    public static RendererBean getRenderer(BackgroundPicker picker) {
        return picker.renderer;
    }

    @Override
    public void close() {
        EditorHost.updateDrag(host, 0.0F, 0);
        // Only a session with a successful load and state 0 has a change to undo; otherwise just
        // the UI reset below runs.
        if (applied && state == 0) {

            // Restore the background that was shown before editing started.
            if (hasLayer) {
                EditorHost.getPanel(host).setBitmap(bitmap);
                EditorHost.getPanel(host).setBackgroundLayerElement(backgroundElement);
            } else {
                EditorHost.getPanel(host).clearLayer();
            }

            // loadBitmap made the captured mask visible; here it is added back hidden.
            if (maskLayer != null) {
                maskLayer.setVisible(false);
                EditorHost.getPanel(host).addMask(maskLayer);
            }
            EditorHost.getPanel(host).resetDragOffset();
        }
        // Cleared on every path, so the next snapshot comes only from a fresh onCancel.
        bitmap = null;

        EditorHost.getPanel(host).setEditMode(0);
        EditorHost.hideLoading(host);
        EditorHost.restoreState(host, null);
    }

    @Override
    public void createView(RendererBean item, ResourceIds source) {
        // Stored before the null check, so getRenderer can return null.
        renderer = item;
        if (item != null) {
            EditorHost.setPanelState(host, item.getDragOffset());

            // Both source kinds set the same decoded text; any other ResourceIds leaves the layer
            // text as it was.
            if (source instanceof CategorySource) {
                EditorHost.setLayerText(host, StringDecoder.jpegQuality(""));
            }

            if (source instanceof AdConfig) {
                EditorHost.setLayerText(host, StringDecoder.jpegQuality(""));
            }
        }
        element = source;
        EditorHost.hideLayer(host, handler);
    }

    public final void loadBitmap(String uid, RendererBean mask) {
        BitmapTransitionView.animator(EditorHost.getContext(host), mask.getUrl(), bmp -> {
            // A null bitmap leaves every field unchanged, so applied stays false and close has
            // nothing to restore.
            if (bmp != null) {
                if (maskLayer != null) {
                    maskLayer.setVisible(true);
                    EditorHost.getPanel(host).addMask(maskLayer);
                }

                // A new background bitmap drops the edits of the previous one.
                EditorHost.getPanel(host).getBackgroundLayerElement().crop = null;
                EditorHost.getPanel(host).getBackgroundLayerElement().filter = null;
                EditorHost.getPanel(host).getBackgroundLayerElement().adjust = null;
                EditorHost.getPanel(host).getBackgroundLayerElement().effect = null;
                EditorHost.getPanel(host).getBackgroundLayerElement().transform = null;

                // The edit fields are cleared before the new bitmap is set, so the element never
                // pairs it with the old edits.
                EditorHost.getPanel(host).setBitmap(bmp);
                operation = mask;
                EditorHost.getStickerView(host).refresh();
                EditorHost.getPanel(host).resetDragOffset();
                EditorHost.setState(host, mask.getUrl());
                host.applyRenderer(mask);
                pending = new AppliedItem(uid, mask);
                // Set last, so applied is true only after operation and pending have been filled.
                applied = true;
            }
        });
    }

    @Override
    public void onTouchUp() {
        EditorHost.updateDrag(host, 0.0F, 0);
        if (applied && state == 0) {
            if (pending != null) {
                EditorHost.applyPending(host, pending);
            }
            EditorHost.getPanel(host).commit();
            EditorHost.getPanel(host).getBackgroundLayerElement().mode = 0;
            // operation is non-null here, because applied is true only after loadBitmap set it and
            // onCancel clears both together.
            LayerElement layerElement = EditorHost.getPanel(host).findElement(operation.getDragOffset());
            layerElement.bind(operation);
            BackgroundMask currentMask = maskLayer;
            MaskSnapshot snapshot;
            // With a mask, the snapshot pairs it with the watermark layer's mask state and the
            // mask is detached from the sticker view; without one, the history entry records a
            // null mask.
            if (currentMask != null) {
                snapshot = MaskSnapshot.of(currentMask, EditorHost.getWatermarkLayer(host).getMaskState());
                EditorHost.getPanel(host).getStickerView().setBackgroundLayerMask(null);
            } else {
                snapshot = null;
            }
            EditorHost.getHistory(host).current.mask = snapshot;
            HistoryRecord record = HistoryRecord.create(EditorHost.getHistory(host), layerElement);
            EditorHost.getHistory(host).push(record);
            EditorHost.getStickerView(host).refresh();
        }
        EditorHost.getPanel(host).setEditMode(0);
        EditorHost.hideLoading(host);
        EditorHost.restoreState(host, null);
        bitmap = null;
    }

    @Override
    public void onAttach() {
        EditorHost.setBusy(host, true);
        EditorHost.getLoadingDialog(host).show(false);
        // The callback clears the busy flag and the dialog for every result, shows a toast only
        // for type 3, unregisters itself and refreshes the cache. A null mask ends it there;
        // otherwise the bitmap is loaded and progress is passed to the category source if one
        // exists.
        AdCacheManager.runOnUi((type, progress, mask) -> {
            if (type == 3) {
                Toaster.show(EditorHost.getContext(host), R.string.alz);
            }
            EditorHost.setBusy(host, false);
            EditorHost.getLoadingDialog(host).dismiss();
            AdCacheManager.runOnUi(null);
            AdCacheManager.refreshAll();
            if (mask == null) {
                return;
            }
            loadBitmap(StringDecoder.jpegQuality(""), mask);
            CategorySource provider = EditorHost.getWatermarkLayer(host).getMask();
            if (provider == null) {
                return;
            }
            provider.setProgress(progress, mask.getDragOffset());
        });
        // The callback is registered before the refresh is started.
        AdCacheManager.refresh(EditorHost.getContext(host));
    }

    @Override
    public void onProgress(int op, float progress, int mask) {
        // op is not used; only progress and mask reach the host.
        EditorHost.updateDrag(host, progress, mask);
    }

    @Override
    public void onCancel(int state) {
        this.state = state;
        // A non-zero state keeps the previous snapshot, but applied is still reset below.
        if (state == 0) {
            // Remember the current background so that close() can restore it.
            EditorHost.setState(host, null);
            bitmap = EditorHost.getPanel(host).getBackgroundBitmap();
            hasLayer = host.isLayerVisible();
            pending = null;
            operation = null;
            // A copy is kept so close can put this element back after loadBitmap has cleared the
            // live element's edits.
            backgroundElement = EditorHost.getPanel(host).getBackgroundLayerElement().copy();
            LayerMask m = EditorHost.getPanel(host).getStickerView().getBackgroundLayerMask();
            if (m != null) {
                maskLayer = (BackgroundMask) m;
            } else {
                maskLayer = null;
            }
        }
        applied = false;
    }

    @Override
    public void onSelect(RendererBean mask, int op, int layer) {
        // In state 0, selecting the URL that is already current does nothing; getCurrent is
        // checked for null before equals is called.
        if (state == 0 && EditorHost.getCurrent(host) != null && EditorHost.getCurrent(host).equals(mask.getUrl())) {
            return;
        }
        // op 0 loads a background, ops 1 to 3 dispatch on the layer kind, op 4 handles a path; any
        // other op does nothing.
        switch (op) {
            case 0:
                String uid = StringDecoder.jpegQuality("");
                // The uid defaults to one decoded value and is replaced for layers 10 and 14.
                if (layer == 10) {
                    uid = StringDecoder.jpegQuality("");
                } else if (layer == 14) {
                    uid = StringDecoder.jpegQuality("");
                }
                loadBitmap(uid, mask);
                break;
            case 1:
            case 2:
            case 3:
                switch (layer) {
                    // Layer 13 applies the renderer and then falls through to the layer 16
                    // handling.
                    case 13:
                        host.applyRenderer(mask);
                    case 16:
                        if (EditorHost.getSelectedNode(host) != null) {
                            EditorHost.replaceNode(host, EditorHost.getSelectedNode(host), mask.getUrl(), mask.getDragOffset());
                            close();
                        } else {
                            // Without a selected node the count is capped at 15: a count of 15
                            // shows the formatted message and returns, while 14 adds the item at
                            // position 0 for layer 13 or 4 for layer 16.
                            int limit = EditorHost.getWatermark(host).getCount();
                            if (limit >= 15) {
                                String msg = String.format(EditorHost.getContext(host).getResources().getString(R.string.a2s), Integer.valueOf(15));
                                Toaster.showMessage(EditorHost.getContext(host), msg);
                                return;
                            }
                            int pos = layer == 13 ? 0 : 4;
                            EditorHost.getWatermark(host).selectItem(mask, EditorHost.getPanel(host), pos, () -> {
                                EditorHost.resetSelection(host);
                            });
                        }
                        break;
                    case 15:
                        // Same cap of 15 as above, then the URL is passed to showError with code
                        // 1.
                        int limit = EditorHost.getWatermark(host).getCount();
                        if (limit >= 15) {
                            String msg = String.format(EditorHost.getContext(host).getResources().getString(R.string.a2s), Integer.valueOf(15));
                            Toaster.showMessage(EditorHost.getContext(host), msg);
                            return;
                        }
                        host.showError(mask.getUrl(), 1);
                        break;
                }
                break;
            case 4:
                String url = mask.getUrl();
                // A URL under the resolved path, or a selected item with operation 4, replaces the
                // selected node with an empty drag offset and closes; any other URL resets drag
                // and edit mode and goes to showError with code 6.
                if (url.startsWith(PathResolver.resolve(StringDecoder.jpegQuality("")))) {
                    host.clearSelection(url);
                    EditorHost.replaceNode(host, EditorHost.getSelectedNode(host), url, "");
                    close();
                } else if (EditorHost.getSelected(host) != null && EditorHost.getSelected(host).operation == 4) {
                    host.clearSelection(url);
                    EditorHost.replaceNode(host, EditorHost.getSelectedNode(host), url, "");
                    close();
                } else {
                    EditorHost.updateDrag(host, 0.0F, 0);
                    EditorHost.getPanel(host).setEditMode(0);
                    host.showError(url, 6);
                }
                break;
        }

    }

    @Override
    public void onHandle(int operation) {

        // All handling is delegated to WatermarkLayerDefaults.
        WatermarkLayerDefaults.onHandle(this, operation);

    }
}
