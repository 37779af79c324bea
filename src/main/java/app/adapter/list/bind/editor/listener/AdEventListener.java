package app.adapter.list.bind.editor.listener;

// TextListener's defaults, written out: a panel state that a listener does not take is let go.
public final class AdEventListener {
    private AdEventListener() {
    }

    public static void notifyState(TextListener listener, int state) {
    }
}
