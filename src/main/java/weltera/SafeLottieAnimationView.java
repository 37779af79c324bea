/*
 * Extends a Lottie animation view so that play, pause and resume swallow any exception they throw.
 * Once setInterruptWaitTime has created a Handler, each animation end schedules playAnimation
 * again after that wait. The constructor turns on safe mode and attaches the end listener and a
 * failure listener. onDetachedFromWindow removes the listeners, drops any pending replay and
 * cancels the animation.
 */
package weltera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieListener;
import app.adapter.list.bind.StringDecoder;

public class SafeLottieAnimationView extends LottieAnimationView {
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final Boolean DEBUG = false;

    /**
     * Delay in milliseconds for postDelayed; 0 replays on the next turn of the message loop.
     */
    public int interruptWaitTime;
    /**
     * Created lazily by setInterruptWaitTime; while it is null, an animation end schedules
     * nothing, so no replay happens.
     */
    public Handler handler;

    // 动画结束后按 interruptWaitTime 延迟执行
    public Runnable interruptRunnable = this::playAnimation;

    // 将listener注册到LottieAnimationView中，动画结束时重置handler消息
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            if (handler != null) {
                // Removing the callback first keeps at most one replay pending if the end event
                // fires again before the delay runs out.
                handler.removeCallbacks(interruptRunnable);
                handler.postDelayed(interruptRunnable, interruptWaitTime);
            }
        }
    };

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSafeMode(true);
        addAnimatorListener(animatorListener);
        // 控制资源加载失败的监听
        setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + result.getMessage());
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode(""));
        }

        // Listeners and the pending runnable are cleared so nothing is posted or run against this
        // view after it leaves the window.
        removeAllAnimatorListeners();

        // 释放监听
        animatorListener = null;

        // 释放handler
        if (handler != null) {
            handler.removeCallbacks(interruptRunnable);
            handler = null;
        }

        interruptRunnable = null;
        cancelAnimation();
    }

    @Override
    public void resumeAnimation() {
        try {
            // Any exception from super is dropped, so callers never see it.
            super.resumeAnimation();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    public void pauseAnimation() {
        try {
            super.pauseAnimation();
        } catch (Exception e) {
            // 忽略异常
        }
    }

    public void setInterruptWaitTime(int interruptWaitTime) {
        this.interruptWaitTime = interruptWaitTime;
        if (this.handler == null) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, normally the main thread.
            this.handler = new Handler();
        }
    }

    @Override
    public void playAnimation() {
        try {
            super.playAnimation();
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
