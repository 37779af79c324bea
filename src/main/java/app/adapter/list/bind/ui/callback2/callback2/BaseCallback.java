package app.adapter.list.bind.ui.callback2.callback2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.nornevio.llmbzly.R;
import app.adapter.list.bind.WatermarkLayer;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ui.callback.Callback2;
import app.base.list.widget.recycler.holder.lifecycle.ReleasableHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View holder for a concise user post item: banner image, like count and review status.
 */
public final class BaseCallback
        extends RecyclerView.ViewHolder
        implements ReleasableHolder {

    public final Context context;

    public final ImageView momentBanner;

    public final ImageView likeIcon;

    public final ImageView checkStatus;

    public final ImageView deleteIcon;

    public final TextView likeTimes;

    /**
     * Adjusts the banner's scale type once loading finishes.
     */
    public final RequestListener<Drawable> listener;

    /**
     * 删除
     */
    public Function1<? super View, Unit> deleteListener;

    /**
     * Called when the review status icon is clicked.
     */
    public Function1<? super View, Unit> checkListener;

    /**
     * Creates the holder and looks up its views.
     *
     * @param view the view
     */
    public BaseCallback(View view) {
        super(view);

        this.context = view.getContext();
        this.momentBanner = (ImageView) view.findViewById(R.id.moment_banner);
        this.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
        this.checkStatus = (ImageView) view.findViewById(R.id.iv_check_status);
        this.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        this.likeTimes = (TextView) view.findViewById(R.id.like_times_view);
        ImageView imageView = this.deleteIcon;
        if (imageView != null) {
            imageView.setOnClickListener(view2 -> invokeDeleteListener(this, view2));
        }
        this.listener = (RequestListener<Drawable>) new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object obj, Target<Drawable> target, boolean z) {
                ImageView moment_banner = BaseCallback.getMomentBanner(BaseCallback.this);
                if (moment_banner != null) {
                    moment_banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                ImageView moment_banner = BaseCallback.getMomentBanner(BaseCallback.this);
                if (moment_banner != null) {
                    moment_banner.setImageDrawable(null);
                }
                ImageView moment_banner2 = BaseCallback.getMomentBanner(BaseCallback.this);
                if (moment_banner2 != null) {
                    moment_banner2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                return false;
            }
        };
    }

    /**
     * Forwards a click on the delete icon to the delete listener.
     *
     * @param baseRecyclerHolder the holder
     * @param view2              the clicked view
     */
    public static final void invokeDeleteListener(BaseCallback baseRecyclerHolder, View view2) {
        Function1<? super View, Unit> deleteListener = baseRecyclerHolder.deleteListener;
        if (deleteListener != null) {
            deleteListener.invoke(view2);
        }
    }

    /**
     * Forwards a click on the review status icon to the check listener.
     *
     * @param baseRecyclerHolder the holder
     * @param view2              the clicked view
     */
    public static final void invokeCheckListener(BaseCallback baseRecyclerHolder, View view2) {
        Function1<View, Unit> checkListener = baseRecyclerHolder.getCheckListener();
        if (checkListener != null) {
            checkListener.invoke(view2);
        }
    }

    /**
     * Gets the banner image view of the given holder.
     *
     * @param baseRecyclerHolder the holder
     * @return the moment banner
     */
    public static final ImageView getMomentBanner(BaseCallback baseRecyclerHolder) {
        return baseRecyclerHolder.momentBanner;
    }

    /**
     * Binds the banner image, like count and review status.
     *
     * @param str   the image path
     * @param j     the like count; negative hides the like views
     * @param z     whether the post is liked
     * @param i     the review status
     * @param ratio the banner's dimension ratio
     */
    public final void bind(String str, long j, boolean z, int i, String ratio) {
        int i2;
        ImageView imageView = this.momentBanner;
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ImageView imageView2 = this.momentBanner;
        ViewGroup.LayoutParams layoutParams2 = imageView2 == null ? null : imageView2.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) (layoutParams2 instanceof ConstraintLayout.LayoutParams ? layoutParams2 : null);
        if (layoutParams3 != null) {
            layoutParams3.dimensionRatio = ratio;
        }

        final int i3 = R.drawable.a_logo_app_placeholder_icon_cut_detail;
        Glide.with(this.context)
                .load(WatermarkLayer.premiumIcon(str))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(i3)
                .error(i3)
                .listener(this.listener)
                .into(this.momentBanner);

        if (j >= 0) {
            this.likeTimes.setText(Callback2.INSTANCE.format(j));
            this.likeTimes.setVisibility(View.VISIBLE);
            this.likeIcon.setImageDrawable(z ? ContextCompat.getDrawable(this.context, R.drawable.square_moment_like) : ContextCompat.getDrawable(this.context, R.drawable.square_moment_white_dislike));
            this.likeIcon.setVisibility(View.VISIBLE);
        } else {
            this.likeTimes.setVisibility(View.INVISIBLE);
            this.likeIcon.setVisibility(View.INVISIBLE);
        }
        int i4 = 0;
        switch (i) {
            case 0:
                i2 = R.drawable.square_icon_post_checking;
                break;
            case 1:
                i2 = 0;
                break;
            case 2:
                i2 = R.drawable.square_icon_post_check_fail;
                break;
            default:
                i2 = 0;
                break;
        }
        this.checkStatus.setOnClickListener(view2 -> invokeCheckListener(this, view2));
        this.checkStatus.setImageResource(i2);
        ImageView imageView4 = this.checkStatus;
        if (i2 == 0) {
            i4 = 8;
        }
        imageView4.setVisibility(i4);
    }

    /**
     * Gets the check listener.
     *
     * @return the check listener
     */
    public final Function1<View, Unit> getCheckListener() {
        return (Function1<View, Unit>) this.checkListener;
    }

    /**
     * Sets the delete listener and shows the delete icon when it is non-null.
     *
     * @param extractListener the delete listener
     */
    public final void setDeleteListener(Function1<? super View, Unit> extractListener) {
        this.deleteListener = extractListener;
        if (extractListener != null) {
            ImageView imageView = this.deleteIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override // app.base.list.widget.recycler.holder.lifecycle.ReleasableHolder
    public void release() {
    }

    /**
     * Creates holders from the item layout.
     */
    public static final class Builder {

        /**
         * Inflates the item layout and wraps it in a holder.
         *
         * @param context the context
         * @return the view holder
         */
        public final BaseCallback create(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.ugc_concise_item_view, (ViewGroup) null);
            return new BaseCallback(inflate);
        }

        public Builder() {
        }
    }

    static {
        StringDecoder.jpegQuality("");
        KEY_BUILDER = new Builder();
    }

    /**
     * Key builder
     */
    public static final Builder KEY_BUILDER;
}
