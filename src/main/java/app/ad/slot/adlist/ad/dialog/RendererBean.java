package app.ad.slot.adlist.ad.dialog;

import app.core.slot.ui.base.RendererHolder;

// A purchase page: it closes when the purchase ends, and asks the user to sign in again when the session has ended.
public interface RendererBean extends RendererHolder {
    void dismiss();

    void onSessionExpired();
}
