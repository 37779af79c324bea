/*
 * Shows the end cover of a reward ad, made of an image loaded from a URL and a close control, and
 * forwards taps on each to an optional listener. Every constructor reaches the one with three
 * arguments, which stores the context and then inflates and wires the layout.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RewardImageView extends FrameLayout {
  public final Context mContext;
  public interface IRewardImageListener {
    void onAdImageClicked();
    void onAdPageClose();
  }
  /**
   * Stays null until setIRewardImageListener is called, and taps that arrive before then are
   * ignored.
   */
  public IRewardImageListener mIRewardImageListener;

  /**
   * Needs mContext to be assigned first, since inflate uses it. The image view wired here is the
   * same view that setVideoEndCover later fills.
   */
  private void initView() {
    inflate(mContext, R.layout.reward_image_view, this);
    FrameLayout frameLayout = findViewById(R.id.interstitial_close);
    frameLayout.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (null != mIRewardImageListener) {
          mIRewardImageListener.onAdPageClose();
        }
      }
    });
    ImageView imageView = findViewById(R.id.video_cover_end);
    imageView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (null != mIRewardImageListener) {
          mIRewardImageListener.onAdImageClicked();
        }
      }
    });
  }

  public void setIRewardImageListener(IRewardImageListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, StringDecoder.jpegQuality(""));
    mIRewardImageListener = listener;
  }

  public void setVideoEndCover(String url) {
    Intrinsics.checkParameterIsNotNull(url, StringDecoder.jpegQuality(""));
    // Glide fetches the image asynchronously, so the cover can appear after this call returns.
    Glide.with(mContext).load(url).into(((ImageView) findViewById(R.id.video_cover_end)));
  }

  public RewardImageView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    Intrinsics.checkParameterIsNotNull(context, StringDecoder.jpegQuality(""));
    // Must be set before initView runs, because initView inflates the layout with this context.
    mContext = context;
    initView();
  }

  public RewardImageView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public RewardImageView(Context context) {
    this(context, null, 0);
  }
}
