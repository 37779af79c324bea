package app.ui.base.common.listener;

// What the "Mine" header asks of its page: to sign in, to close, to load again.
public interface MineHeaderListener {
    void onLoginClick();

    void dismiss();

    void onRefresh();
}
