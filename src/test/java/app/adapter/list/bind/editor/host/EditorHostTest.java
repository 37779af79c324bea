package app.adapter.list.bind.editor.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.adapter.list.bind.data.render.model.bean.RendererBean;
import app.adapter.list.bind.editor.host.view.RefreshablePanel;
import app.adapter.list.bind.editor.host.widget.TogglePanel;
import app.adapter.list.bind.impl.prefetch.DelayedPrefetch;
import app.adapter.list.bind.impl.prefetch.DelayedPrefetchTask;
import app.adapter.list.bind.impl.prefetch.view.RefreshableTarget;
import app.core.common.ui.edit.editor.HideOnAnimationEndListener;
import app.core.common.ui.edit.editor.MessagePresenter;
import app.ui.panel.impl.EmptyPanel;
import weltera.AnimatedPanel;

@RunWith(RobolectricTestRunner.class)
public class EditorHostTest {

    @Test
    public void theEditorsCallbacksRefreshTheirPanelsAfterADelayAndShowItsMessages() {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        int[] counts = new int[3];

        DelayedPrefetch prefetch = new DelayedPrefetch(host);
        prefetch.target = (RefreshableTarget) () -> counts[0]++;
        new DelayedPrefetchTask(prefetch).run();
        EditorHost$21 listener = new EditorHost$21(host);
        listener.panel = new TogglePanel() {
            public void show() { counts[1]++; }
            public void hide() { counts[2]++; }
        };
        new EditorHost$21$1(listener).run();
        listener.state = 1;
        new EditorHost$21$1(listener).run();
        assertEquals(0, counts[0] + counts[1] + counts[2]);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, counts[0]);
        // The state is read when the delayed step runs: both runs hide the panel.
        assertEquals(0, counts[1]);
        assertEquals(2, counts[2]);

        new MessagePresenter(host).showError();
        assertEquals(host.getString(R.string.ahw), ShadowToast.getTextOfLatestToast());

        View panelView = EditorHost.getPopupHost(host);
        new HideOnAnimationEndListener(new AnimatedPanel(panelView)).onAnimationEnd(null);
        assertEquals(View.GONE, panelView.getVisibility());
    }

    static class MaterialPanel extends EmptyPanel implements RefreshablePanel {
        int refreshed;

        MaterialPanel() {
            super(null);
        }

        public void refresh() {
            refreshed++;
        }
    }

    @Test
    public void aDroppedMaterialBecomesALayerUpToFifteenAndADraggedLayerTakesIt() {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        EditorHost$17 listener = new EditorHost$17(host);
        MaterialPanel panel = new MaterialPanel();
        RendererBean first = new RendererBean("a", 1);
        listener.bind(first, panel);
        assertSame(listener.node, host.node);
        host.node.run();
        assertTrue(first.selected);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, panel.refreshed);

        listener.setMode(5);
        for (int i = 0; i < 16; i++) {
            listener.onDrop(new RendererBean("m" + i, i));
        }
        assertEquals(15, EditorHost.getPanel(host).getCount());
        assertEquals(2, EditorHost.getEditor(host).editMode);
        assertEquals(host.getString(R.string.a2s, 15), ShadowToast.getTextOfLatestToast());

        EditorHost.getPanel(host).items.remove(14);
        host.dragged = EditorHost.getPanel(host).items.get(3);
        listener.onDrop(new RendererBean("moved", 9));
        assertEquals(14, EditorHost.getPanel(host).getCount());
        assertEquals("moved", EditorHost.getPanel(host).items.get(3).getId());
        assertEquals(null, host.dragged);
        assertEquals(0, EditorHost.getEditor(host).editMode);
    }
}
