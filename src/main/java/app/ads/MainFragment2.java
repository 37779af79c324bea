/*
 * Main screen fragment that acts as a view for MainPresenter and routes string-coded actions to
 * activities, web pages, popups and analytics events. Once the view is created, a coroutine on the
 * main dispatcher reads three pending strings (currentScreen, pendingUrl, lastAction) and sends
 * each to its router: routeAction, routeMenuAction or routeNavigation. It then starts the promo,
 * remote-config and ad services. The lifecycle callbacks time each visible session from onStart to
 * onStop, apply a pending restart and refresh the presenter on resume, and release the ad loader
 * on destroy.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import weltera.EntryActivity;
import weltera.FeedbackActivity;
import weltera.PreviewActivity;
import weltera.ResultActivity;
import weltera.SettingsActivity;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.db.TemplateDatabase;
import com.bramerel.edit.free.template.RecommendPlayListActivity;

import java.lang.reflect.Modifier;

import app.core.common.lib.AppSettings;
import app.adapter.list.bind.StringDecoder;
import app.core.common.lib.ads.AdInitializer;
import app.core.common.lib.ads.AdManager;
import app.core.common.lib.ads.AdPreloader;
import app.core.common.lib.ads.AdResumeGuard;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.lib.keys.Keys;
import app.core.common.lib.promo.AdLoader;
import app.core.common.lib.promo.PromoRegistry;
import app.core.common.lib.promo.config.PromoConfig;
import app.core.common.lib.promo.config.PromoPreloader;
import app.core.common.lib.promo.schedule.IntervalChecker;
import app.core.common.lib.promo.schedule.ScheduleRefresh;
import app.core.common.lib.remote.config.fetch.RemoteConfigFetcher;
import app.core.common.lib.session.tracking.SessionTracker;
import app.core.common.lib.web.WebRouter;
import app.core.common.lib.web.state.WebState;
import app.core.common.link.deep.DeepLinkHandler;
import app.core.common.toast.Toaster;
import app.daily.DailyCheck;
import app.media.common.player.PlayerState;
import app.sdk.core.internal.impl.AppResumeHook;
import app.sdk.core.internal.impl.init.SdkInitializer;
import app.sdk.core.internal.impl.session.SessionManager;
import app.ui.common.dialog.config.PopupConfig;
import app.ui.common.home.main.presenter.MainPresenter;
import app.ui.common.home.main.view.MainView;
import app.ui.common.home.popup.PopupClickHandler;
import app.ui.common.home.popup.PopupDismissHandler;
import app.ui.common.home.popup.PopupImageLoader;
import app.ui.common.home.popup.PopupPreloader;
import app.ui.common.home.popup.PopupSource;
import app.ui.common.home.promo.PromoDialog;

import base.stats.tracker.UsageStats;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The pending fields are filled through their setters and are read by the startup coroutine only
 * after the view exists, so they must be set before the fragment's view is created to take effect.
 */
public class MainFragment2 extends Fragment implements MainView {
    /**
     * Wall-clock millis stamped in onStart; onStop subtracts it to get the visible duration.
     */
    public long startTime;
    public String lastAction;
    public String pendingUrl;
    public String currentScreen;
    /**
     * Null until initPresenter runs in onViewCreated, so onResume checks it before calling
     * refresh.
     */
    public MainPresenter controller;
    /**
     * Only cleared here, in onDestroy, where its listener is detached first.
     */
    public AdLoader adLoader;

    static {
        StringDecoder.decode("");
    }

    /**
     * Static entry used by the startup coroutine; it just forwards to initServices.
     */
    public static final void startServices(MainFragment2 fragment, Context context) {
        fragment.initServices(context);
    }

    public final void onNoticeShown(String str) {
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle bundle) {
        try {
            // Any Throwable from this method, checked or not, is rethrown unchanged by sneakyThrow
            // in the outer catch.
            super.onViewCreated(view, bundle);
            boolean isNative;
            try { // the method's name is a hidden string: where it names no method, the check reads "not native"
                isNative = Modifier.isNative(TelephonyManager.class
                    .getMethod(StringDecoder.decode(""))
                    .getModifiers());
            } catch (NoSuchMethodException e) { isNative = false; }
            // The logged value is one of two hidden strings, picked by the native check above.
            BaseCallback.logEvent(StringDecoder.decode(""),
                    isNative ? StringDecoder.decode("")
                    : StringDecoder.decode(""),
                    StringDecoder.decode(""));
            WebState.pageOpened = false;
            // The presenter is created here, before the coroutine is launched, so the controller
            // already exists when onResume runs.
            initPresenter();
            GlobalScope globalScope = GlobalScope.INSTANCE;
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // Coroutine body that handles pending actions and starts the app services
            final class StartupTask
                    extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * Kotlin coroutine state index; the body never suspends, so only state 0 is valid.
                 */
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // A second entry into the same instance finds label non-zero and throws; each
                    // run needs a fresh instance from create.
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    // The three pending values are checked in a fixed order: screen, then URL,
                    // then navigation action, and each null value is skipped.
                    String screen = MainFragment2.this.getCurrentScreen();
                    if (screen != null) {
                        MainFragment2.this.routeAction(view.getContext(),
                                screen);
                    }
                    String url = MainFragment2.this.getPendingUrl();
                    if (url != null) {
                        MainFragment2.this.routeMenuAction(view.getContext(),
                                url);
                    }
                    String action = MainFragment2.this.getLastAction();
                    if (action != null) {
                        MainFragment2 fragment = MainFragment2.this;
                        FragmentActivity activity = fragment.getActivity();
                        // routeNavigation needs an Activity, so the navigation action is dropped
                        // if the fragment is already detached.
                        if (activity != null) {
                            fragment.routeNavigation(activity, action);
                        }
                    }
                    MainFragment2.startServices(MainFragment2.this,
                            view.getContext());
                    BaseCallback.report$default(0, 1, null);
                    if (PromoConfig.getInstance()
                            .isEnabled()) {
                        ScheduleRefresh.refresh();
                    }
                    RemoteConfigFetcher.INSTANCE.fetch();
                    AdManager.getInstance()
                            .setEnabled(true);
                    // The app id and key are set on SdkInitializer before AdInitializer.init runs.
                    SdkInitializer.INSTANCE.setAppId(Keys.getAppId());
                    SdkInitializer.INSTANCE.setAppKey(Keys.getAppKey());
                    AdInitializer.init(view.getContext());
                    if (MainFragment2.this.getCurrentScreen() == null) {
                        MainFragment2.this.getPendingUrl();
                    }
                    return Unit.INSTANCE;
                }

                public StartupTask(Continuation<? super StartupTask> continuation) {
                    // Arity 2 matches Function2: a scope plus a continuation.
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value,
                        Continuation<?> continuation) {
                    // Builds a new instance on every call, which keeps the label guard in
                    // invokeSuspend satisfied.
                    return (Continuation<Unit>) (Continuation) new StartupTask((Continuation) continuation);
                }

                @Override
                public final Object invoke(CoroutineScope scope,
                        Continuation<? super Unit> continuation) {
                    // Runs the body at once with Unit as the resumed result; throwOnFailure passes
                    // on a plain Unit.
                    return ((StartupTask) (Object) create(scope,
                            continuation))
                            .invokeSuspend(Unit.INSTANCE);
                }
            }
            // Dispatchers.Main dispatches through the main handler, so the body runs after
            // onViewCreated returns; AppSettings.init below therefore runs first. Because the
            // scope is GlobalScope, the body is not tied to the fragment's lifecycle.
            BuildersKt.launch(globalScope,
                    Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartupTask(null));
            Context context = getContext();
            if (context != null) {
                AppSettings.INSTANCE.init(context);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles only non-empty actions; the coroutine skips a null one before calling this method.
     */
    public final void routeAction(Context context, String action) {
        if ((action.length() > 0 ? 1 : 0) != 0) {
            String eventLabel = null;
            // Each case matches on hashCode and then confirms with equals, because different
            // strings can share a hash; a hash hit with a different string breaks out, leaving
            // eventLabel null.
            switch (action.hashCode()) {
                case -1940281720:
                    if (!action.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    Toaster.show(context,
                            StringDecoder.decode(""),
                            com.nornevio.llmbzly.R.layout.r0);
                    AdPreloader.preload$default(context, true, null, 4,
                            null);
                    // A failure while clearing the template table is swallowed, so the toast and
                    // preload above still count and the event label is still set.
                    try {
                        TemplateDatabase.Companion.getInstance(CameraApp.Companion.getInstance())
                                .templateDao().deleteAll();
                    } catch (Exception e) {}
                    eventLabel = StringDecoder.decode("");
                    break;
                case -875679218:
                    {
                        if (!action.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        Intent intent = new Intent(context, FeedbackActivity.class);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the Context
                        // passed in need not be an Activity.
                        intent.addFlags(268435456);
                        intent.putExtra(StringDecoder.decode(""),
                                getString(com.nornevio.llmbzly.R.string.oc));
                        intent.putExtra(StringDecoder.decode(""),
                                Keys.getFeedbackUrl());
                        startActivity(intent);
                        eventLabel = StringDecoder.decode("");
                        break;
                    }
                case -241975541:
                    if (!action.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    ResultActivity.start(context,
                            StringDecoder.decode(""), true, false);
                    eventLabel = StringDecoder.decode("");
                    break;
                case -223286862:
                    if (!action.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    // Mask bit 1 tells the bridge to substitute the default placement for the null
                    // argument.
                    showAdPopup$default(this, null, 1, null);
                    eventLabel = StringDecoder.decode("");
                    break;
                case 53088198:
                    if (!action.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    startActivity(new Intent(context, EntryActivity.class));
                    eventLabel = StringDecoder.decode("");
                    break;
                case 894190791:
                    {
                        if (!action.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // The same decoded string is passed both as the URL and as the router's
                        // third argument.
                        String url = StringDecoder.decode("");
                        WebRouter.INSTANCE.openUrl(url,
                                context, url);
                        eventLabel = StringDecoder.decode("");
                        break;
                    }
                default:
                    break;
            }
            // Logged for every non-empty action, even an unmatched one, whose label stays null;
            // the int before the final null is the Kotlin default-argument bitmask, whose set bits
            // mark parameters left at their defaults.
            BaseCallback.logEvent$default(StringDecoder.decode(""),
                    null, null, eventLabel, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    131056, null);
        }
    }

    /**
     * Unlike routeAction, there is no length check; an empty or unknown string simply hits no
     * case.
     */
    public final void routeMenuAction(Context context, String action) {
        switch (action.hashCode()) {
            case -1367751899:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null, null,
                        null, 63488, null);
                ResultActivity.start(context, StringDecoder.decode(""),
                        true, false);
                break;
            case -1349063220:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null, null,
                        null, 63488, null);
                showAdPopup$default(this, null, 1, null);
                break;
            case -1263072892:
                {
                    if (!action.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    // Reads a link from the host activity's launch intent; a missing activity,
                    // intent or extra ends the case without logging.
                    Activity activity = getActivity();
                    if (activity == null) {
                        break;
                    }
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        break;
                    }
                    BaseCallback.logEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            intent.getStringExtra(StringDecoder.decode("")),
                            StringDecoder.decode(""));
                    String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
                    if (stringExtra == null) {
                        break;
                    }
                    // A link with the hidden prefix, checked case-sensitively because the flag is
                    // false, goes to WebRouter; any other link goes to DeepLinkHandler with an
                    // empty second argument.
                    if (StringsKt.startsWith(stringExtra,
                            StringDecoder.decode(""), false)) {
                        WebRouter.INSTANCE.openUrl(stringExtra,
                                context, StringDecoder.decode(""));
                        break;
                    }
                    DeepLinkHandler.INSTANCE.open(context,
                            "", stringExtra);
                    break;
                }
            case -1009525740:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null,
                        null, null, 63488, null);
                RecommendPlayListActivity.Companion.startActivity(context);
                break;
            case -508037129:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null,
                        null, null, null, 63488, null);
                WebRouter.INSTANCE.openUrl(StringDecoder.decode(""),
                        context, StringDecoder.decode(""));
                break;
            case 97299:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                // This action only logs an event and opens nothing.
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null, null,
                        null, 63488, null);
                break;
            case 109329021:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null, null,
                        null, 63488, null);
                startActivity(new Intent(context, PreviewActivity.class));
                break;
            case 949441171:
                if (!action.equals(StringDecoder.decode(""))) {
                    break;
                }
                BaseCallback.logEvent$default(StringDecoder.decode(""),
                        null, null, null, null, null, null, null, null, null,
                        StringDecoder.decode(""), null, null, null,
                        null, null, 63488, null);
                WebRouter.INSTANCE.openUrl(StringDecoder.decode(""),
                        context, StringDecoder.decode(""));
                break;
            default:
                break;
        }
    }

    public final void routeNavigation(Activity activity, String action) {
        String key;
        // Cases that open something return straight away; the three cases that only set key fall
        // through to the comparison at the end of the method.
        switch (action.hashCode()) {
            case -1802903224:
                if (!action.equals(StringDecoder.decode(""))) {
                    return;
                }
                openStore();
                return;
            case -1367751899:
                key = "";
                break;
            case 92896879:
                key = "";
                break;
            case 1474694658:
                if (!action.equals(StringDecoder.decode(""))) {
                    return;
                }
                openSettings();
                return;
            case 1813188565:
                if (!action.equals(StringDecoder.decode(""))) {
                    return;
                }
                RecommendPlayListActivity.Companion.startActivity(activity);
                // The AdResumeGuard skip flag is raised right after this activity is launched, as
                // it is in the ResultActivity case below.
                AdResumeGuard.setSkip(true);
                return;
            case 1985941072:
                key = "";
                break;
            case 2058938885:
                if (!action.equals(StringDecoder.decode(""))) {
                    return;
                }
                ResultActivity.start(activity,
                        StringDecoder.decode(""), true, false);
                AdResumeGuard.setSkip(true);
                return;
            default:
                return;
        }
        action.equals(StringDecoder.decode(key));
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask means the placement was omitted and is
     * replaced by a decoded default. For example, mask 1 with a null placement gives the default,
     * and mask 0 passes placement through. A non-null marker is rejected.
     */
    public static void showAdPopup$default(MainFragment2 fragment, String placement, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
        fragment.showAdPopup((mask & 1) != 0
                ? StringDecoder.decode("") : placement);
    }

    /**
     * Does nothing if the fragment is detached; otherwise it builds a cancellable type-4 popup
     * with a close button for the given placement and hands it to SettingsActivity.Companion to
     * show.
     */
    public final void showAdPopup(String placement) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SettingsActivity.Companion callback2 = SettingsActivity.Companion;
        PopupConfig.Builder callback2Builder = new PopupConfig.Builder();
        callback2Builder.setCancelable(true);
        callback2Builder.setCanceledOnTouchOutside(true);
        // The two trailing arguments, 2 and null, follow the same default-bridge pattern: the
        // second constructor parameter is left at its default.
        callback2Builder.setSource(new PopupSource(StringDecoder.decode(""),
                false, 2, null));
        callback2Builder.setPlacement(placement);
        callback2Builder.setShowClose(true);
        callback2Builder.setOnClickHandler(new PopupClickHandler());
        callback2Builder.setOnDismissHandler(new PopupDismissHandler());
        callback2Builder.setImageLoader(new PopupImageLoader());
        callback2Builder.setType(4);
        callback2.show(activity, callback2Builder.build());
    }

    public void openStore() {
    }

    public void openSettings() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public Context getHostContext() {
        // Returns null when the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onStart() {
        super.onStart();
        UsageStats.onStart();
        UsageStats.onForeground();
        DailyCheck.run();
        SessionTracker.getInstance().startSession();
        // Stamped after the session is started, so the duration logged in onStop covers the whole
        // time from start to stop.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppResumeHook.onResume();
        // The restart runs only when pendingRestart is exactly TRUE and restarts are enabled; a
        // null or false flag skips it.
        if (Intrinsics.areEqual(AppSettings.INSTANCE.getPendingRestart(),
                Boolean.TRUE)
                && AppSettings.INSTANCE.isRestartEnabled()
                && Intrinsics.areEqual(AppSettings.INSTANCE.getPendingRestart(),
                Boolean.TRUE)) {
            // The flag is cleared before the restart, so a later resume does not restart again.
            AppSettings.INSTANCE.setPendingRestart(false);
            SessionManager.INSTANCE.restart();
        }
        MainPresenter presenter = this.controller;
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs the elapsed time since onStart; for example, a start at 1000 ms and a stop at 61000
        // ms log 60000.
        BaseCallback.logEvent$default(StringDecoder.decode(""),
                null, null, null, null, null, System.currentTimeMillis() - this.startTime, null, null, null, null,
                null, 4028, null);
    }

    public final String getPendingUrl() {
        return this.pendingUrl;
    }

    public final void setPendingUrl(String str) {
        this.pendingUrl = str;
    }

    public final String getLastAction() {
        return this.lastAction;
    }

    public final void setLastAction(String str) {
        this.lastAction = str;
    }

    public final String getCurrentScreen() {
        return this.currentScreen;
    }

    public final void setCurrentScreen(String str) {
        this.currentScreen = str;
    }

    public final void initPresenter() {
        MainPresenter mainPresenter = new MainPresenter();
        // The fragment is attached as the view before the presenter is stored, so the presenter is
        // fully wired once controller is non-null.
        mainPresenter.attachView(this);
        this.controller = mainPresenter;
    }

    /**
     * Called from the startup coroutine after the pending actions have been routed.
     */
    public final void initServices(Context context) {
        PromoRegistry.register(94);
        PromoRegistry.register(100);
        PromoPreloader.INSTANCE.preload(context,
                72);
        PopupPreloader.INSTANCE.preload(context,
                4);
    }

    @Override
    public void onInterval(long lastShown) {
        // Asks IntervalChecker whether enough time has passed since lastShown; if so, a promo
        // dialog is shown, but only while an activity is attached.
        if (IntervalChecker.isDue(lastShown,
                System.currentTimeMillis())) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PromoDialog promoDialog = new PromoDialog(activity,
                        Keys.getPromoTitle(),
                        Keys.getPromoMessage(),
                        com.nornevio.llmbzly.R.mipmap.a);
                // MainFragmentCallback only reacts to the dialog being shown; its click and close
                // handlers are empty.
                promoDialog.setCallback(new MainFragmentCallback());
                promoDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static flags are set as the fragment goes away so that other screens see the new state.
        ResultActivity.needReload = true;
        PlayerState.stopped = true;
        AdResumeGuard.setSkip(true);
        AdLoader loader = this.adLoader;
        if (loader != null) {
            // The listener is detached before the reference is dropped, so the loader keeps no
            // listener from this fragment.
            loader.setListener(null);
        }
        this.adLoader = null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared; the
        // method never returns, and its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
