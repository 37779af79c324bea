package sdk.nativead.ui.holder;

import android.view.View;

// Stand-in for the ad SDK's view binder of another version (the SDK is not served here): the
// card's views by id, set through its builder.
public class Function2 {
    public final View root;
    public int titleId;
    public int contentId;
    public int iconId;
    public int mediaId;
    public int footerId;
    public int choiceId;

    public Function2(View root) {
        this.root = root;
    }

    public static class NativeViewHolder {
        private final Function2 binder;

        public NativeViewHolder(View root) {
            binder = new Function2(root);
        }

        public void titleView(int id) {
            binder.titleId = id;
        }

        public void contentText(int id) {
            binder.contentId = id;
        }

        public void iconView(int id) {
            binder.iconId = id;
        }

        public void mediaView(int id) {
            binder.mediaId = id;
        }

        public void footerButton(int id) {
            binder.footerId = id;
        }

        public void adChoiceContainer(int id) {
            binder.choiceId = id;
        }

        public void setTitleView(int id) {
            titleView(id);
        }

        public void setContentView(int id) {
            contentText(id);
        }

        public void setIconView(int id) {
            iconView(id);
        }

        public void setBackgroundView(int id) {
            mediaView(id);
        }

        public void setFooterView(int id) {
            footerButton(id);
        }

        public void setChoiceView(int id) {
            adChoiceContainer(id);
        }

        public Function2 build() {
            return binder;
        }

        public Function2 getClickTarget() {
            return binder;
        }
    }
}
