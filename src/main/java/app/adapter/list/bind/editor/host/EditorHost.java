package app.adapter.list.bind.editor.host;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The editor screen whose written-out pieces ($17, $21, the prefetch and message callbacks) stand in
 * several packages; its own file is in no place of the tree. Nothing in the tree starts it: it is declared in the
 * manifest and its test starts it. It keeps the handler its pieces post their delayed refreshes on, and
 * the views whose context their messages use.
 */
public class EditorHost extends Activity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FrameLayout hostView;
    public FrameLayout popupHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostView = new FrameLayout(this);
        popupHost = new FrameLayout(this);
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
}
