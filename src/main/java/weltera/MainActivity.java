/*
 * Hosts the main screen. In onCreate it registers AppReceiver, sets up the main fragment, and for
 * VIP users starts a background load of goods groups; non-VIP users are sent to EntryLauncher and
 * the activity closes. Back presses go through an optional consent and confirm-dialog gate and
 * then a double-press check. A second press within the interval shows the exit interstitial, after
 * which either dismissing the ad or returning to the activity finishes it. Touch events are handed
 * to the main fragment when it implements TouchHandlingPage. A static consentGiven flag, also
 * reachable through Companion, is shared by every instance.
 */
package weltera;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornevio.llmbzly.R;
import com.filter.camera.lite.MainService;

import java.util.Collection;

import adkit.api.common.interstitial.AdDisplayConfig;
import adkit.api.common.interstitial.InterstitialAd;

import app.core.common.base.BaseLayoutActivity;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.ads.exit.ExitAdProvider;
import app.core.common.feature.analytics.BaseCallback;
import app.core.common.feature.config.AppFeatures;
import app.core.common.feature.config.Permission;
import app.core.common.feature.dialog.ConfirmDialog;
import app.core.common.feature.receiver.AppReceiver;
import app.core.common.toast.Toaster;

import app.ui.common.dialog.config.PopupConfig;
import app.ui.common.home.popup.PopupClickHandler;
import app.ui.common.home.popup.PopupDismissHandler;
import app.ui.common.home.popup.PopupImageLoader;
import app.ui.common.home.popup.PopupSource;

import app.statusbar.style.StatusBarStyler;

import app.tracking.data.event.log.page.PageTracker;

import entry.launch.EntryLauncher;

import home.main.AlbumViewHolder;
import home.main.TouchHandlingPage;
import app.ads.MainFragment;
import app.ads.MainFragment2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends BaseLayoutActivity {


    /**
     * Bound to the main looper. onDestroy removes every pending callback and message, so nothing
     * queued here outlives the activity.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    public AppReceiver appReceiver = new AppReceiver();
    /**
     * Time in milliseconds of the last back press that showed the warning toast. It starts at 0,
     * so the first press always warns, since now minus 0 exceeds 2000.
     */
    public long lastBackPressTime = 0;
    public final int backPressIntervalMs = 2000;
    /**
     * Set once the exit ad has been requested; onRestart then finishes the activity instead of
     * showing it again.
     */
    public boolean contentShown = false;
    /**
     * Created at most once in initMainFragment; it stays null when the user is not VIP.
     */
    public MainFragment2 mainFragment;



    @Override
    public int getLayoutResId() {
        return R.layout.aw;
    }

    @Override
    public void applyStatusBarStyle() {
        StatusBarStyler.create(this).setVisible(false).setTitleBarColor(R.color.sx).setTextColor(R.color.t8).apply();
    }

    /**
     * Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
     * destroyed.
     */
    public final void loadVipGoods() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MainActivity$1(null));
    }

    /**
     * Builds a filter with a single action and delegates to the platform registerReceiver.
     */
    private void registerReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initMainFragment runs. If that call finishes the activity, onDestroy
        // still unregisters the receiver.
        registerReceiver(appReceiver, StringDecoder.decode(""));
        initMainFragment();
        // initMainFragment has already finished the activity for non-VIP users, so the goods load
        // runs only on the VIP path.
        if (AlbumViewHolder.INSTANCE.isVip(this)) {
            loadVipGoods();
        }
        AppReceiver.Callback.setConsentGiven(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each extra is read on its own and is null when the intent is null. They are routed in
        // order: navigation, then menu action, then plain action.
        String screen = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        String menuAction = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        String action = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        MainFragment2 fragment = mainFragment;
        // Intents that arrive before the fragment exists, or on the non-VIP path, are ignored.
        if (fragment != null) {
            if (screen != null) fragment.routeNavigation(this, screen);
            if (menuAction != null) fragment.routeMenuAction(this, menuAction);
            if (action != null) fragment.routeAction(this, action);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning after the exit ad was shown closes the activity instead of showing the main
        // screen again.
        if (contentShown) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(appReceiver);
    }

    public final void inflateAdLayout() {
        // Inflated with the application context and no parent; the result serves as the ad's
        // container.
        View adContainer = View.inflate(getApplicationContext(), R.layout.a08, null);
        if (adContainer == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ViewGroup container = (ViewGroup) adContainer;
        InterstitialAd ad = ExitAdProvider.listener.getSticker(this);
        // When the provider reports the ad as unsupported, the activity closes without any exit
        // ad.
        if (!ExitAdProvider.listener.isSupported(ad)) {
            finish();
            return;
        }
        if (ad != null) {
            // The listener is attached before show, so the shown event is logged and dismissal can
            // finish the activity.
            ad.setListener(new MainActivity$2(ad, this));
        }
        AdDisplayConfig displayConfig = new AdDisplayConfig.Builder(container).build();
        if (ad != null) {
            ad.show(displayConfig);
        }
        // Once the exit ad is up, returning to this activity closes it.
        contentShown = true;
    }

    public final void showContent() {
        inflateAdLayout();
    }

    /**
     * Non-VIP users are sent to the entry screen and this activity finishes before any fragment is
     * created. Otherwise the fragment is built once, given four values from the launch intent, and
     * placed in the container.
     */
    public final void initMainFragment() {
        if (!AlbumViewHolder.INSTANCE.isVip(this)) {
            EntryLauncher.start$default(EntryLauncher.INSTANCE, this, null, 2, null);
            finish();
            return;
        }
        if (mainFragment == null) {
            // A fragment supplied by MainService takes priority; a plain MainFragment is used when
            // the service is absent or returns null.
            MainService service = MainService.Companion.getOrNull();
            MainFragment2 created = service != null ? service.createMainFragment(null) : null;
            mainFragment = created == null ? new MainFragment() : created;
        }
        if (mainFragment != null) {
            MainFragment2 fragment = mainFragment;
            fragment.setCurrentScreen(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : null);
            fragment.setPendingUrl(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : null);
            fragment.setLastAction(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : null);
            fragment.onNoticeShown(getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : null);
            // commitAllowingStateLoss avoids an exception if the state was already saved, at the
            // cost of the transaction possibly being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.sj, fragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }
        // Reached only on the VIP path, because the non-VIP branch returns earlier.
        PageTracker.logPageNode$default(PageTracker.listener, this, null, 2, null);
    }

    /**
     * Builds a cancelable popup with a close button and the three popup handlers, then hands the
     * built config to SettingsActivity.Companion.show.
     */
    public final void showAdDialog() {
        PopupConfig.Builder builder = new PopupConfig.Builder();
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setSource(new PopupSource(StringDecoder.decode(""), false, 2, null));
        builder.setPlacement(StringDecoder.decode(""));
        builder.setShowClose(true);
        builder.setOnClickHandler(new PopupClickHandler());
        builder.setOnDismissHandler(new PopupDismissHandler());
        builder.setImageLoader(new PopupImageLoader());
        builder.setType(4);
        SettingsActivity.Companion.show(this, builder.build());
    }

    // The main fragment may consume, block or pass on touch events.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Maps the fragment's verdict: URL_FORMAT consumes the event, CACHE_KEY_PREFIX reports it
        // unhandled without passing it to views, and LAST_CLEAN_TIME_KEY uses normal dispatch.
        TouchHandlingPage dialogCallback = (TouchHandlingPage) (mainFragment instanceof TouchHandlingPage ? mainFragment : null);
        if (dialogCallback == null) return super.dispatchTouchEvent(ev);
        switch (dialogCallback.dispatchTouchEvent(ev)) {
            case URL_FORMAT: return true;
            case CACHE_KEY_PREFIX: return false;
            case LAST_CLEAN_TIME_KEY:
                return super.dispatchTouchEvent(ev);
            default:
                // Thrown if the fragment returns a value outside the three handled cases.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBackPressed() {
        // With this flag set, back presses do nothing until consent is given. When dialogs are
        // present, a confirm dialog replaces the double-press check, and confirming shows the exit
        // ad.
        if (AppFeatures.INSTANCE.hasFlag(Permission.LAST_CLEAN_TIME_KEY)) {
            if (!getConsentGiven()) {
                return;
            }
            Collection<?> dialogs = AppFeatures.INSTANCE.getDialogs(this);
            // A null collection is treated the same as an empty one, so the double-press path
            // runs.
            boolean hasDialog = !(dialogs == null || dialogs.isEmpty());
            if (hasDialog) {
                ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
                dialog.setOnConfirm(view -> onConfirmClicked(this, view));
                dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
                return;
            }
        }
        // A second press within the interval logs the exit and shows the exit ad.
        long now = System.currentTimeMillis();
        // Example: the warning was shown at 10000 ms. A press at 11500 gives a difference of 1500,
        // which is not above 2000, so the app exits. A press at 12500 gives 2500, so it warns
        // again. A gap of exactly 2000 counts as within the interval.
        boolean shouldWarn = now - lastBackPressTime > backPressIntervalMs;
        if (!shouldWarn) {
            BaseCallback.logShare$default(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            showContent();
        } else {
            Toaster.show(this, R.string.cq);
            // Only warning presses move the timestamp, so the interval is always measured from the
            // last warning.
            lastBackPressTime = now;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Target of the confirm dialog's lambda, which leads to the same exit-ad path as a double back
     * press.
     */
    public static final void onConfirmClicked(MainActivity activity, View view) {
        activity.showContent();
    }

    /**
     * Forwards to the static consentGiven accessors so both styles of access share one flag.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getConsentGiven() {
            return MainActivity.getConsentGiven();
        }

        public final void setConsentGiven(boolean value) {
            MainActivity.setConsentGiven(value);
        }
    }

    /**
     * Static, so it is shared by every instance for the life of the process; it is false until
     * set.
     */
    public static boolean consentGiven = false;

    public static final boolean getConsentGiven() {
        return consentGiven;
    }

    public static final void setConsentGiven(boolean value) {
        consentGiven = value;
    }

    public static final Companion companion = new Companion(null);
}
