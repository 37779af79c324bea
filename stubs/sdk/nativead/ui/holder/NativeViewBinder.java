package sdk.nativead.ui.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

// Stand-in for the mediation SDK's native-ad view binder (the mediation SDK is not served here):
// the ids of the ad's title, text, icon, media, button and ad-choices views in a layout.
public class NativeViewBinder {
    private final NativeViewHolder holder;

    NativeViewBinder(NativeViewHolder holder) {
        this.holder = holder;
    }

    public NativeViewHolder getMNativeStaticViewHolder() {
        return holder;
    }

    public static class NativeViewHolder {
        final View view;
        int titleId;
        int descriptionId;
        int iconId;
        int mediaViewId;
        int ctaViewId;
        int choiceViewId;
        Bitmap playBitmap;
        int playIconSize;
        boolean playIconVisible;
        public TextView textView;

        public NativeViewHolder(View view) {
            this.view = view;
        }

        public void setTitle(int id) {
            titleId = id;
        }

        public void setDescription(int id) {
            descriptionId = id;
        }

        public void setIcon(int id) {
            iconId = id;
        }

        public void setMediaView(int id) {
            mediaViewId = id;
        }

        public void setCtaView(int id) {
            ctaViewId = id;
        }

        public void setChoiceView(int id) {
            choiceViewId = id;
        }

        public void setPlayBitmap(Bitmap bitmap) {
            playBitmap = bitmap;
        }

        public void setPlayIconSize(int sizeDp) {
            playIconSize = sizeDp;
        }

        public void setPlayIconVisible(boolean visible) {
            playIconVisible = visible;
        }

        public NativeViewBinder getView() {
            return new NativeViewBinder(this);
        }
    }
}
