/*
 * A zero-size FrameLayout that polls once a second until an ad container counts as impressed.
 * Attaching to a window runs the first check and detaching cancels any pending retry. Each check
 * is skipped once the offer reports it is already impressioned; otherwise it asks
 * ViewImpressChecker, reports success to the optional ImpressMonitor, or queues one delayed
 * MSG_CHECK_IMPRESS_STATUS that handleMessage turns into the next check.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.adapter.list.bind.StringDecoder;

public final class TrackView extends FrameLayout implements SspHandler.IHandler  {

    /**
     * The only message code this view posts or handles; the constructor sets it to 1.
     */
    public final int              MSG_CHECK_IMPRESS_STATUS;

    public final Context          mContext;
    public final ViewGroup        mAdContainer;
    public final SspAdOffer       mSspAdOffer;
    /**
     * The retry loop posts and removes messages only on this handler.
     */
    public final SspHandler       mHandler;

    /**
     * Optional; when null, video progress counts as 0 and a successful check reports to no one.
     */
    public ImpressMonitor impressMonitor;


    public final SspHandler getMHandler$ssplib_1_6_6_glide4xRelease() {
        return this.mHandler;
    }

    public final void setImpressMonitor(ImpressMonitor impressMonitor) {
        this.impressMonitor = impressMonitor;
    }

    private void performImpressCheck() {
        // Once the offer carries this mark, nothing is rescheduled, so polling stops here.
        if (mSspAdOffer.getMImpressioned$camera_app()) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }
        } else {
            // With no monitor a video offer gets 0 ms, so it passes only if its minimum duration
            // is 0.
            int videoDisplayProgress = this.impressMonitor == null ? 0 : this.impressMonitor.getVideoDisplayProgressMills();
            boolean result = ViewImpressChecker.INSTANCE.isViewImpressed(mContext, this.mAdContainer, this.mSspAdOffer, videoDisplayProgress);
            if (result) {
                if (this.impressMonitor != null) {
                    this.impressMonitor.reportImpress();
                }

                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }

            } else {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                }

                // Not visible enough yet: check again in one second
                if (this.mHandler.hasMessages(this.MSG_CHECK_IMPRESS_STATUS)) {
                    this.mHandler.removeMessages(this.MSG_CHECK_IMPRESS_STATUS);
                }

                this.mHandler.sendEmptyMessageDelayed(this.MSG_CHECK_IMPRESS_STATUS, TimeUnit.SECONDS.toMillis(1L));
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == this.MSG_CHECK_IMPRESS_STATUS) {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            }

            this.performImpressCheck();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }

        this.performImpressCheck();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (SspSdkKt.DEBUG) {
            Log.d(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
        }

        // Without this, retries would keep firing while the view is off screen.
        this.mHandler.removeMessages(this.MSG_CHECK_IMPRESS_STATUS);
    }


    public TrackView(Context mContext, ViewGroup mAdContainer, SspAdOffer mSspAdOffer) {
        super(mContext);
        // The weak reference keeps the handler from holding this view strongly.
        this.mHandler = new SspHandler(new WeakReference<>(this));
        this.MSG_CHECK_IMPRESS_STATUS = 1;
        this.mContext = mContext;
        this.mAdContainer = mAdContainer;
        this.mSspAdOffer = mSspAdOffer;
        // Zero by zero layout params, so the tracker takes no space in its parent.
        this.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }


    /**
     * Supplies the played video time in milliseconds and receives the success callback.
     */
    public interface ImpressMonitor {

        int getVideoDisplayProgressMills();

        void reportImpress();
    }
}
