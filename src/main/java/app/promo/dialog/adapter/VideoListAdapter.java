/*
 * Shows a scrolling list of promo video items, each with a cover image, a looping video, a title,
 * a description and three action views. Binding only records the item and its position; the views
 * are filled and the video starts when the holder is attached to the window, and playback stops
 * and the cover returns when it is detached. Taps on the action views report an action number from
 * 1 to 3 and the holder's position to the callback given at construction. Once the player is
 * prepared the video starts, the cover is hidden at the first rendered frame, and the first
 * completion switches the player to looping.
 */
package app.promo.dialog.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import weltera.CustomVideoView;

import com.nornevio.llmbzly.R;

import java.util.List;

import lib.support.common.ui.bean.ScreenState;
import app.adapter.list.bind.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.promo.dialog.Video;
import app.AppContextHolder;

public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * Set to false in the static initializer, so every logging branch below is skipped.
     */
    public static final boolean DEBUG;

    public static final String TAG;
    public int currentPosition;
    public final List<Video.Item> items;
    /**
     * Called with the action number (1, 2 or 3) and the holder's adapter position.
     */
    public final Function2<Integer, Integer, Unit> callback;
    public final Context context;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bind; attach throws if it runs before any bind.
         */
        public Video.Item item;
        /**
         * Read when a tap happens, so a recycled holder reports its latest bound position, not the
         * one it had when the listeners were set.
         */
        public int position;
        public final ImageView coverView;
        public final CustomVideoView videoView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView firstActionView;
        public final TextView thirdActionView;
        public final TextView secondActionView;

        // Hides the cover once the first video frame has been rendered.
        public static final boolean onVideoInfo(ViewHolder holder, MediaPlayer player, int what, int extra) {
            if (what == 3) {
                ImageView imageView = holder.coverView;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
            }
            // Returns true for every info code, not only for the first-frame code.
            return true;
        }

        /**
         * Used as the completion listener, which restarts the finished video and turns on looping
         * so later passes repeat inside the player.
         */
        public static final void restartLooping(MediaPlayer player) {
            player.start();
            player.setLooping(true);
        }

        /**
         * Any lookup may return null if the layout lacks that id, which is why every use below
         * checks for null.
         */
        public ViewHolder(View view) {
            super(view);
            this.videoView = (CustomVideoView) view.findViewById(R.id.b6g);
            this.coverView = (ImageView) view.findViewById(R.id.qk);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descriptionView = (TextView) view.findViewById(R.id.lj);
            this.firstActionView = (TextView) view.findViewById(R.id.a_1);
            this.thirdActionView = (TextView) view.findViewById(R.id.ac1);
            this.secondActionView = (TextView) view.findViewById(R.id.pk);
        }

        /**
         * For example, a tap on a holder bound at position 4 invokes the callback with (1, 4).
         */
        public static final void onFirstActionClick(Function2 function2, ViewHolder holder, View view) {
            function2.invoke(1, holder.position);
        }

        public static final void onSecondActionClick(Function2 function2, ViewHolder holder, View view) {
            function2.invoke(2, holder.position);
        }

        public static final void onThirdActionClick(Function2 function2, ViewHolder holder, View view) {
            function2.invoke(3, holder.position);
        }

        /**
         * Does no view work, so the item and position stored here take effect only at the next
         * attach.
         */
        public final void bind(Video.Item item, int position) {
            if (VideoListAdapter.isDebug()) {
                Log.e(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(position)));
            }
            this.item = item;
            this.position = position;
        }

        /**
         * Fills the texts, wires the three action listeners and loads the video, then returns the
         * position for logging. Needs bind to have run first, because each read of item throws
         * when it is null.
         */
        public final int attach(Context context, int currentPosition, Function2<? super Integer, ? super Integer, Unit> function2) {
            TextView textView = this.titleView;
            if (textView != null) {
                Context appContext = AppContextHolder.getContext();
                Video.Item titleItem = this.item;
                if (titleItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                // Resolves the string through the app-wide context rather than the context passed
                // in.
                textView.setText(appContext.getString(titleItem.getTitleRes()));
            }
            TextView textView2 = this.descriptionView;
            if (textView2 != null) {
                Context appContext = AppContextHolder.getContext();
                Video.Item descriptionItem = this.item;
                if (descriptionItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                textView2.setText(appContext.getString(descriptionItem.getDescriptionRes()));
            }
            TextView textView3 = this.firstActionView;
            if (textView3 != null) {
                // Each attach replaces the earlier listener, so a view keeps only one.
                textView3.setOnClickListener(view -> onFirstActionClick(function2, this, view));
            }
            TextView textView4 = this.secondActionView;
            if (textView4 != null) {
                textView4.setOnClickListener(view -> onSecondActionClick(function2, this, view));
            }
            TextView textView5 = this.thirdActionView;
            if (textView5 != null) {
                textView5.setOnClickListener(view -> onThirdActionClick(function2, this, view));
            }
            // Leaving this block by break means the item was never bound.
            itemMissing:
            {
                try {
                    View view = this.videoView;
                    if (view != null) {
                        // Makes the video view visible again, since detach leaves it invisible.
                        view.setVisibility(0);
                    }
                    ImageView imageView = this.coverView;
                    if (imageView != null) {
                        Video.Item coverItem = this.item;
                        if (coverItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            break itemMissing;
                        }
                        imageView.setImageResource(coverItem.getCoverRes());
                    }
                    // Joins a decoded prefix, the package name, a slash and the raw video resource
                    // id; for package p and id 42 the path is the prefix followed by "p/42".
                    StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(context.getPackageName()).append('/');
                    Video.Item videoItem = this.item;
                    if (videoItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        break itemMissing;
                    }
                    String str = builder.append(videoItem.getVideoRes()).toString();
                    VideoView videoView = this.videoView;
                    if (videoView != null) {
                        videoView.setVideoPath(str);
                    }
                    VideoView videoView2 = this.videoView;
                    if (videoView2 != null) {
                        // The listener keeps the adapter's context so it can skip starting
                        // playback for an activity that is ending.
                        videoView2.setOnPreparedListener(mediaPlayer -> onVideoPrepared(context, this, mediaPlayer));
                    }
                    VideoView videoView3 = this.videoView;
                    if (videoView3 != null) {
                        videoView3.setOnCompletionListener(ViewHolder::restartLooping);
                    }
                } catch (Exception unused) {
                }
                return this.position;
            }
            throw null;
        }

        /**
         * Runs once the video has loaded. It returns without starting playback when the context is
         * an Activity that ScreenState reports as ending.
         */
        public static final void onVideoPrepared(Context context, ViewHolder holder, MediaPlayer mediaPlayer) {
            try {
                if ((context instanceof Activity) && ScreenState.isEnding(context)) {
                    return;
                }
                // Mode 2 is MediaPlayer's VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING.
                mediaPlayer.setVideoScalingMode(2);
                // The cover stays on screen until the first frame renders, so the item never shows
                // an empty video surface.
                holder.videoView.setOnInfoListener((player, what, extra) -> onVideoInfo(holder, player, what, extra));
                holder.videoView.start();
            } catch (Exception unused) {
            }
        }

        /**
         * Undoes attach: shows the cover again, hides the video view without removing its space,
         * and stops the player. It returns the position for logging.
         */
        public final int detach() {
            if (VideoListAdapter.isDebug()) {
                Log.e(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(this.position)));
            }
            ImageView imageView = this.coverView;
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            View view = this.videoView;
            if (view != null) {
                view.setVisibility(4);
            }
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.pause();
            }
            VideoView videoView3 = this.videoView;
            if (videoView3 != null) {
                // After stopPlayback the next attach must set the path again, and it does.
                videoView3.stopPlayback();
            }
            return this.position;
        }
    }

    /**
     * Keeps the list it is given, not a copy, so getItemCount follows later changes to that list.
     */
    public VideoListAdapter(Context context, List<Video.Item> list, Function2<? super Integer, ? super Integer, Unit> function2) {
        this.context = context;
        this.items = list;
        this.callback = (Function2<Integer, Integer, Unit>) function2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (DEBUG) {
            Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(position)));
        }
        // Only stores data; playback is left to onViewAttachedToWindow, so only items on the
        // window start their video.
        viewHolder.bind(this.items.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // The returned position is used only for the debug log.
        int attachedPosition = viewHolder.attach(this.context, this.currentPosition, this.callback);
        if (DEBUG) {
            Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(attachedPosition)));
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        // Stops playback as soon as the item leaves the window, so off-screen holders do not keep
        // playing.
        int detachedPosition = viewHolder.detach();
        if (DEBUG) {
            Log.e(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(detachedPosition)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passes false for attachToRoot because the RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a7l, viewGroup, false));
    }

    /**
     * Gives the nested holder's static-style logging checks access to the flag.
     */
    public static final boolean isDebug() {
        return DEBUG;
    }

    static {
        DEBUG = false;
        TAG = StringDecoder.decode("");
    }
}
