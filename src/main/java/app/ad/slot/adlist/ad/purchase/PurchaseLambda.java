/*
 * Runs one purchase attempt as a coroutine. It checks the network, then fetches a payment string
 * on the IO dispatcher through PurchaseSuspendLambda. That string goes to RendererPresenter when
 * URL_ASSET_PARAM_FORMAT is 43, or otherwise to PaymentLauncher with complete, failure and error
 * handlers. The state field URL_FORMAT records whether invokeSuspend is starting (0) or resuming
 * after withContext (1), so the coroutine machinery can re-enter it with the fetched value.
 * Failure paths report IAPResult.fail to the optional IAPCallback and, depending on the case, show
 * a toast and dismiss AdConfig's holder when it is a RendererBean.
 */
package app.ad.slot.adlist.ad.purchase;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.ArrayList;

import app.ad.pay.PaymentLauncher;
import app.ad.renderer.RendererData;
import app.ad.renderer.RendererPresenter;
import app.ad.slot.adlist.ad.dialog.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.core.slot.common.exception.ApiException;
import app.core.slot.common.store.SessionStore;
import app.core.slot.common.tracker.EventReporter;
import app.core.common.toast.Toaster;
import app.core.slot.ui.base.RendererHolder;
import app.ad.slot.adlist.util.model.PurchaseFailureHandler;
import app.ad.slot.adlist.util.model.PurchaseSuspendLambda;
import lib.utils.common.util.NetworkUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.AppContextHolder;

/**
 * Implements Function2 over a CoroutineScope so invoke can build a fresh copy through create and
 * run it. The captured arguments live in final fields, and only URL_FORMAT changes during a run.
 */
public final class PurchaseLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean AD_LOAD_TYPE_INTERSTITIAL;
    public final AdConfig AD_TYPE;
    public final boolean ENABLE_AD_CONTROL_SWITCH;
    public final IAPCommonApi.IAPCallback IMPRESSION_TYPE_APP_OPEN_AD;
    public final String KEY_APPOPEN_AD_LAST_SHOW_TIME;
    /**
     * Resume label. It is 0 before the IO call and is set to 1 just before withContext, so a
     * resumed call takes the result path instead of fetching again.
     */
    public int URL_FORMAT;
    public final int URL_ASSET_PARAM_FORMAT;
    public final Context URL_ASSET_FORMAT;
    public final String VENDOR_URL_PARAM;

    /**
     * Stores the captured arguments. create passes them back in this same order, so adding a
     * parameter means updating both places.
     */
    public PurchaseLambda(Context context, IAPCommonApi.IAPCallback iAPCallback, AdConfig adConfig, int i, String str, boolean z, String str2, boolean z2, Continuation<? super PurchaseLambda> continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.URL_ASSET_FORMAT = context;
        this.IMPRESSION_TYPE_APP_OPEN_AD = iAPCallback;
        this.AD_TYPE = adConfig;
        this.URL_ASSET_PARAM_FORMAT = i;
        this.VENDOR_URL_PARAM = str;
        this.AD_LOAD_TYPE_INTERSTITIAL = z;
        this.KEY_APPOPEN_AD_LAST_SHOW_TIME = str2;
        this.ENABLE_AD_CONTROL_SWITCH = z2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same captured values and the new continuation, so each
        // run starts with URL_FORMAT at 0.
        return (Continuation) new PurchaseLambda(this.URL_ASSET_FORMAT, this.IMPRESSION_TYPE_APP_OPEN_AD, this.AD_TYPE, this.URL_ASSET_PARAM_FORMAT, this.VENDOR_URL_PARAM, this.AD_LOAD_TYPE_INTERSTITIAL, this.KEY_APPOPEN_AD_LAST_SHOW_TIME, this.ENABLE_AD_CONTROL_SWITCH, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call goes through create, so one PurchaseLambda value can be invoked repeatedly
        // without sharing resume state.
        return ((PurchaseLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.URL_FORMAT;
        // state 0 starts the purchase, state 1 resumes after withContext returned
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.of(""));
        }
        if (label == 0) {
            // A fresh start rethrows a failed incoming result before doing any work.
            ResultKt.throwOnFailure(obj);
        }
        RendererBean rendererBean = null;
        try {
            Object result;
            if (label == 1) {
                // On resume, a failure from the IO block is rethrown here and lands in the catch
                // below like any other exception.
                ResultKt.throwOnFailure(obj);
                result = obj;
            } else {
                // Without a network the attempt ends at once with a toast and a fail callback.
                // There is no holder dismissal, and no request is made.
                if (!NetworkUtils.isNetworkAvailable(this.URL_ASSET_FORMAT)) {
                    Context context = this.URL_ASSET_FORMAT;
                    Toaster.show(context, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.asi));
                    IAPCommonApi.IAPCallback iAPCallback = this.IMPRESSION_TYPE_APP_OPEN_AD;
                    if (iAPCallback != null) {
                        iAPCallback.onResult(IAPResult.fail(this.URL_ASSET_FORMAT.getString(com.nornevio.llmbzly.R.string.asi)));
                    }
                    return Unit.INSTANCE;
                }
                AdConfig.setTimestamp(this.AD_TYPE, 0);
                // The label must be set before withContext. If that call suspends, the coroutine
                // later calls invokeSuspend again and expects state 1.
                this.URL_FORMAT = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new PurchaseSuspendLambda(this.VENDOR_URL_PARAM, this.URL_ASSET_PARAM_FORMAT, this.AD_LOAD_TYPE_INTERSTITIAL, this.KEY_APPOPEN_AD_LAST_SHOW_TIME, null), this);
                // COROUTINE_SUSPENDED means the IO block has not finished. Returning it frees the
                // thread, and the result arrives on re-entry.
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // The IO result is treated as a String. A null or empty value falls through to the
            // failure branch below, while a non-empty value continues to payment.
            String str = (String) result;
            if (str != null && str.length() != 0) {
                String title = this.AD_TYPE.getTitle();
                EventReporter.report$default(StringDecoder.of(""), title, StringDecoder.of(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 65528, null);
                // type 43 is handed to the renderer instead of the payment launcher
                if (this.URL_ASSET_PARAM_FORMAT == 43) {
                    // The fetched string is the fourth RendererData argument.
                    // PurchaseResultHandler gets the callback, context and AdConfig, and this
                    // lambda returns without calling the callback itself.
                    RendererPresenter.INSTANCE.show(this.URL_ASSET_FORMAT, new RendererData("", "", "", str, null, null, null, null, null, null, 1008, null), new PurchaseResultHandler(this.IMPRESSION_TYPE_APP_OPEN_AD, this.URL_ASSET_FORMAT, this.AD_TYPE));
                    return Unit.INSTANCE;
                }
                Context context2 = this.URL_ASSET_FORMAT;
                Activity activity;
                // PaymentLauncher needs an Activity. Any other context, such as an application
                // context, ends in dismissal and failure without a toast.
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                } else {
                    activity = null;
                }
                if (activity == null) {
                    RendererHolder holder = this.AD_TYPE.getHolder();
                    RendererBean holderBean;
                    if (holder instanceof RendererBean) {
                        holderBean = (RendererBean) holder;
                    } else {
                        holderBean = null;
                    }
                    if (holderBean != null) {
                        holderBean.dismiss();
                    }
                    IAPCommonApi.IAPCallback iAPCallback2 = this.IMPRESSION_TYPE_APP_OPEN_AD;
                    if (iAPCallback2 != null) {
                        iAPCallback2.onResult(IAPResult.fail(StringDecoder.of("")));
                    }
                    return Unit.INSTANCE;
                }
                // From here the outcome is left to the three handlers, built with the callback,
                // AdConfig and VENDOR_URL_PARAM. This lambda returns without calling the callback
                // itself.
                PaymentLauncher.INSTANCE.launch(activity, str, new PurchaseCompleteHandler(this.URL_ASSET_FORMAT, this.ENABLE_AD_CONTROL_SWITCH, this.VENDOR_URL_PARAM, this.AD_TYPE, this.IMPRESSION_TYPE_APP_OPEN_AD), new PurchaseFailureHandler(this.AD_TYPE, this.VENDOR_URL_PARAM, this.IMPRESSION_TYPE_APP_OPEN_AD), new PurchaseErrorHandler(this.AD_TYPE, this.VENDOR_URL_PARAM, this.IMPRESSION_TYPE_APP_OPEN_AD, this.URL_ASSET_FORMAT));
                return Unit.INSTANCE;
            }
            // Reached only when the fetched string is null or empty.
            Context context3 = this.URL_ASSET_FORMAT;
            Toaster.show(context3, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.asi));
            IAPCommonApi.IAPCallback iAPCallback3 = this.IMPRESSION_TYPE_APP_OPEN_AD;
            if (iAPCallback3 != null) {
                iAPCallback3.onResult(IAPResult.fail(this.URL_ASSET_FORMAT.getString(com.nornevio.llmbzly.R.string.asi)));
            }
            RendererHolder holder2 = this.AD_TYPE.getHolder();
            RendererBean holderBean2;
            if (holder2 instanceof RendererBean) {
                holderBean2 = (RendererBean) holder2;
            } else {
                holderBean2 = null;
            }
            if (holderBean2 != null) {
                holderBean2.dismiss();
            }
            String title2 = this.AD_TYPE.getTitle();
            // Here the report comes after the fail callback and dismissal, whereas on the success
            // path it comes before the string is handed on.
            EventReporter.report$default(StringDecoder.of(""), title2, StringDecoder.of(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 65528, null);
            return Unit.INSTANCE;
        } catch (Exception e) {
            Context context4 = this.URL_ASSET_FORMAT;
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Code 10035 clears the AdConfig session and the SessionStore items and calls
                // onSessionExpired on the holder. It then still falls through to the common
                // fail-and-dismiss steps below.
                if (apiException.getCode() == 10035) {
                    Toaster.show(context4, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.ask));
                    AdConfig.setSession(this.AD_TYPE, null);
                    SessionStore.INSTANCE.setItems(new ArrayList<>());
                    RendererHolder holder3 = this.AD_TYPE.getHolder();
                    RendererBean holderBean3;
                    if (holder3 instanceof RendererBean) {
                        holderBean3 = (RendererBean) holder3;
                    } else {
                        holderBean3 = null;
                    }
                    if (holderBean3 != null) {
                        holderBean3.onSessionExpired();
                    }
                } else if (apiException.getCode() == 10031) {
                    // Code 10031 changes only the toast text. Every other code uses the same
                    // message as non-API errors.
                    Toaster.show(context4, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.asj));
                } else {
                    Toaster.show(context4, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.asi));
                }
            } else {
                Toaster.show(context4, AppContextHolder.getContext().getString(com.nornevio.llmbzly.R.string.asi));
            }
            // Whichever toast was shown, the callback always receives the fail message from
            // R.string.asi.
            IAPCommonApi.IAPCallback iAPCallback4 = this.IMPRESSION_TYPE_APP_OPEN_AD;
            if (iAPCallback4 != null) {
                iAPCallback4.onResult(IAPResult.fail(this.URL_ASSET_FORMAT.getString(com.nornevio.llmbzly.R.string.asi)));
            }
            RendererHolder holder4 = this.AD_TYPE.getHolder();
            if (holder4 instanceof RendererBean) {
                rendererBean = (RendererBean) holder4;
            }
            // For code 10035 the holder is dismissed here as well, after onSessionExpired.
            if (rendererBean != null) {
                rendererBean.dismiss();
            }
        }
        // Reached only after the catch block, since every path in the try returns.
        return Unit.INSTANCE;
    }
}
