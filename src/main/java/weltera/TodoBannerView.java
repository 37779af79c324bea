package weltera;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornevio.llmbzly.R;
import com.filter.camera.lite.limpid.PhotoToDo;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.list.bind.StringDecoder;
import app.core.common.base.config.TodoBannerConfig;
import app.core.common.base.events.ViewEventBus;
import app.core.common.base.prefs.PrefsStore;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.common.TodoStateManager;

import app.ui.Callback2.app.ClickThrottle;

import debug.common.common.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * todo 的顶部条
 *
 */
public final class TodoBannerView extends FrameLayout implements ViewEventBus.Subscriber {

    public static final String TAG = StringDecoder.decode("");
    public static final String PREF_KEY_TODO = StringDecoder.decode("");
    public static final boolean DEBUG = DebugLog.ENABLED;

    public Function1<? super PhotoToDo, Unit> onTodoViewClickListener;
    /**
     * Set through setNoBanner or applyNoBanner; while true, refreshState hides the banner.
     */
    public boolean noBanner;
    /**
     * Set only by the delete icon and cleared only by a status-8 event, so a user's close survives
     * later refreshState calls.
     */
    public boolean dismissed;
    public PhotoToDo todo;
    public final Gson gson = new Gson();
    /**
     * Null whenever the banner is dismissed; startCountDown always builds a fresh timer because it
     * dismisses first.
     */
    public CountDownTimer countDownTimer;
    public TextView minutesView;
    public TextView secondsView;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; for example,
     * mask 6 gives (context, null, 0). The marker is not read.
     */
    public TodoBannerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TodoBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself with attachToRoot true, so the returned view is this and
        // the lookups below search the banner's children.
        View self = LayoutInflater.from(context).inflate(R.layout.a74, this, true);
        minutesView = self.findViewById(R.id.b15);
        secondsView = self.findViewById(R.id.b2y);
        TextView titleTv = self.findViewById(R.id.b1u);
        ImageView reminderIcon = self.findViewById(R.id.a1g);
        ImageView bannerDeleteIcon = self.findViewById(R.id.a1f);
        // A null or empty title leaves the layout's own text in place.
        CharSequence title = TodoBannerConfig.getTitle();
        if (title == null) {
            title = "";
        }
        if (title.length() > 0){
            titleTv.setText(title);
        }
        // INVISIBLE keeps the reminder icon's space in the layout, where GONE would collapse it.
        if (TodoBannerConfig.showCloseIcon()) {
            reminderIcon.setVisibility(INVISIBLE);
            bannerDeleteIcon.setVisibility(VISIBLE);
        } else {
            reminderIcon.setVisibility(VISIBLE);
            bannerDeleteIcon.setVisibility(GONE);
        }
        ClickThrottle.bindAds(self, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PhotoToDo todo = TodoBannerView.this.todo;
                if (todo != null) {
                    BaseCallback.logShare(StringDecoder.decode(""), null, null,null,  null,null,null, StringDecoder.decode(""), null,null,null,null,null,null,null,null,null,130942,null);

                    Function1<PhotoToDo, Unit> listener = TodoBannerView.this.getOnTodoViewClickListener();
                    if (listener != null) {
                        listener.invoke(todo);
                    }
                    TodoBannerView.this.dismiss();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The delete icon hides the banner and sets dismissed, which makes refreshState keep it
        // hidden until a status-8 event arrives.
        ClickThrottle.bindAds(bannerDeleteIcon, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                BaseCallback.logShare(StringDecoder.decode(""),null, null, null, null, null, null, StringDecoder.decode(""),null,null,null,null,null,null,null,null,null, 130942, null);
                TodoBannerView.this.dismiss();
                TodoBannerView.this.dismissed = true;
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public TodoBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Converts the configured minutes to milliseconds; for example, 30 minutes gives 1,800,000.
     */
    private  long getTimeLimitMillis() {
        return TodoBannerConfig.getLimitMinutes() * 60 * 1000L;
    }
    /**
     * 本控件的显示逻辑，隐藏也是这里
     */
    private void setSelfVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public final Function1<PhotoToDo, Unit> getOnTodoViewClickListener() {
        return (Function1<PhotoToDo, Unit>) onTodoViewClickListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Events are received only while attached; detaching unregisters before the parent's
        // teardown runs.
        ViewEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        ViewEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread. Only status 8 matters, and it only clears dismissed without showing
     * anything, so a later refreshState decides visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewEventBus.Event<?> callback) {
        Integer status = callback == null ? null : callback.getStatus();
        if (status != null && 8 == status.intValue()) {
            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            dismissed = false;
        }
    }

    /**
     * 设置 todo 是否要显示
     */
    public final void setNoBanner(boolean noBanner) {
        if (DEBUG) {
            String log = StringDecoder.decode("");
            Log.i(TAG, Intrinsics.stringPlus(log, Boolean.valueOf(noBanner)));
        }
        this.noBanner = noBanner;
    }


    public final void setOnTodoViewClickListener(Function1<? super PhotoToDo, Unit> listener) {
        this.onTodoViewClickListener = listener;
    }

    public final void startCountDown(long millisUntilFinished) {
        // Cancels any running timer and hides the view first, so the timer below is always new and
        // the banner stays hidden until the first tick.
        dismiss();
        if (countDownTimer == null) {
            // Ticks every second for the remaining duration; onFinish hides the banner.
            countDownTimer = new CountDownTimer(millisUntilFinished, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (DEBUG) {
                        String s = StringDecoder.decode("");
                        String log = StringDecoder.decode("");
                        Log.i(s, Intrinsics.stringPlus(log, Long.valueOf(millisUntilFinished)));
                    }
                    // For 125,500 ms left this gives 125 seconds, 2 minutes and 5 seconds. Minutes
                    // are taken modulo 60, so 3,725,000 ms also shows 2 minutes and 5 seconds.
                    // Values under 10 get the decoded prefix.
                    long allSeconds = millisUntilFinished / 1000; // 总的秒数
                    long minutes = allSeconds / 60 % 60; // 分钟数
                    long seconds = allSeconds % 60;  // 秒数

                    TextView minutesView_ = TodoBannerView.this.minutesView;
                    if (minutesView_ != null) {
                        String displayMinutes = minutes < 10 ? Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(minutes)) : String.valueOf(minutes);
                        minutesView_.setText(displayMinutes);
                    }

                    TextView secondsView_ = TodoBannerView.this.secondsView;
                    if (secondsView_ != null) {
                        String displaySeconds = seconds < 10 ? Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(seconds)) : String.valueOf(seconds);
                        secondsView_.setText(displaySeconds);
                    }

                    // Visibility is set on every tick, which is how the banner reappears after
                    // startCountDown hid it.
                    TodoBannerView.this.updateSelfVisible( true);
                }

                @Override
                public void onFinish() {
                    if (DEBUG) {
                        String log = StringDecoder.decode("");
                        String s  = StringDecoder.decode("");
                        Log.i(log, s);
                    }
                    TodoBannerView.this.callDismiss();
                }
            };
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    /**
     * Works when no timer is running, so it can be called repeatedly. It also clears the timer
     * reference that startCountDown checks.
     */
    public final void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        setSelfVisible( false);
    }

    public final void clearBanner(){
        dismiss();
    }

    /**
     * Returns null when the stored string is missing or empty, or when Gson cannot turn it into a
     * PhotoToDo; parseJson swallows the parse errors.
     */
    public final PhotoToDo loadTodo() {
        String todoSync = PrefsStore.getString(PREF_KEY_TODO, "");
        if (todoSync == null || todoSync.length() == 0) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return null;
        }
        PhotoToDo todo = parseJson(todoSync, PhotoToDo.class);
        if (todo != null) {
            if (DEBUG) {
                String log = StringDecoder.decode("");
                Log.i(TAG, Intrinsics.stringPlus(log, todo));
            }
            return todo;
        } else {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return null;
        }
    }

    public final void refreshState() {
        if (TodoStateManager.INSTANCE.isDebugEnabled()) {
            if (DEBUG) {
                String log =  StringDecoder.decode("");
                Log.i(TAG, log);
            }
            dismiss();
            return; // 不显示
        }

        if (!TodoBannerConfig.isEnabled()) {
            if (DEBUG) {
                String log = StringDecoder.decode("");
                Log.i(TAG, log);
            }
            dismiss();
            return; // 不显示
        }

        if (noBanner) {
            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            dismiss();
            return; // 不显示
        }
        if (dismissed) {
            if (DEBUG) {
                Log.i(TAG, StringDecoder.decode(""));
            }
            dismiss();
            return;
        }
        PhotoToDo todo = TodoBannerView.this.todo = loadTodo();
        if (todo != null) {
            if (todo.fileNotExist()) {
                if (DEBUG) {
                    Log.i(TAG, StringDecoder.decode(""));
                }
                dismiss();
                return ;

            }
            if (DEBUG) {
                String log = StringDecoder.decode("");
                Log.i(TAG, log);
            }
            long duration = todo.getUptimeMillis() + getTimeLimitMillis() - SystemClock.uptimeMillis();
            if (duration > 0) {
                startCountDown(duration);
            } else {
                dismiss();
            }
            return ;
        }
        dismiss();
    }

    @Nullable
    public final <T> T parseJson(String json, Class<T> cls) {
        T result = null;
        try {
            result = gson.fromJson(json, cls);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }


    /**
     * Updates the flag and re-evaluates immediately, whereas setNoBanner alone waits for the next
     * refreshState.
     */
    public final void applyNoBanner( boolean noBanner) {
        setNoBanner(noBanner);
        refreshState();
    }


    /**
     * Called from the timer's tick callback; callDismiss below serves the finish callback the same
     * way.
     */
    private void updateSelfVisible(boolean visible) {
        setSelfVisible(visible);
    }

    private void callDismiss() {
        dismiss();
    }
}
