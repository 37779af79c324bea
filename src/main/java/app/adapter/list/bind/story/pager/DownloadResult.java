package app.adapter.list.bind.story.pager;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.adapter.list.bind.story.player.StoryPlayer;
import kotlin.jvm.functions.Function0;

// One story page: the video over the whole page, its cover until it plays, and a close button
// that asks the pager to close its screen.
public final class DownloadResult extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextureView surface;
    public final StoryPlayer player;
    public boolean active;

    public DownloadResult(Context context, Function0<?> onClose) {
        super(new FrameLayout(context));
        FrameLayout root = (FrameLayout) itemView;
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        surface = new TextureView(context);
        root.addView(surface, new FrameLayout.LayoutParams(-1, -1));
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> onClose.invoke());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        player = new StoryPlayer(context, surface);
    }

    public final void bind(String url, String coverUrl) {
        player.setUrl(url);
        cover.setVisibility(android.view.View.VISIBLE);
        Glide.with(cover).load(coverUrl).into(cover);
        if (active) {
            player.play();
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            player.play();
        } else {
            player.pause();
        }
    }

    public final StoryPlayer getPlayer() {
        return player;
    }
}
