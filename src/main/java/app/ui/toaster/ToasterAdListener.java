/*
 * Relays ad lifecycle events to callbacks supplied by the caller and adds side effects of its own.
 * An impression runs the impression callback, reports the key, slot and load time, then posts a
 * sliding hint banner onto the top activity's content view, which is later handed with its
 * container to AdTipDismissRunnable. A failure re-requests a rewarded trial through FeatureAds
 * until a per-key count kept in shared preferences reaches its limit, and then the failure
 * callback runs. Dismissal only forwards, and clicks are ignored.
 */
package app.ui.toaster;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.AppContextHolder;
import app.feature.core.core.core.common.AdTipDismissRunnable;
import app.feature.core.ui.main.ads.FeatureAds;
import app.network.request.AdEventListener;
import core.ads.sdk.report.RendererBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ToasterAdListener implements AdEventListener {

    /**
     * The callbacks are kept so that a failed load can pass the same set back to
     * FeatureAds.showRewardedTrial.
     */
    public final Function0<Unit> dismissCallback;
    public final String adKey;
    public final ComponentActivity activity;
    public final Function0<Unit> hintCallback;
    public final Function0<Unit> impressionCallback;
    public final Function0<Unit> failCallback;
    public final Function0<Unit> retryCallback;
    public final String adSlot;
    /**
     * Used only as the load-time argument of the impression report.
     */
    public final long loadTime;

    public ToasterAdListener(Function0<Unit> dismissCallback,
                             String adKey,
                             ComponentActivity activity,
                             Function0<Unit> hintCallback,
                             Function0<Unit> impressionCallback,
                             Function0<Unit> failCallback,
                             Function0<Unit> retryCallback,
                             String adSlot, long loadTime) {

        this.dismissCallback = dismissCallback;
        this.adKey = adKey;
        this.activity = activity;
        this.hintCallback = hintCallback;
        this.impressionCallback = impressionCallback;
        this.failCallback = failCallback;
        this.retryCallback = retryCallback;
        this.adSlot = adSlot;
        this.loadTime = loadTime;


    }

    /**
     * Adds a hint banner to the given container and slides it in from the left,
     * unless a view tagged as the hint is already present.
     *
     * @param viewGroup container the hint is added to
     */
    public static final void addHintView(ViewGroup viewGroup) {
        // The holder lets the animation listener and the delayed runnable share one view reference
        // after this method returns.
        final Ref.ObjectRef<View> objectRef = new Ref.ObjectRef<>();
        View viewFindViewWithTag = viewGroup.findViewWithTag("<tag_hookview>");
        objectRef.element = viewFindViewWithTag;
        // A view already carrying the tag means a hint is showing, so a repeated impression adds
        // no duplicate.
        if (viewFindViewWithTag != null) {
            return;
        }
        // The hint is about 67% of the screen width.
        float hintWidth = ScreenUtils.getScreenWidth() * 0.6690141f;
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setBackgroundColor(-65536);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(ConvertUtils.dp2px(1.0f), -3355444);
        gradientDrawable.setColor(Color.argb(190, 255, 255, 255));
        // The eight values are four x/y pairs clockwise from the top-left, so the left corners
        // stay square and the right corners round by 20 dp.
        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, ConvertUtils.dp2px(20.0f), ConvertUtils.dp2px(20.0f), ConvertUtils.dp2px(20.0f), ConvertUtils.dp2px(20.0f), 0.0f, 0.0f});
        textView.setBackground(gradientDrawable);
        textView.setX(-hintWidth);
        // Unit 2 is scaled pixels, and gravity 17 centres the text.
        textView.setTextSize(2, 14.0f);
        textView.setGravity(17);
        // SpanUtils writes the styled text into the TextView when create is called.
        SpanUtils spanBuilder = SpanUtils.with(textView);
        spanBuilder.append("观看完整视频可查看生成的图片");
        spanBuilder.setForegroundColor(-12303292);
        spanBuilder.setFontSize(14, true);
        spanBuilder.create();
        textView.setPadding(textView.getPaddingLeft(), ConvertUtils.dp2px(10.0f), textView.getPaddingRight(), ConvertUtils.dp2px(10.0f));
        objectRef.element = textView;
        textView.setTag("<tag_hookview>");
        // Width is the computed hint width, and a height of -2 wraps the content; the 40 dp top
        // margin keeps the banner off the container's top edge.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams((int) hintWidth, -2);
        float jpegQuality = ConvertUtils.dp2px(40.0f);
        marginLayoutParams.topMargin = (int) jpegQuality;
        viewGroup.addView((View) objectRef.element, marginLayoutParams);
        ((View) objectRef.element).bringToFront();
        // The start offset is the full screen width, more than the hint's own width, so the
        // hint begins out of sight on the left.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat((Object) objectRef.element, "translationX", -ScreenUtils.getScreenWidth(), 0.0f);
        /**
         * 这里动画时间是 4 秒
         */
        objectAnimatorOfFloat.setDuration(4000);
        objectAnimatorOfFloat.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // By now the holder contains the TextView created above, not the result of the
                // earlier lookup.
                View view = (View) objectRef.element;
                // AdTipDismissRunnable runs 6 s after the slide-in ends, about 10 s after it starts.
                view.postDelayed(new AdTipDismissRunnable(objectRef, viewGroup), 6000L);
            }
        });
        objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorOfFloat.start();
    }

    @Override
    public void onAdDismissed() {
        this.dismissCallback.invoke();
    }

    @Override
    public void onAdImpression() {
        this.impressionCallback.invoke();
        RendererBean rendererBean = RendererBean.INSTANCE;
        String str = this.adKey;
        // The ad key fills both the first and third arguments, and the fourth is left empty.
        rendererBean.reportImpression(str, this.adSlot, str, "", this.loadTime);
        Activity activityCurrentActivity = ActivityUtils.getTopActivity();
        // Without a foreground activity or content view there is nowhere to place the hint, so
        // only the callback and the report take effect.
        if (activityCurrentActivity == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) activityCurrentActivity.findViewById(android.R.id.content);
        if (viewGroup == null) {
            return;
        }
        // Posting queues the view insertion on the container's message queue instead of changing
        // the hierarchy inside the SDK callback.
        viewGroup.post(() -> addHintView(viewGroup));
    }

    @Override
    public void onAdFailed() {
        // Retry loading at most twice per ad key, then report the failure.
        int retryCount = CommonSharedPrefs.getInt("AdsManager", AppContextHolder.getContext(), "AdsManager" + this.adKey, 0);
        // Worked case: a stored 0 becomes 1 and retries, 1 becomes 2 and retries, and at 2 the
        // failure callback runs; an unseen key reads as 0.
        if (retryCount < 2) {
            int i = retryCount + 1;
            CommonSharedPrefs.putInt("AdsManager", AppContextHolder.getContext(), "AdsManager" + this.adKey, i);
            // The retry passes this listener's own callbacks, so the new attempt reports back to
            // the same caller.
            FeatureAds.INSTANCE.showRewardedTrial(this.activity, this.hintCallback, this.impressionCallback, this.failCallback, this.dismissCallback, this.retryCallback);
        } else {
            this.failCallback.invoke();
        }
    }

    @Override
    public void onAdClicked() {
    }
}
