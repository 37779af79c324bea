package sdk.nativead.ui.holder;

import android.view.View;

// Stand-in for the ad SDK's view binder (the SDK is not served here): the card's views by id.
public class NativeViewHolder {
    public final View root;
    public int cardContentId;
    public int cardContentBgId;
    public int footerButtonId;
    public int adChoiceId;

    public NativeViewHolder(View root) {
        this.root = root;
    }

    public static class NativeViewHolderBuilder {
        private final NativeViewHolder holder;

        public NativeViewHolderBuilder(View root) {
            holder = new NativeViewHolder(root);
        }

        public void setCardContentId(int id) {
            holder.cardContentId = id;
        }

        public void setCardContentBgId(int id) {
            holder.cardContentBgId = id;
        }

        public void setFooterButtonId(int id) {
            holder.footerButtonId = id;
        }

        public void setAdChoiceId(int id) {
            holder.adChoiceId = id;
        }

        public NativeViewHolder build() {
            return holder;
        }
    }
}
