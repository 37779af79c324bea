/*
 * Decides whether a view counts as an impression through a chain of gates that stops at the first
 * failure. The gates, in order, are: the screen is interactive, the view is shown, the view meets
 * a size threshold, enough of its area is visible, and for video ad types enough video has played.
 * The class holds no per-call state, so one shared INSTANCE serves every caller.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.lorvaria.ssplib.util.UIUtils;

import app.adapter.list.bind.StringDecoder;


public final class ViewImpressChecker {

    /**
     * isShown is true only when the view and every ancestor are visible and the view is attached
     * to a window.
     */
    private final boolean matchShownStatus(View view) {
        if (SspSdkKt.DEBUG) {
            String msg = new StringBuilder(StringDecoder.jpegQuality("")).append(view.isShown()).toString();
            Log.d(TAG, msg);
        }

        return view.isShown();
    }

    private final boolean matchViewImpressSize(Context context, View view, SspAdConstants.AD_TYPE adType) {
        // Both dimensions must pass. For example, a SPLASH view on a 1080 by 2400 display needs at
        // least 756 px width and 1200 px height, and any other type needs 20 by 20.
        return view.getWidth() >= this.getImpressWidthThreshold(context, adType) && view.getHeight() >= this.getImpressHeightThreshold(context, adType);
    }

    private final boolean matchImpressArea(View view, int viewRatio) {
        // A visibility of 0 is View.VISIBLE. A parent is also required, because a detached view
        // has no on-screen area.
        if (view.getVisibility() == 0 && view.getParent() != null) {
            // A ratio of 0 means the offer asks for no minimum visible share, so the geometry is
            // skipped.
            if (viewRatio == 0) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.jpegQuality(""));
                }

                return true;
            } else {
                Rect confinedVisibleRect = new Rect();
                // This returns false when the view is clipped away completely, for example when it
                // is scrolled out of its parent.
                boolean isVisible = view.getGlobalVisibleRect(confinedVisibleRect);
                if (!isVisible) {
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, StringDecoder.jpegQuality(""));
                    }

                    return false;
                } else {
                    // These are areas in pixels. The visible rect may be smaller than the view's
                    // own width and height where ancestors clip it.
                    int confinedVisibleArea = confinedVisibleRect.width() * confinedVisibleRect.height();
                    int viewArea = view.getWidth() * view.getHeight();
                    // viewRatio is the minimum visible share of the view, in percent
                    boolean result = viewArea > 0 && confinedVisibleArea * 100 >= viewArea * viewRatio;
                    if (result) {
                        return true;
                    } else {
                        if (SspSdkKt.DEBUG) {
                            String msg1 = StringDecoder.jpegQuality("") + viewRatio;
                            Log.d(TAG, msg1);
                            String msg2 = StringDecoder.jpegQuality("") + confinedVisibleArea / viewArea;
                            Log.d(TAG, msg2);
                        }

                        return false;
                    }
                }
            }
        } else {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            return false;
        }
    }

    private final boolean matchVideoDisplayProgress(SspAdOffer adOffer, int videoDisplayProgress) {
        // Only these three video types have a duration gate; every other type passes it.
        if (adOffer.getAdType$camera_app() != SspAdConstants.AD_TYPE.NATIVE_VIDEO && adOffer.getAdType$camera_app() != SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO && adOffer.getAdType$camera_app() != SspAdConstants.AD_TYPE.REWARD_VIDEO) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            return true;
        } else {
            if (SspSdkKt.DEBUG) {
                String msg1 = new StringBuilder(StringDecoder.jpegQuality("")).append(adOffer.getVideoMinDuration$camera_app()).toString();
                Log.d(TAG, msg1);
                String msg2 = StringDecoder.jpegQuality("") + videoDisplayProgress;
                Log.d(TAG, msg2);
            }

            // Progress is in milliseconds, the minimum duration in seconds
            return (long)videoDisplayProgress >= TimeUnit.SECONDS.toMillis(1L) * (long)adOffer.getVideoMinDuration$camera_app();
        }
    }

    private final int getImpressWidthThreshold(Context context, SspAdConstants.AD_TYPE adType) {
        if (adType == SspAdConstants.AD_TYPE.SPLASH) {
            // Display metrics are refreshed before the stored width is read.
            UIUtils.INSTANCE.initDisplayMetrics(context);
            // The threshold is 70 percent of the display width, truncated. For example, 1080 px
            // gives 756.
            return (int)((double)UIUtils.INSTANCE.getMWidth() * 0.7);
        } else {
            return 20;
        }
    }

    private final int getImpressHeightThreshold(Context context, SspAdConstants.AD_TYPE adType) {
        if (adType == SspAdConstants.AD_TYPE.SPLASH) {
            UIUtils.INSTANCE.initDisplayMetrics(context);
            // The threshold is half the display height using integer division. For example, 2400
            // px gives 1200.
            return UIUtils.INSTANCE.getMHeight() / 2;
        } else {
            return 20;
        }
    }

    public final boolean isScreenOn$ssplib_1_6_6_glide4xRelease(Context context) {
        String serviceName = StringDecoder.jpegQuality("");

        boolean screenOn;
        try {
            Object service = context.getSystemService(serviceName);
            if (service == null) {
                screenOn = false;
            } else {
                PowerManager pm = (PowerManager)service;
                int sdkInt = Build.VERSION.SDK_INT;
                // PowerManager.isInteractive exists from API 20 on; older releases only have
                // isScreenOn.
                if (sdkInt >= 20) {
                    screenOn = pm.isInteractive();
                } else {
                    screenOn = pm.isScreenOn();
                }
            }
        } catch (Exception e) {
            screenOn = false;
        }

        return screenOn;
    }

    /**
     * Gates short-circuit, so later checks run only after earlier ones pass. For example, video
     * progress is read only for a view that already has enough visible area.
     */
    public final boolean isViewImpressed(Context context, View view, SspAdOffer adOffer, int videoDisplayProgress) {
        boolean impressed;
        if (!this.isScreenOn$ssplib_1_6_6_glide4xRelease(context)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            impressed = false;
        } else if (!this.matchShownStatus(view)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            impressed = false;
        } else if (!this.matchViewImpressSize(context, view, adOffer.getAdType$camera_app())) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            impressed = false;
        } else if (!this.matchImpressArea(view, adOffer.getViewRatio$camera_app())) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            impressed = false;
        } else if (!this.matchVideoDisplayProgress(adOffer, videoDisplayProgress)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.jpegQuality(""));
            }

            impressed = false;
        } else {
            impressed = true;
        }

        return impressed;
    }

    public static final String TAG = StringDecoder.jpegQuality("");
    /**
     * The class has no fields besides these constants, so calls through this instance do not
     * affect one another.
     */
    public static final ViewImpressChecker INSTANCE = new ViewImpressChecker();
}
