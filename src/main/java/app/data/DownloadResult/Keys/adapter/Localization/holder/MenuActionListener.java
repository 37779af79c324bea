/*
 * A list view holder that shows one RendererBean as a cover image with a title, a status badge and
 * lock or VIP icons. The constructor finds the child views, wires the cover click and works out
 * the image width once. bind then fills the views for each item and stores the item id as the
 * cover's tag. onCoverClick reads that tag back, so a click always reports the item most recently
 * bound to this holder.
 */
package app.data.DownloadResult.Keys.adapter.Localization.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornevio.llmbzly.R;

import app.ads.DownloadResult.DownloadResult.DownloadResult.unlock.UnlockState;
import app.data.DownloadResult.DownloadResult.VideoShowBean;
import app.data.DownloadResult.Keys.ImageLoader;
import app.adapter.list.bind.StringDecoder;
import app.data.DownloadResult.Keys.model.content.common.Localization.RendererBean;
import app.data.DownloadResult.Keys.user.DownloadResult.UserStateBean;
import app.data.DownloadResult.Localization.CacheBase;
import app.data.DownloadResult.Localization.ScreenUtil;
import app.data.DownloadResult.common.util.DisplayUtil;
import app.video.DownloadResult.Localization.ads.DownloadResult.VideoUnlockCache;

import AdsCoreKt.Layer;
import AdsCoreKt.AdConfig.common.Callback;

public final class MenuActionListener extends CacheBase.ViewHolder {
    /**
     * May be null; onCoverClick checks it before invoking it.
     */
    public final Callback<Integer, Layer> positionListener;
    public final TextView titleText;
    public final ImageView coverImage;
    public final ImageView badgeImage;
    public final ImageView lockIcon;
    public final ImageView vipIcon;
    public final View container;
    public final ConstraintLayout root;
    /**
     * Pixel width used by bind to size each image request. With a 1080 px screen and 22dp
     * converting to 66 px, it is 540 - 66 = 474.
     */
    public float imageWidth;

    public MenuActionListener(
        View itemView,
        Callback<? super String, Layer> onMenuClick,
        Callback<? super Integer, Layer> onPositionClick
    ) {
        super(itemView);
        this.positionListener = (Callback<Integer, Layer>) onPositionClick;
        this.container = itemView.findViewById(R.id.alx);
        this.coverImage = itemView.findViewById(R.id.a36);
        this.badgeImage = itemView.findViewById(R.id.a37);
        this.lockIcon = itemView.findViewById(R.id.a16);
        this.vipIcon = itemView.findViewById(R.id.a0e);
        this.titleText = itemView.findViewById(R.id.b47);
        this.root = itemView.findViewById(R.id.eg);
        // Passing the holder itself lets the static handler read the listener and the adapter
        // position at click time rather than at construction.
        coverImage.setOnClickListener(v -> onCoverClick(onMenuClick, this, v));
        // Half the screen width minus 22dp of spacing
        imageWidth = DisplayUtil.getScreenWidth(itemView.getContext()) / 2
                - ScreenUtil.decode(itemView.getContext(), 22.0F);
    }

    // Forwards the clicked cover's tag and the adapter position to the listeners
    public static final void onCoverClick(Callback onMenuClick, MenuActionListener holder, View v) {
        // Depends on bind having already set the tag to the item id.
        if(onMenuClick != null) onMenuClick.invoke(v.getTag().toString());
        Callback<Integer, Layer> positionListener = holder.positionListener;
        // The position is read at click time, so it follows the holder's current place in the
        // list.
        if(positionListener != null) positionListener.invoke(holder.getAdapterPosition());
    }

    public final void bind(RendererBean item) {
        // Float division gives the width-to-height ratio for the constraint. A zero height yields
        // Infinity, and 0 by 0 yields NaN.
        String ratio = StringDecoder.decode("CUY=") + item.getWidth() * 1.0f / item.getHeight()
                + StringDecoder.decode("W1s=");
        // 更新封面的宽高比例
        View imageContainer = this.container;
        ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
        // The container must already have layout params before its ratio can be changed.
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlg7CRMFUDEVTwlWOx4VGFg8AxUGWCwCFB4XIgQFDVwhQyIFVyYZEwtQOxktC0A6GBVEdTQUDh9NBQwTC1Qm"));
        }
        // This cast requires the container to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams imgHold = (ConstraintLayout.LayoutParams) layoutParams;
        imgHold.dimensionRatio = ratio;
        // Status 0 hides the badge, and 1 and 2 choose a drawable. Any other value leaves the
        // badge as the previous bind left it.
        switch (item.getStatus()) {
            case 0:
                this.badgeImage.setVisibility(View.GONE);
                break;
            case 1:
                this.badgeImage.setVisibility(View.VISIBLE);
                this.badgeImage.setImageResource(R.drawable.aj_);
                break;
            case 2:
                this.badgeImage.setVisibility(View.VISIBLE);
                this.badgeImage.setImageResource(R.drawable.akk);
                break;
            default:
                break;
        }
        // Both icons are reset first, so a recycled holder never keeps icons from its last item.
        this.lockIcon.setVisibility(View.GONE);
        this.vipIcon.setVisibility(View.GONE);
        // Only items with a positive count are checked. The first matching branch wins, and only
        // the branch where VideoUnlockCache is not ready for this id makes the VIP icon visible.
        if(item.getCount() > 0) {
            if(UserStateBean.userState.isLocked()){
                this.lockIcon.setVisibility(View.GONE);
                this.lockIcon.setImageResource(R.drawable.an_);
                this.vipIcon.setVisibility(View.GONE);
            } else if(VideoShowBean.isLocked()){
                this.lockIcon.setVisibility(View.GONE);
                this.lockIcon.setImageResource(R.drawable.an_);
                this.vipIcon.setVisibility(View.GONE);
            } else if(!UnlockState.instance.isAvailable() && !UnlockState.instance.isPreloaded()){
                this.lockIcon.setVisibility(View.GONE);
                this.lockIcon.setImageResource(R.drawable.an4);
                this.vipIcon.setVisibility(View.GONE);
            } else if(!VideoUnlockCache.isReady(item.getId())) {
                this.vipIcon.setVisibility(View.VISIBLE);
                this.vipIcon.setImageResource(R.drawable.an9);
            } else {
                this.vipIcon.setVisibility(View.GONE);
            }
        }

        // 加载图片
        int width = (int) imageWidth;
        // Keeps the item's aspect ratio. For a 720x1280 item and a width of 474, this gives 474 *
        // 1280 / 720 = 842.67, truncated to 842.
        int height = (int) (imageWidth * item.getHeight() / item.getWidth());
        this.coverImage.setVisibility(View.VISIBLE);
        ImageLoader.load(
            this.coverImage, width, height,
                item.getImageUrl(),
            0f, R.drawable.j1, R.drawable.j1,
            null, null, 200, null
        );
        // 设置当前ID
        this.coverImage.setTag(item.getId());
        // 设置文本
        this.titleText.setText(item.getTitle());
    }
}
