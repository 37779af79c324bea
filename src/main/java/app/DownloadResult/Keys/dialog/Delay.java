/*
 * A dialog that plays a Lottie guide animation and sends analytics events tagged with
 * LAST_CLEAN_TIME_KEY. The constructor inflates the layout, configures the animation view and
 * wires the close text to onCloseClick. show starts the animation if it is idle and logs a show
 * event, and dismiss cancels it if it is running. Back and close each log their own event. The key
 * must be set through setLastCleanTimeKey before show for it to be included; otherwise null is
 * sent.
 */
package app.DownloadResult.Keys.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import weltera.SafeLottieAnimationView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornevio.llmbzly.R;

import app.adapter.list.bind.StringDecoder;
import app.DownloadResult.BaseRouter.BaseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class Delay extends BaseCallback {
    /**
     * Passed unchanged into every analytics call in this class; it is null until set.
     */
    public String LAST_CLEAN_TIME_KEY;

    public Delay(Context context) {
        super(context);
        // The content view must be set before the findViewById calls below, which find the Lottie
        // view and the close text inside it. The Lottie view then gets an image assets folder, a
        // raw animation resource and an interrupt wait time of 1500.
        setContentView(R.layout.a01);

        ((SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setImageAssetsFolder(StringDecoder.jpegQuality(""));
        ((SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setAnimation(R.raw.c);
        ((SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide)).setInterruptWaitTime(1500);

        ((TextView) findViewById(com.filter.camera.lite.R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Goes through the static helper, so the close button does its dismissal and close
                // event in one place.
                Delay.onCloseClick(Delay.this, view);
            }
        });
    }

    @Override
    public void dismiss() {
        // The animation view is looked up again after super.dismiss, and the animation is
        // cancelled only when isAnimating reports true. A missing view gives null, which compares
        // unequal to true, so nothing is done.
        super.dismiss();

        LottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
        if (Intrinsics.areEqual(safeLottieAnimationView == null ? null : Boolean.valueOf(safeLottieAnimationView.isAnimating()), (Object) true)) {
            LottieAnimationView safeLottieAnimationView2 = (SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
            if (safeLottieAnimationView2 != null) {
                safeLottieAnimationView2.cancelAnimation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Logs the back event after the superclass has handled the press.
        app.core.common.feature.analytics.BaseCallback.KEY_A(StringDecoder.jpegQuality(""), LAST_CLEAN_TIME_KEY, null, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), null, null, null);
    }

    public static final void onCloseClick(Delay delay, View view) {
        // Dismissing comes before logging, so the animation has already been cancelled when the
        // close event is sent.
        delay.dismiss();
        app.core.common.feature.analytics.BaseCallback.KEY_A(StringDecoder.jpegQuality(""), delay.getLastCleanTimeKey(), null, StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), null, null, null);
    }

    @Override
    public void show() {
        super.show();

        LottieAnimationView safeLottieAnimationView = (SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
        // Comparing against false means a missing view (null) skips playing, and an animation
        // already running is not restarted.
        if (Intrinsics.areEqual(safeLottieAnimationView == null ? null : Boolean.valueOf(safeLottieAnimationView.isAnimating()), (Object) false)) {
            SafeLottieAnimationView safeLottieAnimationView2 = (SafeLottieAnimationView) findViewById(com.filter.camera.lite.R.id.lottie_cut_guide);
            if (safeLottieAnimationView2 != null) {
                safeLottieAnimationView2.playAnimation();
            }
        }
        // The show event is logged on every call to show, whether or not the animation was
        // started.
        app.core.common.feature.analytics.BaseCallback.autoFlagB(StringDecoder.jpegQuality(""), LAST_CLEAN_TIME_KEY, null, StringDecoder.jpegQuality(""), null, null, null, null, 0L, 0L);
    }

    public final void setLastCleanTimeKey(String str) {
        this.LAST_CLEAN_TIME_KEY = str;
    }

    public final String getLastCleanTimeKey() {
        return this.LAST_CLEAN_TIME_KEY;
    }
}
