/*
 * Builds a full-screen splash ad from an SspAdOffer, with a main image, a skip label and an
 * optional action text. On construction it inflates the layout and picks which view should respond
 * to ad clicks. Callers then use getClickResponseView and the skip methods to attach behaviour.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.list.bind.StringDecoder;

public class SplashAdView extends FrameLayout {
  public final static boolean DEBUG = false;
  public static final String TAG = StringDecoder.jpegQuality(
      "");

  public Context mContext;
  public ImageView ivMain;
  public TextView tvSkip;
  public TextView mOpenClickTextView;

  /**
   * adOffer
   */
  public SspAdOffer mSspAdOffer;

  /*
   * click view
   */
  public View clickResponseView;

  public SplashAdView(@NonNull Context context, @NonNull SspAdOffer sspAdOffer) {
    super(context);
    this.mContext = context;
    this.mSspAdOffer = sspAdOffer;
    init();
  }

  private void init() {
    this.setLayoutParams(new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    View view = inflate(mContext, R.layout.layout_splash_view, this);
    ivMain = view.findViewById(R.id.iv_main);
    tvSkip = view.findViewById(R.id.tv_skip);

    mOpenClickTextView = view.findViewById(R.id.click_compliance_text);
    // When there is no offer or its action text is empty, the text view is hidden and the whole
    // splash becomes the click area. Otherwise only the text view responds, and it shows the
    // offer's action text.
    if (null == mSspAdOffer || TextUtils.isEmpty(mSspAdOffer.openActionText)) {
      mOpenClickTextView.setVisibility(View.GONE);
      clickResponseView = this;
    } else {
      clickResponseView = mOpenClickTextView;
      mOpenClickTextView.setText(mSspAdOffer.openActionText);
      mOpenClickTextView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 点击响应区域
   */
  public View getClickResponseView() {
    return clickResponseView;
  }

  /**
   * 跳过
   */
  public void setSkipListener(OnClickListener listener) {
    tvSkip.setOnClickListener(listener);
  }

  public void setSkipText(String content) {
    tvSkip.setText(content);
  }

  public void setSkipVisibility(int visibility) {
    // Any value other than VISIBLE, INVISIBLE or GONE is ignored, and the skip label keeps its
    // current visibility.
    if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
      tvSkip.setVisibility(visibility);
    }
  }

}
