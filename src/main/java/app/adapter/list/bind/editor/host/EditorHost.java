package app.adapter.list.bind.editor.host;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.bind.data.render.model.bean.RendererBean;
import app.core.sdk.ad.api.callback.PendingCallbacks;

/**
 * The editor screen whose written-out pieces ($17, $21, the prefetch and message callbacks) stand in
 * several packages; its own file is in no place of the tree. Nothing in the tree starts it: it is declared in the
 * manifest and its test starts it. It keeps the handler its pieces post their delayed refreshes on, the views
 * whose context their messages use, the edit view and its layers, the material being dragged and the node that
 * waits for the current material.
 */
public class EditorHost extends Activity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FrameLayout hostView;
    public FrameLayout popupHost;
    public EditView editView;
    public final Layers layers = new Layers();
    public RendererBean current;
    public RendererBean dragged;
    public PendingCallbacks.Node node;
    public String rendererName;
    public String text;
    public float dragOffset;
    public int dragOffsetPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostView = new FrameLayout(this);
        popupHost = new FrameLayout(this);
        editView = new EditView(this);
        hostView.addView(editView);
        hostView.addView(popupHost);
        setContentView(hostView);
    }

    public static Handler getHandler(EditorHost host) {
        return host.handler;
    }

    public static View getHostView(EditorHost host) {
        return host.hostView;
    }

    public static View getPopupHost(EditorHost host) {
        return host.popupHost;
    }

    public static Context getContext(EditorHost host) {
        return host;
    }

    public static EditView getEditor(EditorHost host) {
        return host.editView;
    }

    public static Layers getPanel(EditorHost host) {
        return host.layers;
    }

    public static RendererBean getDragged(EditorHost host) {
        return host.dragged;
    }

    public static void setCurrentRenderer(EditorHost host, RendererBean renderer) {
        host.current = renderer;
    }

    public void updateRenderer(RendererBean renderer) {
        current = renderer;
    }

    public static void setRendererName(EditorHost host, String name) {
        host.rendererName = name;
    }

    public static void setText(EditorHost host, String text) {
        host.text = text;
    }

    public static void setNode(EditorHost host, PendingCallbacks.Node node) {
        host.node = node;
    }

    // The panel's slide: how far it is open and by how many pixels.
    public static void setDragOffset(EditorHost host, float offset, int offsetPixels) {
        host.dragOffset = offset;
        host.dragOffsetPixels = offsetPixels;
    }

    public static void resetDrag(EditorHost host) {
        host.dragged = null;
    }

    public static void finishDrag(EditorHost host) {
        setDragOffset(host, 0.0F, 0);
        resetDrag(host);
    }

    // The dragged layer takes the dropped material, in its place.
    public static void moveTo(EditorHost host, RendererBean dragged, int offset, String id) {
        int index = host.layers.items.indexOf(dragged);
        if (index >= 0) {
            host.layers.items.set(index, new RendererBean(id, offset));
        }
    }

    // The view that shows the layers being edited, in its edit mode (0 when nothing is being edited).
    public static class EditView extends FrameLayout {
        public int editMode;

        public EditView(Context context) {
            super(context);
        }

        public void setEditMode(int editMode) {
            this.editMode = editMode;
        }
    }

    // The layers of the edit view, in the order they were added.
    public static class Layers {
        public final List<RendererBean> items = new ArrayList<>();

        public int getCount() {
            return items.size();
        }

        public void show(RendererBean bean, EditView editor, int mode, Runnable done) {
            items.add(bean);
            editor.setEditMode(mode);
            done.run();
        }
    }
}
