/*
 * Runs a coroutine that polls ApiService.fetchResult with the query. It returns (first page's
 * address, 0) on a non-empty result, (message, code) on a 409 or 410 error, or (null, -1) once the
 * accumulated wait reaches the limit. Other ApiException codes are swallowed and polling goes on,
 * while any other exception propagates. Before each delay the loop's locals are saved into the
 * public long fields, and PREF_RECORDS_KEY records where to resume. Elapsed times for the log
 * events are measured against the token's last call time.
 */
package app.adapter.list.bind.SubscriptionInfo;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.upload.ApiException;
import app.adapter.list.bind.api.PageResult;
import app.ads.image.dialog.fragment.ApiService;
import app.adapter.list.bind.fragment.ImageFragment;
import app.core.common.feature.analytics.BaseCallback;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * 轮询查询结果：
 * 1) 先等待 2500ms，累计等待时间 cur 小于 30000ms 时继续轮询
 * 2) 有结果 -> EventLogger + EventReporter，返回 (首项地址, 0)
 * 3) 409/410 -> EventLogger + EventReporter，返回 (错误信息, 状态码)；状态码 0 记为 -1
 * 4) 每轮等待时间减少 500ms，最少 1000ms
 * 5) 超时返回 (null, -1)
 */
public final class LayerRetry extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Saved across suspensions: LAST_UPDATE_KEY holds cur, CHECK_KEY_FORMAT holds interval,
     * CACHE_KEY_PREFIX the minimum wait, LAST_CLEAN_TIME_KEY the per-round decrement, URL_FORMAT
     * the limit.
     */
    public long LAST_UPDATE_KEY;
    public long CHECK_KEY_FORMAT;
    public long CACHE_KEY_PREFIX;
    public long LAST_CLEAN_TIME_KEY;
    /**
     * Resume label: 0 on first entry, 1 after the initial delay, 2 after a delay inside the loop;
     * any other value throws.
     */
    public int PREF_RECORDS_KEY;
    public long URL_FORMAT;
    public final String query;
    public final Layer token;

    public LayerRetry(String $query, Layer $token, Continuation<? super LayerRetry> $completion) {
        super(2, (Continuation) $completion);
        query = $query;
        token = $token;
    }

    /**
     * Each invocation gets a fresh instance, so the saved fields and the label start at zero.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LayerRetry task = new LayerRetry(query, token, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.invoke((CoroutineScope) p1, (Continuation) p2);
    }

    public final Object invoke(CoroutineScope $this$suspendLambda$receiver, Continuation<? super Pair<String, Integer>> completion) {
        return ((LayerRetry) (Object) this.create($this$suspendLambda$receiver, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        long total;
        long sleep;
        long cur;
        long limit;
        long interval;
        switch(this.PREF_RECORDS_KEY) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The initial 2500 ms wait counts toward the 30000 ms budget, so cur starts at
                // 2500 rather than 0.
                cur = 2500L;
                limit = 30000L;
                sleep = 1000L;
                total = 500L;
                this.URL_FORMAT = limit;
                this.CACHE_KEY_PREFIX = sleep;
                this.LAST_CLEAN_TIME_KEY = total;
                this.LAST_UPDATE_KEY = cur;
                this.CHECK_KEY_FORMAT = cur;
                this.PREF_RECORDS_KEY = 1;
                // A suspended delay returns the marker; the coroutine then re-enters at case 1
                // with the values restored from the fields.
                if (DelayKt.delay(cur, this) == suspended) {
                    return suspended;
                }
                // Reached only when the delay completed without suspending, so interval must be
                // set here to match the first wait.
                interval = 2500L;
                break;
            case 1:
                interval = this.CHECK_KEY_FORMAT;
                cur = this.LAST_UPDATE_KEY;
                total = this.LAST_CLEAN_TIME_KEY;
                sleep = this.CACHE_KEY_PREFIX;
                limit = this.URL_FORMAT;
                // Rethrows if the delay ended in failure, for example through cancellation.
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                interval = this.CHECK_KEY_FORMAT;
                cur = this.LAST_UPDATE_KEY;
                total = this.LAST_CLEAN_TIME_KEY;
                sleep = this.CACHE_KEY_PREFIX;
                limit = this.URL_FORMAT;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
        }

        // Trace: the waits run 2500, 2000, 1500, then 1000 every round, so cur goes 2500, 4500,
        // 6000, 7000 … 29000. That makes 26 fetches; the wait after the 29000 fetch brings cur to
        // 30000 and ends the loop.
        while(cur < limit) {
            try {
                PageResult response = ApiService.INSTANCE.fetchResult(this.query);
                // An empty page list is not an error; control falls through to the next wait.
                if (!response.getPages().isEmpty()) {
                    BaseCallback.logEvent(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
                    long elapsed = System.currentTimeMillis() - this.token.getLastCallTime();
                    BaseCallback.logEvent(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, Boxing.boxLong(elapsed), null, null, null, null, null, 4026, null);
                    // The first page is cast to ImageFragment, and its page value is returned with
                    // code 0 for success.
                    return new Pair<>(((ImageFragment) response.getPages().get(0)).getPage(), Boxing.boxInt(0));
                }
            } catch (ApiException e) {
                String msg = e.getMessage();
                int code = e.getCode();
                // A code of 0 becomes -1 so that it cannot be mistaken for the success code 0.
                if (code == 0) {
                    code = -1;
                }

                // Only 409 and 410 stop the polling; other codes fall through to the next wait
                // like an empty result.
                if (code == 409 || code == 410) {
                    BaseCallback.logEvent(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), String.valueOf(code));
                    long elapsed = System.currentTimeMillis() - this.token.getLastCallTime();
                    String codeText = String.valueOf(code);
                    BaseCallback.logEvent(StringDecoder.jpegQuality(""), null, StringDecoder.jpegQuality(""), null, null, null, Boxing.boxLong(elapsed), null, null, null, null, codeText, 1978, null);
                    return new Pair<>(msg, Boxing.boxInt(code));
                }
            }

            // The interval shrinks by 500 ms each round but never below the 1000 ms floor.
            interval -= total;
            if (interval < sleep) {
                interval = sleep;
            }

            cur += interval;
            // The locals are stored before suspending so that case 2 can restore them on resume.
            this.URL_FORMAT = limit;
            this.CACHE_KEY_PREFIX = sleep;
            this.LAST_CLEAN_TIME_KEY = total;
            this.LAST_UPDATE_KEY = cur;
            this.CHECK_KEY_FORMAT = interval;
            this.PREF_RECORDS_KEY = 2;
            if (DelayKt.delay(interval, this) == suspended) {
                return suspended;
            }
        }

        // Timeout result: no address, with code -1.
        return new Pair<>(null, Boxing.boxInt(-1));
    }
}
