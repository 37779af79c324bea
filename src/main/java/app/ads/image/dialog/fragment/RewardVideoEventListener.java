package app.ads.image.dialog.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.AppContextHolder;

// The reward-video dialog that DialogBuilder makes: the page's picture (blurred), a text that the dialog's callbacks
// fill, a button that shows the ad and a close button. It goes when the ad is closed or fails, or on close, and then
// tells the dialog listener.
public final class RewardVideoEventListener extends AdEventListener {
    public static final ProcessInfo processInfo = new RewardVideoEventListener$6();

    public static boolean isDebug() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getTAG() {
        return RewardVideoEventListener.class.getSimpleName();
    }

    @Override
    public void onPageCreated(Bundle bundle) {
        super.onPageCreated(bundle);
        setLayout(R.layout.reward_video_dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RewardVideoEventListener$1.INSTANCE.invoke(view.getContext(), (TextView) view.findViewById(R.id.reward_dialog_desc));
        TextView button = view.findViewById(R.id.reward_dialog_button);
        if (!ctaText.isEmpty()) {
            button.setText(ctaText);
        }
        button.setOnClickListener(v -> {
            DialogClickListener listener = GuideDialog.INSTANCE.dialogClickListener;
            if (listener != null) {
                listener.onClick();
            }
            prepareUrls();
            showAdInternal();
        });
        view.findViewById(R.id.reward_dialog_close).setOnClickListener(v -> dismiss());
        prepareBitmapAsync();
    }

    @Override
    public void onStart() {
        super.onStart();
        processInfo.onStart(requireContext());
    }

    @Override
    public void onStop() {
        processInfo.onStop(requireContext());
        super.onStop();
    }

    public final void dismiss() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        DialogListener listener = GuideDialog.INSTANCE.dialogListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void applyBitmap(Bitmap bitmap) {
        View view = getView();
        if (view != null) {
            ((ImageView) view.findViewById(R.id.reward_dialog_image)).setImageBitmap(bitmap);
        }
    }

    @Override
    public void handleBitmapShown() {
    }

    @Override
    public boolean shouldHandleBack(boolean fromKey) {
        return false;
    }

    @Override
    public void handleAdImpression() {
    }

    @Override
    public void handleAdClicked() {
    }

    @Override
    public void handleAdFailed() {
        dismiss();
    }

    @Override
    public void handleAdClosed() {
        dismiss();
    }
}
