/*
 * Shows a cached reward ad as a full-screen video and then an end-cover image. onCreate looks up
 * the ad by a key from the launching intent in SspRewardAdCacheHelper and finishes at once if no
 * ad or offer is found. RewardVideoView plays first. On completion the reward is granted, back is
 * unblocked, and RewardImageView takes over with the end cover. A TrackView laid over the window
 * calls reportImpress. Clicks, reward, display and close are forwarded to the ad's
 * IRewardAdEventListener when one is set.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

import kotlin.text.StringsKt;

/**
 * Implements TrackView.ImpressMonitor so the TrackView that initData attaches can call
 * reportImpress on this activity.
 */
public final class SspRewardActivity extends Activity implements TrackView.ImpressMonitor {

    /**
     * Filled from the cached ad in initData; once initData gets past its try block this is
     * non-null, and the video and touch callbacks use it without checks.
     */
    public SspAdOffer sspAdOffer;
    public SspRewardAd sspRewardAd;
    public TrackView mTrackView;
    public Context mContext;
    /**
     * Stays false until onVideoComplete runs, so onBackPressed ignores the back key while the
     * video plays.
     */
    public boolean canBackStatus;

    private final  void initData( ) {
        // A missing or blank intent extra ends the activity before any layout is set, so no view
        // lookups happen on that path.
        String cacheKey = this.getIntent().getStringExtra(StringDecoder.jpegQuality(""));
        if (cacheKey == null || StringsKt.isBlank(cacheKey)) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }

            this.finish();
        } else {
            SspRewardAdCacheHelper cacheHelper = SspRewardAdCacheHelper.INSTANCE;
            // getAd may give null, and an ad may lack an offer; the try block turns both cases
            // into one exception so a single catch can finish the activity.
            this.sspRewardAd = cacheHelper.getAd(cacheKey);

            // Without a cached offer there is nothing to show.
            try {
                SspRewardAd ad = this.sspRewardAd;
                SspAdOffer offer = ad != null ? ad.getMSspAdOffer() : null;
                if (offer != null) {
                    this.sspAdOffer = offer;
                } else {
                    throw new NullPointerException();
                }
            } catch (Exception exception) {
                this.finish();
                // Returning here keeps setContentView and the view wiring below from running when
                // there is no offer.
                return;
            }

            setContentView(R.layout.activity_reward);
            ((RewardVideoView) this.findViewById(R.id.reward_video_view)).initData(
                    sspAdOffer);
            ((RewardVideoView) this.findViewById(R.id.reward_video_view))
                    .setOnVideoPlayListener((RewardVideoView.IRewardVideoListener) (new RewardVideoView.IRewardVideoListener() {
                public void onAdVideoClicked() {
                    SspRewardAd ad = SspRewardActivity.this.sspRewardAd;
                    if (ad != null) {
                        IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }
                // Called when the video is ready: the video view becomes visible and the cover
                // image and placeholder are hidden.
                public void onAdVideoReady() {
                    SspRewardActivity.this.setVideoImpressed();
                }
                public void onVideoComplete() {
                    // Set before the listener call and the cover lookup, so back works even if
                    // those steps finish the activity.
                    SspRewardActivity.this.canBackStatus = true;
                    SspRewardAd ad = SspRewardActivity.this.sspRewardAd;
                    if (ad != null) {
                        IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                        if (listener != null) {
                            listener.onAdReward();
                        }
                    }

                    // Fall back to the video cover when no end cover is set.
                    String coverUrl;
                     // Example: an empty end cover with a video cover "c.jpg" yields "c.jpg"; a
                     // non-blank end cover is always preferred.
                     if(StringsKt.isBlank(
                                     sspAdOffer.getVideo_endcover$camera_app())) {
                         coverUrl = sspAdOffer.getVideoCoverImageUrl();
                    } else {
                        coverUrl = sspAdOffer.getVideo_endcover$camera_app();
                    }

                    // With no usable cover, debug builds throw so the gap is noticed, while other
                    // builds just close the activity.
                    if (!StringsKt.isBlank(coverUrl)) {
                        ((RewardImageView) SspRewardActivity.this.findViewById(R.id.reward_image_view))
                                .setVideoEndCover(coverUrl);
                        ((RewardImageView) SspRewardActivity.this.findViewById(R.id.reward_image_view))
                                .setIRewardImageListener((RewardImageView.IRewardImageListener) (new RewardImageView.IRewardImageListener() {
                            public void onAdImageClicked() {
                                SspAdOffer offer = SspRewardActivity.this.sspAdOffer;
                                if (offer != null) {
                                    // Before the click is handled, the current time in
                                    // milliseconds and the device IP from Util.getIp are written
                                    // into the offer as macro values.
                                    offer.setMacroVideo(String.valueOf(System.currentTimeMillis()),
                                            Util.getIp(), StringDecoder.jpegQuality(""));
                                }

                                SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
                                Context context = SspRewardActivity.this.mContext;
                                // Click handling uses the application context saved in onCreate;
                                // the offer is then marked clicked and the listener informed.
                                clickHelper.onClick(context, SspRewardActivity.this.sspAdOffer);
                                SspRewardActivity.this.sspAdOffer.setClicked();
                                SspRewardAd ad = SspRewardActivity.this.sspRewardAd;
                                if (ad != null) {
                                    IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                                    if (listener != null) {
                                        listener.onAdClick();
                                    }
                                }
                            }

                            // Closing the cover page reports onAdClose and ends the activity.
                            public void onAdPageClose() {
                                SspRewardAd ad = SspRewardActivity.this.sspRewardAd;
                                if (ad != null) {
                                    IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                                    if (listener != null) {
                                        listener.onAdClose();
                                    }
                                }

                                SspRewardActivity.this.finish();
                            }
                        }));
                        ((RewardImageView) SspRewardActivity.this.findViewById(R.id.reward_image_view))
                                .setOnTouchListener(new View.OnTouchListener() {
                            public final boolean onTouch(View v, MotionEvent event) {
                                // Action 0 is ACTION_DOWN, so only the press point is stored; a
                                // press at x 120.5 stores the string "120.5" in the offer's URL
                                // macro map.
                                if (event.getAction() == 0) {
                                    SspAdOffer offer = SspRewardActivity.this.sspAdOffer;
                                    if (offer != null) {
                                        offer.setUrlMacroMap(StringDecoder.jpegQuality(""), String.valueOf(Float.valueOf(event.getX())));
                                    }

                                    SspAdOffer offerForY = SspRewardActivity.this.sspAdOffer;
                                    if (offerForY != null) {
                                        offerForY.setUrlMacroMap(StringDecoder.jpegQuality(""), String.valueOf(Float.valueOf(event.getY())));
                                    }
                                }
                                // Returning false leaves the touch unconsumed, so the view's own
                                // click handling still runs and can reach onAdImageClicked.
                                return false;
                            }
                        });
                        // The video is hidden and the cover shown only after the cover URL and
                        // both listeners are set.
                        SspRewardActivity.this.setImageImpressed();
                    } else if (SspSdkKt.DEBUG) {
                        throw new NullPointerException(
                                 StringDecoder.jpegQuality(""));
                    } else {
                        SspRewardActivity.this.finish();
                    }
                }
            }));
            // The null check keeps one TrackView per activity instance; it watches the video view
            // and offer and calls back through setImpressMonitor.
            if (this.mTrackView == null) {
                View view = this.findViewById(R.id.reward_video_view);
                mTrackView = new TrackView(this, (RewardVideoView) view, sspAdOffer);
                TrackView trackView = this.mTrackView;
                trackView.setImpressMonitor(this);
                // The tracker is added to the window's decor view, not to the content layout.
                view = (View) this.getWindow().getDecorView();

                ((ViewGroup) view).addView(this.mTrackView);
            }

            ((RewardVideoView) this.findViewById(R.id.reward_video_view)).startVideo();
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE: the video is removed and the cover image shown.
     */
    final void setImageImpressed() {
        ((RewardVideoView) this.findViewById(R.id.reward_video_view)).setVisibility(8);
        ((RewardImageView) this.findViewById(R.id.reward_image_view)).setVisibility(0);
    }

    /**
     * Shows the video and hides the cover image and the placeholder image.
     */
    final void setVideoImpressed() {
        ((RewardVideoView) this.findViewById(R.id.reward_video_view)).setVisibility(0);
        ((RewardImageView) this.findViewById(R.id.reward_image_view)).setVisibility(8);
        ((ImageView) this.findViewById(R.id.reward_place_holder)).setVisibility(8);
    }

    /**
     * Reads the playback progress straight from the video view.
     */
    public int getVideoDisplayProgressMills() {
        return ((RewardVideoView) this.findViewById(R.id.reward_video_view)).getVideoDisplayProgressMills();
    }

    public void onBackPressed() {
        if (this.canBackStatus) {
            // The default back handling runs first and onAdClose is reported afterwards; while
            // canBackStatus is false, neither happens.
            super.onBackPressed();
            SspRewardAd ad = this.sspRewardAd;
            if (ad != null) {
                IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        // The application context is kept and later passed to SspAdClickHelper when the cover is
        // clicked.
        this.mContext = applicationContext;
        initData();
    }

    public void reportImpress() {
        SspAdOffer offer = this.sspAdOffer;
        RewardVideoView videoView = (RewardVideoView) this.findViewById(R.id.reward_video_view);
        // Display is forwarded and logged only when setImpressioned returns true; sspAdOffer is
        // not null-checked here, so this relies on initData having set it.
        if (offer.setImpressioned(videoView, false)) {
            SspRewardAd ad = this.sspRewardAd;
            if (ad != null) {
                IRewardAdEventListener listener = ad.getIRewardAdEventListener();
                if (listener != null) {
                    listener.onAdDisplay();
                }
            }

            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
        }

    }
}
