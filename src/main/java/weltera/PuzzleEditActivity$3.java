/*
 * A Glide target that stores one loaded bitmap in a slot of an array shared by a batch of such
 * targets, and counts finished loads on a shared counter. When the count reaches the batch size,
 * the last target fills the activity's PuzzleView with pieces and selects the first piece. If the
 * layout has more areas than there are image paths, the loaded bitmaps are reused in rotation. It
 * then saves the bitmaps on the activity, may post a layout-row refresh depending on the edit tag,
 * and sends message 119 to the activity's handler.
 */
package weltera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;

import com.collage.core.lib.puzzle.view.PuzzleView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.list.bind.StringDecoder;
import collage.module.puzzle.feature.editor.R;
import collage.module.puzzle.feature.editor.layout.PuzzleLayout;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * 图片加载回调
 */
public final class PuzzleEditActivity$3 extends SimpleTarget<Bitmap> {
    /**
     * Shared by every target in the batch; each target writes only the slot at its own index.
     */
    public final Bitmap[] bitmaps;
    public final int index;
    /**
     * Shared completion counter, raised once per finished load; the equality test makes the
     * finishing branch run only for the load that brings it exactly to size.
     */
    public final Ref.IntRef updater;
    public final int size;
    public final PuzzleEditActivity activity;

    public PuzzleEditActivity$3(Bitmap[] bitmaps, int index, Ref.IntRef updater, int size,
            PuzzleEditActivity activity) {
        this.bitmaps = bitmaps;
        this.index = index;
        this.updater = updater;
        this.size = size;
        this.activity = activity;
    }

    /**
     * Static helper so the posted lambda can call showLayoutRow for the given activity.
     */
    public static final void retryLoad(PuzzleEditActivity activity) {
        PuzzleEditActivity.showLayoutRow(activity);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // 存储加载的图片
        this.bitmaps[index] = resource;

        // 统计加载完成的图片数量
        if (++this.updater.element == this.size) {
            // 所有图片加载完成
            PuzzleView puzzleView = PuzzleEditActivity.getPuzzleView(this.activity);
            // With no puzzle view, pieces are skipped, but the bitmaps are still stored and the
            // handler is still notified below.
            if (puzzleView != null) {
                PuzzleEditActivity puzzleActivity = this.activity;
                // all bitmap had load,now set to puzzle view
                Bitmap[] dstBitmaps = this.bitmaps;
                int loadSize = this.size;
                PuzzleLayout layout = PuzzleEditActivity.getLayoutSelector(puzzleActivity);
                int count;
                // A missing layout gives a count of 0, which never exceeds the path count, so all
                // bitmaps are added as they are.
                if (layout == null) {
                    count = 0;
                } else {
                    count = layout.getAreaCount();
                }

                // 检查是否需要重复使用图片
                // check reusable and add bitmap to puzzle view
                ArrayList imagePaths = PuzzleEditActivity.getImagePaths(puzzleActivity);
                // Example: 4 layout areas, 2 image paths and loadSize 2 give indices 0..3 mod 2,
                // which add bitmaps 0, 1, 0, 1.
                if ((imagePaths == null ? 0 : imagePaths.size()) < count) {
                    Iterator iterator = RangesKt.until(0, count).iterator();

                    while (iterator.hasNext()) {
                        // 循环使用已加载的图片
                        puzzleView.addPiece(dstBitmaps[((IntIterator) iterator).nextInt() % loadSize]);
                    }

                    // 使用默认背景
                    puzzleView.setBackgroundResource(R.color.puzzle_view_bg);
                } else {
                    // 正常设置位图
                    puzzleView.addPieces(ArraysKt.toList(dstBitmaps));
                    // 使用默认背景
                    puzzleView.setBackgroundResource(R.color.puzzle_view_bg);
                }

                // 选择第一个拼图块
                puzzleView.setSelected(0);
            }

            // 存储拼图块图片
            PuzzleEditActivity.setPieceBitmaps(this.activity, this.bitmaps);

            // 编辑标记匹配时，延迟显示布局列表
            if (Intrinsics.areEqual(StringDecoder.jpegQuality("F1g="), PuzzleEditActivity.getEditTag(this.activity))) {
                // A zero delay still queues showLayoutRow on the view's message queue, so it runs
                // after this callback returns, not inside it.
                ViewGroup layoutRecycler = PuzzleEditActivity.getLayoutRecycler(this.activity);
                if (layoutRecycler != null) {
                    layoutRecycler.postDelayed(() -> retryLoad(this.activity), 0L);
                }
            }

            // 发送消息通知加载完成
            Handler handler = PuzzleEditActivity.getHandler(this.activity);
            if (handler != null) {
                // Sent last, after the pieces and the stored bitmaps are in place.
                handler.sendEmptyMessage(119);
            }
        }
    }
}
