/*
 * Runs a one-tap phone-number login through JVerificationInterface and keeps the related local
 * state in shared preferences and TokenStore. startLogin initializes the SDK if needed, then
 * startAuthLogin sets up the auth page in buildAuthView and calls loginAuth. onLoginAuthResult
 * passes the content from code 6000 to fetchLoginToken, which sends it in a LoginRequest. When a
 * callback is given, each failure in this chain reports a negative code from -2000 to -2006. The
 * static flags loginRunning and preLoginEnabled are shared by the whole process through INSTANCE,
 * and the other methods read cached TokenData or preference values.
 */
package app.login.sdk.verify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.display.core.config.DisplayConfig;
import app.events.sdk.core.internal.hooks.ListenerRegistry;
import app.adapter.list.bind.StringDecoder;
import app.login.sdk.common.session.flags.SessionFlags;
import app.login.sdk.common.state.SdkState;
import app.login.sdk.ui.util.ScreenUtils;

import core.base.lib.state.impl.AppState;
import core.base.lib.state.impl.StateHolder;

import base.analytics.sdk.event.PageReport;
import base.analytics.sdk.event.Toaster;
import app.AppContextHolder;
import app.core.lib.account.AccountManager;
import com.nornevio.llmbzly.R;
import base.login.sdk.core.helper.TokenHelper;
import base.login.sdk.core.model.TokenData;
import base.login.sdk.core.request.LoginRequest;
import base.login.sdk.core.store.TokenStore;

public final class Layer {
    /**
     * Used with KEY_TAG as the two string arguments of the CommonSharedPrefs.remove call in
     * resetLoginState.
     */
    public static final String CHARSET_NAME = StringDecoder.decode("");
    public static final Layer INSTANCE = new Layer();
    public static final String KEY_TAG = StringDecoder.decode("");
    /**
     * startAuthLogin sets this only while StateHolder holds a pending AppState, and while it is
     * true startAuthLogin refuses new attempts with -2001. In this class it is otherwise changed
     * only through setLoginRunning.
     */
    public static boolean loginRunning;
    /**
     * When true, isTokenExpired returns true whatever the stored timestamps hold, unless its first
     * check has already returned.
     */
    public static boolean preLoginEnabled;

    /**
     * Returns true in three cases, checked in order: fewer than 259200000 ms have passed since the
     * first stored timestamp, preLoginEnabled is set, or the current time is still before a second
     * stored timestamp while a stored int equals 1. With nothing stored, both timestamps default
     * to 0. The elapsed time then equals the current epoch time, so the first check fails, and the
     * third fails because now is not before 0.
     */
    public final boolean isTokenExpired() {
        // 259200000 ms = 3 days
        if (System.currentTimeMillis() - CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L) < 259200000L) {
            return true;
        }
        if (preLoginEnabled) {
            return true;
        }
        long lastSaveTime = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
        boolean z = false;
        if (System.currentTimeMillis() < lastSaveTime && CommonSharedPrefs.getInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0) == 1) {
            z = true;
        }
        return z;
    }

    /**
     * Any exception from the preference read is swallowed, so the method falls back to 0.
     */
    public final int getRetryCount() {
        int retryCount = 0;
        try {
            retryCount = CommonSharedPrefs.getInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0);
        } catch (Exception e) {
        }
        return retryCount;
    }

    /**
     * isAutoLoginEnabled reads a boolean preference the same way, and resetLoginState calls this
     * method with false.
     */
    public final void persistAutoLogin(boolean z) {
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), z);
    }

    /**
     * Static bridge that forwards to persistAutoLogin on the given instance.
     */
    public static final void access$persistAutoLogin(Layer layer, boolean z) {
        layer.persistAutoLogin(z);
    }

    /**
     * Builds the SDK's auth page before loginAuth shows it: a dialog theme whose width comes from
     * ScreenUtils.dialogWidth, a spinning loading dot, a custom hint toast for the privacy
     * checkbox, number, slogan and button placement, two app privacy links, and a close button.
     * setCustomUIWithConfig stores the result globally, so startAuthLogin must call this before
     * loginAuth.
     */
    public final void buildAuthView(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        JVerifyUIConfig.Builder dialogTheme = builder.setDialogTheme(ScreenUtils.dialogWidth(AppContextHolder.getContext(), DisplayConfig.dialogMargin()), 345, 0, 0, true);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the loading dot.
        layoutParams.addRule(13);
        imageView.setLayoutParams(layoutParams);
        Toast hintToast = new HintToast(AppContextHolder.getContext());
        // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 below is Gravity.CENTER.
        hintToast.setDuration(0);
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setBackgroundResource(R.drawable.app_auth_toast_bg);
        // -1 is the packed ARGB int for opaque white.
        textView.setTextColor(-1);
        textView.setTextSize(15.0f);
        textView.setPadding(30, 20, 30, 20);
        textView.setText(StringDecoder.decode(""));
        hintToast.setView(textView);
        hintToast.setGravity(17, 0, 0);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the dot turns about its own center. A
        // repeat count of -1 (INFINITE) with a 1000 ms duration gives one full turn per second for
        // as long as the loading view shows.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1000);
        // The negative ints are packed ARGB colours. The hint toast built above is handed to the
        // SDK here through enableHintToast.
        dialogTheme.setAuthBGImgPath(StringDecoder.decode("")).setNavColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.white)).setLoadingView(imageView, rotateAnimation).setLogoHidden(true).setNumberColor(-3289155).setNumberTextBold(true).setNumberSize(28).setNumFieldOffsetY(37).setSloganTextColor(-4013374).setSloganTextSize(14).setSloganOffsetY(190).setLogBtnImgPath(StringDecoder.decode("")).setLogBtnHeight(50).setLogBtnTextBold(true).setLogBtnTextSize(16).setLogBtnTextColor(-1).setLogBtnOffsetY(121).setPrivacyCheckboxSize(26).setCheckedImgPath(StringDecoder.decode("")).setUncheckedImgPath(StringDecoder.decode("")).setPrivacyWithBookTitleMark(true).setPrivacyTopOffsetY(238).setPrivacyOffsetX(36).setPrivacyTextSize(11).enableHintToast(true, hintToast).setPrivacyTextCenterGravity(true).setPrivacyText(StringDecoder.decode(""), " ", StringDecoder.decode(""), StringDecoder.decode("")).setAppPrivacyOne(StringDecoder.decode(""), StringDecoder.decode("")).setAppPrivacyTwo(StringDecoder.decode(""), StringDecoder.decode("")).setAppPrivacyColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_afafaf), ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_4c5cff));
        ImageView imageView2 = new ImageView(activity);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(AppContextHolder.getContext(), 44.0f), ScreenUtils.dpToPx(AppContextHolder.getContext(), 44.0f));
        layoutParams2.setMargins(0, ScreenUtils.dpToPx(AppContextHolder.getContext(), 10.0f), ScreenUtils.dpToPx(AppContextHolder.getContext(), 10.0f), 0);
        // Rules 11 and 10 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_TOP, which pin the 44 dp close
        // button to the top-right corner with 10 dp margins.
        layoutParams2.addRule(11, -1);
        layoutParams2.addRule(10, -1);
        imageView2.setLayoutParams(layoutParams2);
        imageView2.setImageResource(R.drawable.app_auth_btn_close);
        // The boolean is the SDK's finish flag for this custom view, and onCloseClicked runs on
        // each click.
        builder.addCustomView(imageView2, true, Layer::onCloseClicked);
        JVerifyUIConfig build = builder.build();
        // The same config is passed as both the portrait and the landscape layout.
        JVerificationInterface.setCustomUIWithConfig(build, build);
        PageReport pageReport = new PageReport();
        // A PageReport event is sent once the page config has been registered.
        pageReport.saveString(StringDecoder.decode(""));
        pageReport.setFlag().show();
    }

    /**
     * Click handler for the close button. It only builds and sends a Toaster event and does not
     * read either argument.
     */
    public static final void onCloseClicked(Context context, View view) {
        Toaster toaster = new Toaster();
        toaster.setMessage(StringDecoder.decode(""));
        toaster.setTitle(StringDecoder.decode(""));
        toaster.show().show();
    }

    /**
     * Synchronized on the singleton, like loadCachedConfig, so a reset cannot interleave with that
     * read. It marks the session logged out, removes one preference entry, zeroes an int and a
     * long preference, and clears the auto-login flag.
     */
    public final synchronized void resetLoginState(Context context) {
        SessionFlags.setLoggedOut(true);
        CommonSharedPrefs.remove(KEY_TAG, AppContextHolder.getContext(), CHARSET_NAME);
        CommonSharedPrefs.putInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0);
        CommonSharedPrefs.putLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
        persistAutoLogin(false);
    }

    /**
     * When the SDK has not initialized, init runs first and its callback decides in
     * onPreLoginResult whether to continue. Otherwise the auth flow starts at once.
     */
    public final void startLogin(Activity activity, LoginCallback callback) {
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.init(AppContextHolder.getContext(), (code, message) -> onPreLoginResult(activity, callback, code, message));
        } else {
            startAuthLogin(activity, callback);
        }
    }

    /**
     * Only code 8000 continues to startAuthLogin. Any other code sends a Toaster event and reports
     * -2000 with the SDK's message.
     */
    public static final void onPreLoginResult(Activity activity, LoginCallback callback, int i, String str) {
        if (8000 == i) {
            INSTANCE.startAuthLogin(activity, callback);
            return;
        }
        Toaster toaster = new Toaster();
        toaster.setMessage(StringDecoder.decode(""));
        toaster.setTitle(StringDecoder.decode(""));
        toaster.show().show();
        if (callback != null) {
            callback.onResult(-2000, str);
        }
    }

    public final void startAuthLogin(Activity activity, LoginCallback callback) {
        // loginRunning is tested first, so an attempt already in progress reports -2001 even when
        // the activity is also null, finishing or destroyed, which would otherwise give -2002.
        if (loginRunning || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (loginRunning) {
                if (callback != null) {
                    callback.onResult(-2001, StringDecoder.decode(""));
                }
            } else if (callback != null) {
                callback.onResult(-2002, StringDecoder.decode(""));
            }
            return;
        }
        try {
            Toaster toaster = new Toaster();
            toaster.setMessage(StringDecoder.decode(""));
            toaster.setTitle(StringDecoder.decode(""));
            toaster.show().show();
            // Outside a pending AppState the flag stays false, so later calls are not blocked by
            // it.
            if (StateHolder.INSTANCE.get() instanceof AppState.Pending && ((AppState.Pending) StateHolder.INSTANCE.get()).isPending()) {
                loginRunning = true;
            }
            buildAuthView(activity);
            // The boolean is loginAuth's auto-finish flag. The result lambda goes to
            // onLoginAuthResult, and Layer$1 receives the auth page events.
            JVerificationInterface.loginAuth(AppContextHolder.getContext(), true, (code, content, operator) -> onLoginAuthResult(activity, callback, code, content, operator), new Layer$1());
        } catch (Exception e) {
            // -2003 carries the exception message, which may be null.
            if (callback != null) {
                callback.onResult(-2003, e.getMessage());
            }
        }
    }

    /**
     * Only code 6000 passes the SDK content on to fetchLoginToken. Codes 6002 and 2016 send an
     * event with detail text and report -2004. Any other code reports -2004 with the code appended
     * to the message.
     */
    public static final void onLoginAuthResult(Activity activity, LoginCallback callback, int i, String str, String str2) {
        if (i != 2016) {
            if (i == 6000) {
                INSTANCE.fetchLoginToken(activity, str, callback);
            } else if (i == 6002) {
                Toaster toaster = new Toaster();
                toaster.setMessage(StringDecoder.decode(""));
                toaster.setTitle(StringDecoder.decode(""));
                toaster.setDetail(StringDecoder.decode(""));
                toaster.show().show();
                if (callback != null) {
                    callback.onResult(-2004, StringDecoder.decode(""));
                }
            } else {
                Toaster toaster = new Toaster();
                toaster.setMessage(StringDecoder.decode(""));
                toaster.setTitle(StringDecoder.decode(""));
                toaster.show().show();
                if (callback != null) {
                    callback.onResult(-2004, StringDecoder.decode("") + i);
                }
            }
        } else {
            Toaster toaster = new Toaster();
            toaster.setMessage(StringDecoder.decode(""));
            toaster.setTitle(StringDecoder.decode(""));
            toaster.setDetail(StringDecoder.decode(""));
            toaster.show().show();
            if (callback != null) {
                callback.onResult(-2004, StringDecoder.decode(""));
            }
        }
    }

    public final void fetchLoginToken(Activity activity, String str, LoginCallback callback) {
        int i = 0;
        // Example: an empty token with a live activity leaves i at 0 and reports -2006. A
        // non-empty token with a finishing activity sets i to 1 and reports -2002. The empty-token
        // check wins over the activity checks.
        boolean isEmpty = str == null || str.length() == 0;
        try {
            if (isEmpty || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                if (str != null && str.length() != 0) {
                    i = 1;
                }
                if (i == 0) {
                    if (callback != null) {
                        callback.onResult(-2006, StringDecoder.decode(""));
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResult(-2002, StringDecoder.decode(""));
                }
                return;
            }
            Toaster toaster = new Toaster();
            toaster.setMessage(StringDecoder.decode(""));
            toaster.setTitle(StringDecoder.decode(""));
            toaster.show().show();
            // The token goes into a Bundle, and the request reports back through
            // Layer$fetchLoginToken$1, which wraps the caller's callback.
            LoginRequest request = LoginRequest.Factory.create(activity, 8);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), str);
            request.load(bundle, new Layer$fetchLoginToken$1(callback));
        } catch (Exception e) {
            // -2005 covers exceptions thrown while creating or starting the request.
            if (callback != null) {
                callback.onResult(-2005, e.getMessage());
            }
        }
    }

    public final void saveToken(String str) {
        // Intentionally empty.
    }

    /**
     * Returns null both when TokenStore holds nothing and when the read throws.
     */
    public final TokenData readCacheData() {
        TokenData load = null;
        try {
            load = TokenStore.get(AppContextHolder.getContext());
        } catch (Exception e) {
        }
        return load;
    }

    public final boolean hasCachedData() {
        // z is reassigned before every return, so the result is true only when a context exists
        // and TokenStore returns data. Exceptions and AssertionErrors give false.
        boolean z = true;
        try {
            if (AppContextHolder.getContext() != null && TokenStore.get(AppContextHolder.getContext()) != null) {
                return true;
            }
            z = false;
            return z;
        } catch (Exception e) {
            return false;
        } catch (AssertionError e2) {
            return false;
        }
    }

    /**
     * Unlike hasCachedData, this also requires the stored TokenData to be unexpired.
     */
    public final boolean hasSavedConfig() {
        try {
            TokenData load = TokenStore.get(AppContextHolder.getContext());
            if (load == null || load.isExpired()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        } catch (AssertionError e2) {
            return false;
        }
    }

    /**
     * All three conditions are read fresh on each call. The result is true only with no signed-in
     * account, the auto-login preference off, and SdkState initialized.
     */
    public final boolean canUseOneKeyLogin() {
        boolean loggedIn = AccountManager.instance.isLoggedIn();
        boolean autoLoginEnabled = isAutoLoginEnabled();
        boolean sdkInitialized = SdkState.isInitialized();
        return !loggedIn && !autoLoginEnabled && sdkInitialized;
    }

    /**
     * Looks up key str in the stored TokenData through TokenHelper, using the caller's context.
     * Null means there is no data or the read failed.
     */
    public final String readPref(Context context, String str) {
        try {
            TokenData load = TokenStore.get(context);
            if (load == null) {
                return null;
            }
            return TokenHelper.getValue(context, load, str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like getSavedConfig, but hasSavedConfig must pass first, so expired data yields null.
     */
    public final synchronized ClickGuard loadCachedConfig() {
        if (!hasSavedConfig()) {
            return null;
        }
        try {
            TokenData load = TokenStore.get(AppContextHolder.getContext());
            if (load == null) {
                return null;
            }
            // A missing token makes the method return null, while a missing key token or saved
            // config becomes an empty string.
            String str = load.token;
            if (str == null) {
                return null;
            }
            String keyToken = load.keyToken;
            if (keyToken == null) {
                keyToken = "";
            }
            String savedConfig = load.savedConfig;
            if (savedConfig == null) {
                savedConfig = "";
            }
            // 16376 marks the parameters left at their defaults
            return new ClickGuard(str, keyToken, savedConfig, false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
        } catch (Exception e) {
            return null;
        } catch (AssertionError e2) {
            return null;
        }
    }

    /**
     * Builds the same ClickGuard as loadCachedConfig, but skips the expiry check and is not
     * synchronized.
     */
    public final ClickGuard getSavedConfig() {
        try {
            TokenData load = TokenStore.get(AppContextHolder.getContext());
            if (load == null) {
                return null;
            }
            String str = load.token;
            if (str == null) {
                return null;
            }
            String keyToken = load.keyToken;
            if (keyToken == null) {
                keyToken = "";
            }
            String savedConfig = load.savedConfig;
            if (savedConfig == null) {
                savedConfig = "";
            }
            // 16376 marks the parameters left at their defaults
            return new ClickGuard(str, keyToken, savedConfig, false, 0, 0, 0, null, null, false, 0, 0, 0, null, 16376, null);
        } catch (Exception | AssertionError e) {
            return null;
        }
    }

    /**
     * Defaults to false when the preference is absent.
     */
    public final boolean isAutoLoginEnabled() {
        return CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), false);
    }

    /**
     * Returns the token field of the cached TokenData. When nothing is cached, it starts
     * TokenStore.fetch with no callback and returns null for this call.
     */
    public final String getSavedOperator() {
        Context context = AppContextHolder.getContext();
        String token = null;
        if (context == null) {
            return null;
        }
        try {
            TokenData load = TokenStore.get(AppContextHolder.getContext());
            if (load == null) {
                TokenStore.fetch(AppContextHolder.getContext(), null);
            } else {
                token = load.token;
            }
        } catch (Exception e) {
        }
        return token;
    }

    public final void setPreLoginEnabled(boolean z) {
        preLoginEnabled = z;
    }

    public final void setLoginRunning(boolean z) {
        loginRunning = z;
    }

    /**
     * A null context returns at once without calling the listener. Otherwise verification runs on
     * the application context, and Layer$preLogin$1 receives the listener and the original
     * context.
     */
    public final void preLogin(Context context, PreLoginCallback menuActionListener) {
        if (context == null) {
            return;
        }
        TokenStore.verify(context.getApplicationContext(), new Layer$preLogin$1(menuActionListener, context, context));
    }

    public final void refreshToken(Context context) {
        // Layer$2 handles the outcome of the fetch.
        TokenStore.fetch(context, new Layer$2());
    }

    public final void dismissLoginPage() {
        // Any exception from closing the auth page is swallowed.
        try {
            JVerificationInterface.dismissLoginAuthActivity();
        } catch (Exception e) {
        }
    }

    static {
        // Runs once at class initialization, after INSTANCE has been created, and installs Layer$3
        // as the ListenerRegistry listener.
        ListenerRegistry.INSTANCE.setListener(Layer$3.INSTANCE);
    }
}
