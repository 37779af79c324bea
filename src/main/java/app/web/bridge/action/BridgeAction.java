/*
 * Base for bridge actions, holding a Callback2 listener and a one-way cancelled flag, with empty
 * lifecycle hooks for subclasses to override.
 */
package app.web.bridge.action;

import app.web.bridge.handler.Callback2;

public abstract class BridgeAction {
    public Callback2 listener;
    public boolean cancelled;

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public Callback2 getListener() {
        return this.listener;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess() {
    }
}
