/*
 * Shows a cached interstitial ad as a full-screen video or image dialog and reports its click,
 * close and impression events to the ad's listener. onCreate keeps the application context and
 * calls initData, which reads a key from the launching intent, fetches the ad stored under it and
 * finishes at once when the key is blank or the ad has no offer. renderAdWithType then builds the
 * dialog for the offer's type, wires its callbacks and attaches a TrackView whose impression
 * checks call back into reportImpress and getVideoDisplayProgressMills. The anonymous listeners
 * share the fields set here, so rendering must follow a successful lookup.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;


import kotlin.text.StringsKt;

/**
 * Acts as the TrackView.ImpressMonitor for its own TrackView, so impression tracking reads video
 * progress and reports impressions through this activity.
 */
public final class SspInterstitialActivity extends Activity implements TrackView.ImpressMonitor {
    public ViewGroup mainDialogView;
    /**
     * Holds the application context rather than the activity, and is used by the image dialog's
     * click helper.
     */
    public Context mContext;
    public TrackView mTrackView;
    public SspAdOffer mSspAdOffer;
    public SspInterstitialAd sspInterstitialAd;
    /**
     * Set only in the image branch; stays null for video ads.
     */
    public View mDialogImageView;
    public InterstitialVideoDialog videoDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Context applicationContext = getApplicationContext();
        // Stored before initData so that the click handler in the image branch has a context to
        // pass on.
        mContext = applicationContext;
        initData();

    }

    /**
     * Looks up the ad to show and either starts rendering or finishes the activity; nothing is
     * rendered on any failed step.
     */
    private void initData() {
        String uniqueKey = getIntent().getStringExtra(StringDecoder.jpegQuality(""));
        // A null, empty or whitespace-only key counts as missing, for example "  " finishes the
        // activity just like no extra at all.
        boolean b = uniqueKey == null || StringsKt.isBlank(uniqueKey);
        if (b) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
            // The return after finish is needed because finish does not stop this method, and
            // renderAdWithType would otherwise run with a null offer.
            finish();
            return;
        }
        this.sspInterstitialAd = SspInterstitialAdCacheHelper.INSTANCE.getAd(uniqueKey);
        try {
            // A missing ad and an ad without an offer both end in the NullPointerException below,
            // so the catch handles both cases and any exception from getMSspAdOffer the same way.
            SspAdOffer sspAdOffer = sspInterstitialAd != null ? sspInterstitialAd.getMSspAdOffer() : null;
            if (sspAdOffer == null) {
                throw new NullPointerException();
            }
            this.mSspAdOffer = sspAdOffer;
        } catch (Exception e) {
            finish();
            return;
        }
        renderAdWithType();
    }


    /**
     * Chooses the video dialog only for the INTERSTITIAL_VIDEO type; every other type falls
     * through to the image dialog built from the main image URL. Either branch sets
     * mainDialogView, which TrackView and reportImpress use afterwards.
     */
    private void renderAdWithType() {
        if (this.mSspAdOffer.getAdType$camera_app() == SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO) {
            int interstitial_video_dialog = R.style.interstitial_video_dialog;
            InterstitialVideoDialog videoDialog =
                    new InterstitialVideoDialog(interstitial_video_dialog, this, this.mSspAdOffer);
            this.videoDialog = videoDialog;
            ViewGroup rootView = videoDialog != null ? (ViewGroup) videoDialog.findViewById(R.id.video_root_view) : null;
            if (rootView == null) {
                throw new NullPointerException();
            }
            // The video root view becomes the view whose visibility the TrackView watches.
            this.mainDialogView = rootView;
            if (videoDialog != null) {
                videoDialog.setOnIEventListener$ssplib_1_6_6_glide4xRelease(new InterstitialDialog.IDialogEventListener() {

                    @Override
                    public void onAdClick() {
                        if (SspSdkKt.DEBUG) {
                            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                        }
                        IInterstitialAdEventListener mEventListener;
                        SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                        if (sspInterstitialAd != null && (mEventListener = sspInterstitialAd.getMEventListener()) != null) {
                            mEventListener.onClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (SspSdkKt.DEBUG) {
                            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                        }
                        InterstitialVideoDialog dialog = SspInterstitialActivity.this.videoDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                        if (sspInterstitialAd != null) {
                            IInterstitialAdEventListener mEventListener = sspInterstitialAd.getMEventListener();
                            if (mEventListener != null) {
                                mEventListener.onClose();
                            }
                        }
                        mSspAdOffer.onCloseTracked$camera_app(true);
                        SspInterstitialAd ad = SspInterstitialActivity.this.sspInterstitialAd;
                        if (ad != null) {
                            ad.destroy();
                        }
                        finish();
                    }
                });
            }
            InterstitialVideoDialog dialog2 = this.videoDialog;
            if (dialog2 != null) {
                // show is called after the listener is attached so no early click or close event
                // is missed.
                dialog2.show();
            }

        } else {
            int interstitial_dialog = R.style.interstitial_dialog;
            String adMainImageUrl = mSspAdOffer.getAdMainImageUrl();
            InterstitialDialog dialog = new InterstitialDialog(this, interstitial_dialog, adMainImageUrl);
            dialog.setOnICloseListener$ssplib_1_6_6_glide4xRelease(new InterstitialDialog.IDialogEventListener() {

                @Override
                public void onAdClick() {
                    SspAdClickHelper.INSTANCE.onClick(SspInterstitialActivity.this.mContext, SspInterstitialActivity.this.mSspAdOffer);
                    SspAdOffer sspAdOffer = SspInterstitialActivity.this.mSspAdOffer;
                    // The macro value is the wall-clock time in milliseconds as decimal text.
                    String currentTimeMillis = String.valueOf(System.currentTimeMillis());
                    String ip = Util.getIp();
                    sspAdOffer.setMacroVideo(currentTimeMillis, ip, StringDecoder.jpegQuality(""));
                    boolean clicked = SspInterstitialActivity.this.mSspAdOffer.setClicked();
                    if (!clicked) {
                        return;
                    }
                    SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                    if (sspInterstitialAd != null) {
                        IInterstitialAdEventListener mEventListener = sspInterstitialAd.getMEventListener();
                        if (mEventListener != null) {
                            mEventListener.onClick();
                        }
                    }

                }

                @Override
                public void onAdClose() {
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                    }
                    dialog.dismiss();
                    SspInterstitialAd sspInterstitialAd = SspInterstitialActivity.this.sspInterstitialAd;
                    if (sspInterstitialAd != null) {
                        IInterstitialAdEventListener mEventListener = sspInterstitialAd.getMEventListener();
                        if (mEventListener != null) {
                            mEventListener.onClose();
                        }
                    }
                    mSspAdOffer.onCloseTracked$camera_app(true);
                    SspInterstitialAd ad = SspInterstitialActivity.this.sspInterstitialAd;
                    if (ad != null) {
                        ad.destroy();
                    }
                    finish();
                }
            });
            // The dialog is shown before the lookups below, which rely on its content view being
            // present to find the main view and image.
            dialog.show();
            View findViewById = dialog.findViewById(R.id.main_dialog);
            this.mainDialogView = (ViewGroup) findViewById;
            View imageView = dialog.findViewById(R.id.interstitial_main_image);
            this.mDialogImageView = imageView;
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    Integer action = event != null ? event.getAction() : null;
                    if (action == null || action != 0) {
                        if (action != null && action == 1) {
                            if (SspSdkKt.DEBUG) {
                                String upX = new StringBuilder(StringDecoder.jpegQuality("")).append((int) event.getRawX()).toString();
                                Log.d(StringDecoder.jpegQuality(""), upX);
                                String upY = StringDecoder.jpegQuality("") + (int) event.getRawY();
                                Log.d(StringDecoder.jpegQuality(""), upY);
                            }
                            SspInterstitialActivity.this.upEventMacro(event);
                        }
                    } else {
                        if (SspSdkKt.DEBUG) {
                            String downX = new StringBuilder(StringDecoder.jpegQuality("")).append((int) event.getRawX()).toString();
                            Log.d(StringDecoder.jpegQuality(""), downX);
                            String downY = StringDecoder.jpegQuality("") + (int) event.getRawY();
                            Log.d(StringDecoder.jpegQuality(""), downY);
                        }
                        SspInterstitialActivity.this.downEventMacro(event);
                    }
                    // Returning false leaves the event unconsumed, so the image view's own touch
                    // and click handling still runs after the macros are recorded.
                    return false;
                }
            });
        }
        // The TrackView is created only once per activity, using whichever main view the chosen
        // branch stored.
        if (this.mTrackView == null) {
            ViewGroup viewGroup = this.mainDialogView;
            TrackView trackView = new TrackView(this, viewGroup, mSspAdOffer);
            mTrackView = trackView;
            if (trackView == null) {
                throw new NullPointerException();
            }
            trackView.setImpressMonitor(this);
            final Window window = getWindow();
            View decorView = window.getDecorView();
            ViewGroup viewGroup2 = (ViewGroup) decorView;
            // Adding the TrackView to the window's decor view puts it in the same window as this
            // activity.
            viewGroup2.addView(mTrackView);
        }
    }

    /**
     * Each coordinate is passed as text, for example a touch at x 12.5 becomes "12.5"; a null
     * event yields "null" for all four values.
     */
    private void downEventMacro(final MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            sspAdOffer.setMacroTouchDownEvent(String.valueOf(motionEvent != null ? motionEvent.getX() : null), String.valueOf(motionEvent != null ? motionEvent.getY() : null), String.valueOf(motionEvent != null ? motionEvent.getRawX() : null), String.valueOf(motionEvent != null ? motionEvent.getRawY() : null));
        }
    }

    /**
     * Mirrors downEventMacro with the lift position, so the offer holds both ends of a tap on the
     * image.
     */
    private void upEventMacro(final MotionEvent motionEvent) {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        if (sspAdOffer != null) {
            sspAdOffer.setMacroTouchUpEvent(String.valueOf(motionEvent != null ? motionEvent.getX() : null), String.valueOf(motionEvent != null ? motionEvent.getY() : null), String.valueOf(motionEvent != null ? motionEvent.getRawX() : null), String.valueOf(motionEvent != null ? motionEvent.getRawY() : null));
        }
    }

    @Override
    public int getVideoDisplayProgressMills() {
        InterstitialVideoDialog videoDialog = this.videoDialog;
        if (videoDialog != null) {
            return videoDialog.getVideoProgressMills$ssplib_1_6_6_glide4xRelease();
        }
        return 0;
    }

    @Override
    public void reportImpress() {
        SspAdOffer sspAdOffer = this.mSspAdOffer;
        ViewGroup viewGroup = this.mainDialogView;
        boolean isImpressioned = sspAdOffer.setImpressioned(viewGroup, false);
        if (!isImpressioned) {
            return;
        }
        SspInterstitialAd sspInterstitialAd = this.sspInterstitialAd;
        if (sspInterstitialAd != null) {
            IInterstitialAdEventListener mEventListener = sspInterstitialAd.getMEventListener();
            if (mEventListener != null) {
                mEventListener.onImpression();
            }
        }
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }
    }
}
