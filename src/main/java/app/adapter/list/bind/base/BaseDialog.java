package app.adapter.list.bind.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

// Base of the app's fragment dialogs: the subclass names its layout, whether it can be
// cancelled and how much the screen behind it is dimmed.
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    // Told by the dialog: onReload when it comes back to the front (after the screen that it opened,
    // such as an ad), onDismiss when the back key closes it.
    // The dialogs of the ad-showing version (loadAd) are told instead when their ad is shown and
    // when it is gone.
    public interface Callback2 {
        default void onReload() {
        }

        default void onDismiss() {
        }

        default void onAdShown() {
        }

        default void onAdDismissed() {
        }

        final class Dispatcher {
            // The default onDismiss: nothing more to do.
            public static void dispatch(Callback2 callback) {
            }
        }

        final class DefaultImpls {
            // The default onAdShown: nothing more to do.
            public static void onShown(Callback2 callback) {
            }
        }
    }

    // Loads the dialog's ad (its space is the dialog's tag) through the reward-video cache.
    public final void loadAd(Callback2 callback) {
        app.adapter.list.bind.cache.AdCacheManager ads = new app.adapter.list.bind.cache.AdCacheManager();
        ads.setListener(new app.adapter.list.bind.cache.AdCacheManager.AdCacheListener() {
            @Override
            public void onAdShow(sdk.nativead.ui.holder.AdEntry adEntry) {
                callback.onAdShown();
            }

            @Override
            public void onAdError(sdk.core.ui.loader.result.AdError error) {
                callback.onAdDismissed();
            }

            @Override
            public void onAdLoadFailed(sdk.core.ui.loader.result.AdError error) {
                callback.onAdDismissed();
            }

            @Override
            public void onAdClosed() {
                callback.onAdDismissed();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFinished() {
            }
        });
        ads.load(null, String.valueOf(getTag()));
    }

    public Callback2 dialogCallback;
    public boolean paused;

    public final void setDialogCallback(Callback2 callback) {
        dialogCallback = callback;
    }

    // While the dialog loads, the back key does not close it.
    public boolean isNotLoading() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            if (isNotLoading() && isCancelable()) {
                dismissAllowingStateLoss();
                if (dialogCallback != null) {
                    dialogCallback.onDismiss();
                }
            }
            return true;
        });
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused && dialogCallback != null) {
            dialogCallback.onReload();
        }
        paused = false;
    }

    public float getDimAmount() {
        return 0.6f;
    }

    public boolean isDimEnabled() {
        return true;
    }

    public boolean isTouchOutsideCancelable() {
        return isCancelable();
    }

    public final View inflate(int layoutId) {
        return LayoutInflater.from(requireContext()).inflate(layoutId, null, false);
    }

    public final View inflateLayout(int layoutId) {
        return inflate(layoutId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isTouchOutsideCancelable());
        Window window = dialog.getWindow();
        if (window != null) {
            if (isDimEnabled()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(getDimAmount());
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
