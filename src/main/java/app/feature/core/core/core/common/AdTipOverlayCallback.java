/*
 * Relays reward-ad events to Kotlin callbacks and adds two behaviours of its own. At impression it
 * slides a tagged tip TextView onto the top activity's content view. At request it keeps a
 * per-cacheKey counter in shared prefs and delegates to RewardAdHelper.loadAndShow with the same
 * callbacks only while that counter is below two; otherwise it reports failure.
 */
package app.feature.core.core.core.common;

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

import com.filter.camera.common.pref.CommonSharedPrefs;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.AppContextHolder;
import app.network.request.AdEventListener;

public final class AdTipOverlayCallback implements AdEventListener {
    public final Function0<Unit> onDismissed;
    /**
     * Suffix of the prefs key that holds the request counter, so each key is capped separately.
     */
    public final String cacheKey;
    public final ComponentActivity activity;
    /**
     * Not used here except to be passed through to loadAndShow.
     */
    public final Function0<Unit> tipRef;
    public final Function0<Unit> onImpression;
    public final Function0<Unit> onFailed;
    public final Function0<Unit> onComplete;

    public AdTipOverlayCallback(
        Function0<Unit> onDismissed,
        String cacheKey,
        ComponentActivity activity,
        Function0<Unit> tipRef,
        Function0<Unit> onImpression,
        Function0<Unit> onFailed,
        Function0<Unit> onComplete
    ) {
        this.onDismissed = onDismissed;
        this.cacheKey = cacheKey;
        this.activity = activity;
        this.tipRef = tipRef;
        this.onImpression = onImpression;
        this.onFailed = onFailed;
        this.onComplete = onComplete;
    }

    // 在内容视图顶部添加滑入的提示View，已存在时不重复添加
    public static final void addTipView(ViewGroup container) {
        // Holds the tip in a mutable reference so the animator listener below can reach it.
        Ref.ObjectRef tipHolder = new Ref.ObjectRef();
        View existing = container.findViewWithTag("<tag_hookview>");
        if (existing != null) {
            return;
        }
        // For example, a 1080 px screen gives about 722.5 px, truncated to 722 when used as the
        // layout width.
        float tipWidth = ScreenUtils.getScreenWidth() * 0.6690141f;

        TextView tip = new TextView(AppContextHolder.getContext());
        tip.setBackgroundColor(-65536);
        GradientDrawable sf = new GradientDrawable();
        sf.setStroke(ConvertUtils.dp2px(1.0f), -3355444);
        sf.setColor(Color.argb(190, 255, 255, 255));
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the right-hand corners
        // get the 20 dp radius.
        sf.setCornerRadii(new float[]{0.0f, 0.0f,
            ConvertUtils.dp2px(20.0f), ConvertUtils.dp2px(20.0f),
            ConvertUtils.dp2px(20.0f), ConvertUtils.dp2px(20.0f), 0.0f, 0.0f});
        tip.setBackground(sf);
        tip.setX(-tipWidth);
        tip.setTextSize(2, 14.0f);
        tip.setGravity(17);

        // SpanUtils bound to the TextView applies the styled text to it when create() runs.
        SpanUtils builder = SpanUtils.with(tip);
        builder.append("\u89c2\u770b\u5b8c\u6574\u89c6\u9891\u53ef\u67e5\u770b\u751f\u6210\u7684\u56fe\u7247");
        builder.setForegroundColor(-12303292);
        builder.setFontSize(14, true);
        builder.create();
        // 上下 padding 的区分
        tip.setPadding(tip.getPaddingLeft(), ConvertUtils.dp2px(10.0f), tip.getPaddingRight(), ConvertUtils.dp2px(10.0f));
        Unit unit = Unit.INSTANCE;

        tipHolder.element = tip;
        ((TextView) tip).setTag("<tag_hookview>");
        View tipView = (View) tipHolder.element;
        // Fixed width from tipWidth, with height wrapping the text and padding.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) tipWidth, -2);
        params.topMargin = ConvertUtils.dp2px(40.0f);
        container.addView(tipView, params);
        ((View) tipHolder.element).bringToFront();

        // Animates translationX from minus one full screen width to zero over 4000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipHolder.element, "translationX", new float[]{-(float) ScreenUtils.getScreenWidth(), 0.0f});
        animator.setDuration((long) 4000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                Ref.ObjectRef objectRef = tipHolder;
                ((View) objectRef.element).postDelayed(new AdTipDismissRunnable(objectRef, container), 6000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }

    @Override
    public void onAdDismissed() {
        onDismissed.invoke();
    }

    @Override
    public void onAdImpression() {
        onImpression.invoke();
        // Uses whichever activity is on top at impression time, not the activity stored in this
        // callback.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            final ViewGroup decorView = (ViewGroup) topActivity.findViewById(android.R.id.content);
            if (null != decorView) {
                // Posting defers addTipView to the content view's message queue rather than
                // running it inside this callback.
                decorView.post(() -> addTipView(decorView));
            }
        }
    }

    @Override
    public void onAdRequest() {
        // Reads the stored attempt count, defaulting to 0 when the key is absent.
        int count = CommonSharedPrefs.getInt(
            "AdsManager",
            AppContextHolder.getContext(),
            Intrinsics.stringPlus("AdsManager", cacheKey),
            0
        );
        // Counts 0 and 1 are stored as 1 and 2 and proceed, so two requests per key get through; a
        // third sees 2 and fails.
        if (count < 2) {
            int newCount = count + 1;
            CommonSharedPrefs.putInt(
                "AdsManager",
                AppContextHolder.getContext(),
                Intrinsics.stringPlus("AdsManager", cacheKey),
                newCount
            );
            RewardAdHelper.INSTANCE.loadAndShow(activity, tipRef, onImpression, onFailed, onDismissed, onComplete);
        } else {
            // Past the cap, no ad is loaded and the caller only gets the failure callback.
            onFailed.invoke();
        }
    }

    @Override
    public void onAdClicked() {
        // 不处理
    }
}
