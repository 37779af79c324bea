/*
 * Wraps an SspAdOffer as a splash ad: inflate builds a SplashAdView, loads its main image,
 * attaches a TrackView and wires touch, click and skip listeners. The TrackView calls
 * reportImpress, which starts a once-per-second countdown on a main-looper Handler that
 * handleMessage drives until it reaches zero and reports time over. Touch and click handlers write
 * coordinates, time and IP into the offer's URL macros before the click is handled. inflate must
 * run before reportImpress, because the Handler is created there, and destroy releases the image
 * request, listener and view.
 */
package org.lorvaria.ssplib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lorvaria.ssplib.util.Util;

import app.adapter.list.bind.StringDecoder;

public final class SspSplashAd implements ISspSplashAd, Handler.Callback,
        TrackView.ImpressMonitor {
    /**
     * The 'what' code shared by every countdown post, removal and handleMessage check.
     */
    private static final int MESSAGE_UPDATE_COUNT_DOWN = 101;

    public Handler mHandler;
    public final SspAdOffer mAdOffer;
    public ISplashAdEventListener mAdEventListener;
    public TrackView mTrackView;
    public SplashAdView mView;
    public View mSplashClickView;
    public ISplashImageLoader mImageLoader;
    /**
     * Seconds left before time over; it counts down from 5 only after an impression has been
     * reported.
     */
    public int mCountDown;
    /**
     * Guards onTimeOver so the listener hears about time over at most once.
     */
    public boolean mTimeOver;
    /**
     * Guards the skip handler so onSkipClick fires at most once, however often skip is tapped.
     */
    public boolean mSkipClicked;

    public SspSplashAd(@NonNull SspAdOffer adOffer) {

        mAdOffer = adOffer;
        mCountDown = 5;
    }

    @Override
    public void destroy() {
        mAdOffer.destroy();
        mAdEventListener = null;
        if (mView != null)
        {
            if (mImageLoader != null)
            {
                // Cancels with the same URL and ImageView pair passed to loadImage in inflate.
                mImageLoader.cancel(mAdOffer.getAdMainImageUrl(), mView.ivMain);
            }
            mImageLoader = null;
            // Clearing the view lets a later inflate build a fresh view and Handler.
            mView = null;
        }
        // Removes any pending tick so handleMessage cannot fire after destroy.
        cancelCountDown();
    }

    @Override
    public Integer eCPM() {
        return mAdOffer.getBiddingPrice();
    }

    @Override
    public long getExpireTimeMills() {
        // The offer stores expiry in seconds; for example, 30 becomes 30000 ms.
        return mAdOffer.getExpireTimeSec$camera_app() * 1000L;
    }

    @Override
    public View inflate(
            @NonNull Context context,
            @NonNull ISplashImageLoader imageLoader) {
        // Repeated calls return the existing view without re-registering listeners or reloading
        // the image.
        if (mView == null)
        {
            // Ticks run on the main thread because handleMessage updates view text.
            mHandler = new Handler(Looper.getMainLooper(), this);
            mImageLoader = imageLoader;

            mView = new SplashAdView(context, mAdOffer);
            mSplashClickView = mView.getClickResponseView();

            imageLoader.loadImage(mAdOffer.getAdMainImageUrl(), mView.ivMain);

            if (mTrackView == null) {
                mTrackView = new TrackView(context, mView, mAdOffer);
                mTrackView.setImpressMonitor(this);
                mView.addView(mTrackView);
            }


            // Shows the initial count of 5 while the countdown itself waits for the impression.
            updateCountDownText();

            if (mSplashClickView != null) {
                mSplashClickView.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, @SuppressLint("ClickableViewAccessibility") MotionEvent m) {
                        // The touch listener runs before the click is delivered, so the down and
                        // up coordinates are in the offer's macros by the time onClick reads them.
                        switch (m.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (SspSdkKt.DEBUG){
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getX());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getY());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getRawX());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getRawY());
                                }

                                mAdOffer.setUrlMacroMap(StringDecoder.decode(""), StringDecoder.decode(""));
                                mAdOffer.setMacroTouchDownEvent(String.valueOf(m.getX()), String.valueOf(m.getY()), String.valueOf(m.getRawX()), String.valueOf(m.getRawY()));
                                break;
                            case MotionEvent.ACTION_UP:
                                if (SspSdkKt.DEBUG){
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getX());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getX());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getRawX());
                                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + m.getRawY());
                                }

                                mAdOffer.setMacroTouchUpEvent(String.valueOf(m.getX()), String.valueOf(m.getY()), String.valueOf(m.getRawX()), String.valueOf(m.getRawY()));
                                break;
                        }

                        // Returning false leaves the event unconsumed so the view's own click
                        // handling still fires onClick.
                        return false;
                    }
                });
            }

            if (mSplashClickView != null) {
                mSplashClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Fills the remaining macros with the click time and device IP before the
                        // click helper uses the offer.
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecoder.decode(""));

                        SspAdClickHelper.INSTANCE.onClick(context, mAdOffer);
                        // The listener is told only when setClicked returns true.
                        if (mAdOffer.setClicked()) {
                            if (mAdEventListener != null) {
                                mAdEventListener.onClick();
                            }
                        }
                    }
                });
            }
            mView.setSkipListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping the ticks first keeps handleMessage from overwriting the plain skip
                    // text.
                    cancelCountDown();
                    removeCountDownText();
                    if (!mSkipClicked) {
                        mSkipClicked = true;
                        if (mAdEventListener != null) {
                            mAdEventListener.onSkipClick();
                        }
                    }
                }
            });
        }
        return mView;
    }

    @Override
    public void setAdEventListener(
            @NonNull ISplashAdEventListener listener) {

        mAdEventListener = listener;
    }

    @Override
    @Nullable
    public String getClickType() {
        return mAdOffer.getClickType$camera_app();
    }


    @Override
    public int getVideoDisplayProgressMills() {
        return 0;
    }

    @Override
    public boolean handleMessage(
            @NonNull Message message) {

        // With 5 to start, ticks leave 4, 3, 2 and 1 on screen, then the fifth tick reaches 0,
        // stops posting and reports time over about five seconds after the impression.
        if (message.what == MESSAGE_UPDATE_COUNT_DOWN) {

            mCountDown--;
            if (mCountDown <= 0) {
                cancelCountDown();
                removeCountDownText();
                onTimeOver();
            } else {
                updateCountDownText();
                rescheduleUpdateCountDown();
            }
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    @Override
    public void reportImpress() {
        // The countdown and the onImpression callback start only when setImpressioned returns
        // true.
        if (mAdOffer.setImpressioned(mView, false)) {
            rescheduleUpdateCountDown();
            if (mAdEventListener != null) {
                mAdEventListener.onImpression();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    /**
     * Removing first keeps at most one tick queued, so repeated calls never speed up the
     * countdown.
     */
    private void rescheduleUpdateCountDown() {
        cancelCountDown();
        // Uses mHandler unguarded, so inflate must have created it first.
        mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_COUNT_DOWN, 1000L);
    }

    private void cancelCountDown() {

        // Null until inflate runs, so destroy before inflate still works.
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_UPDATE_COUNT_DOWN);
        }
    }

    private void updateCountDownText() {

        if (mView != null) {
            Context context = mView.getContext();
            // Formats the skip label with the seconds left.
            mView.setSkipText(context.getString(R.string.ssp_ad_splash_skip_arg1, mCountDown));
        }
    }

    private void removeCountDownText() {

        if (mView != null) {
            Context context = mView.getContext();
            // Replaces the numbered label with the plain skip text once counting stops.
            mView.setSkipText(context.getString(R.string.ssp_ad_splash_skip));
        }
    }

    private void onTimeOver() {

        if (!mTimeOver) {
            mTimeOver = true;
            if (mAdEventListener != null) {
                mAdEventListener.onTimeOver();
            }
        }
    }
}
