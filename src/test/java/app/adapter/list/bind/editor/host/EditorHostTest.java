package app.adapter.list.bind.editor.host;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nornevio.llmbzly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.adapter.list.bind.editor.host.widget.TogglePanel;
import app.adapter.list.bind.impl.prefetch.DelayedPrefetch;
import app.adapter.list.bind.impl.prefetch.DelayedPrefetchTask;
import app.adapter.list.bind.impl.prefetch.view.ResourceIds;
import app.core.common.ui.edit.editor.HideOnAnimationEndListener;
import app.core.common.ui.edit.editor.MessagePresenter;
import weltera.AnimatedPanel;

@RunWith(RobolectricTestRunner.class)
public class EditorHostTest {

    @Test
    public void theEditorsCallbacksRefreshTheirPanelsAfterADelayAndShowItsMessages() {
        EditorHost host = Robolectric.buildActivity(EditorHost.class).setup().get();
        int[] counts = new int[3];

        DelayedPrefetch prefetch = new DelayedPrefetch(host);
        prefetch.target = (ResourceIds) () -> counts[0]++;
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
}
