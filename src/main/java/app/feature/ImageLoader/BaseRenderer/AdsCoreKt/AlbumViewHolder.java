/*
 * Runs a profile and settings page: it shows login and VIP state, binds one click handler per row,
 * and runs the logout flow. onCreateContent sets the layout, onViewCreated sets up the auto-mirror
 * switch and click listeners, and onResume calls refreshUi to redraw account rows from
 * AccountManager. Click handlers are static methods that take the fragment as an argument; most
 * first pass ClickGuard.isClick and stop if there is no host activity. Logout goes through one
 * lazily built LogoutDialogFragment, and the isLoggingOut flag blocks new logout taps until the
 * AccountManager callback clears it.
 */
package app.feature.ImageLoader.BaseRenderer.AdsCoreKt;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import weltera.AboutActivity;
import weltera.HeaderImageView;
import weltera.SwitchPreferenceView;
import weltera.WebActivity;

import cn.credit.account.login.PhoneLoginActivity;
import cn.credit.account.login.WithdrawAccountActivity;

import com.nornevio.llmbzly.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R.id;
import com.bramerel.edit.free.CameraApp;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import app.base.ui.fragment.core.MainPageFragment;
import app.core.lib.account.AccountCallback;
import app.core.lib.account.AccountManager;
import app.core.lib.account.UserInfo;
import app.core.lib.common.ImageLoadHelper;
import app.adapter.list.bind.StringDecoder;
import app.core.lib.common.config.RemoteConfig;
import app.core.lib.common.feedback.FeedbackLauncher;
import app.core.lib.common.helper.tools.DateFormatter;
import app.core.lib.common.util.CameraHelper;
import app.core.lib.common.util.CameraSettings;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.lib.common.widget.LogoutDialogFragment;
import app.AppContextHolder;
import app.core.common.toast.Toaster;
import app.feature.ImageLoader.BaseRenderer.service.CustomerServiceDialog;
import app.feature.ImageLoader.BaseRenderer.store.PurchaseRecords;
import app.feature.ImageLoader.BaseRenderer.store.VipPage;
import app.feature.ImageLoader.BaseRenderer.web.WebActivityLauncher;
import app.update.UpdateChecker;

import lib.account.login.model.state.AccountSession;
import lib.utils.common.util.NetworkUtils;

import app.login.sdk.verify.Layer;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Extends MainPageFragment and overrides onCreateContent and refreshUi. refreshUi is also called
 * directly from onResume and from the logout success callback, so it must be safe to run many
 * times on the same view tree.
 */
public final class AlbumViewHolder extends MainPageFragment {
    /**
     * Set to true when doLogout starts, and back to false in onFinish, onSuccess or onError. While
     * it is true, onLogoutClick returns at once, so a second tap during a pending logout neither
     * opens the dialog nor starts login.
     */
    public boolean isLoggingOut;
    /**
     * Builds the dialog on the first getValue and reuses that instance afterwards. The listeners
     * set in showLogoutDialog and the isAdded/dismiss calls in doLogout's callback therefore all
     * act on the same fragment.
     */
    public final Lazy dialogLazy = LazyKt.lazy(() -> LogoutDialogFragment.Companion.newInstance());

    // Calls the string decoder once when the class is loaded.
    static {
        StringDecoder.decode("");
    }

    /**
     * Static handler with no fragment reference, so it starts activities from the view's context.
     * Remote config picks the native feedback screen or a WebActivity page; FLAG_ACTIVITY_NEW_TASK
     * is required by Android when startActivity is called from a context that is not an Activity.
     */
    public static final void onFeedbackCallClick(final View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        if (RemoteConfig.useNativeFeedback()) {
            FeedbackLauncher.open(view.getContext());
        }else {
            Intent intent = new Intent(view.getContext(), WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Passes two extras under StringDecoder keys: a title from a string resource, then the
            // customer service URL from remote config.
            intent.putExtra(StringDecoder.decode(""), view.getContext().getString(R.string.c_));
            intent.putExtra(StringDecoder.decode(""), RemoteConfig.getCustomerServiceUrl());
            view.getContext().startActivity(intent);
        }
    }

    /**
     * The analytics report runs before the activity null check, so it is sent even when the
     * fragment is detached. logEvent and the WebActivity launch, which carries a title string and
     * the remote feedback URL, happen only when an activity exists.
     */
    public static final void onFeedbackClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        app.core.common.feature.analytics.BaseCallback.report(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null);
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        app.core.common.feature.analytics.BaseCallback.logEvent(activity);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), this$0.getString(R.string.vj));
        intent.putExtra(StringDecoder.decode(""), RemoteConfig.getFeedbackUrl());
        this$0.startActivity(intent);
    }

    /**
     * The avatar, login text and account id rows all go to startPhoneLogin. That method does
     * nothing for a logged-in user, so once signed in these views stop opening login.
     */
    public static final void onAvatarClick(AlbumViewHolder this$0, View view) {
        this$0.startPhoneLogin(view);
    }

    public static final void onLoginClick(AlbumViewHolder this$0, View view) {
        this$0.startPhoneLogin(view);
    }

    public static final void onAccountIdClick(AlbumViewHolder this$0, View view) {
        this$0.startPhoneLogin(view);
    }

    /**
     * The logout row also acts as a login row, and updateLogoutItems sets its label. A logged-in
     * user gets the confirm dialog; otherwise the tap opens phone login, where ClickGuard is then
     * applied.
     */
    public static final void onLogoutClick(AlbumViewHolder this$0, View view) {
        if (this$0.isLoggingOut) {
            return;
        }
        if (AccountManager.instance.isLoggedIn()) {
            this$0.showLogoutDialog();
        } else {
            this$0.startPhoneLogin(view);
        }
    }

    /**
     * Opens AboutActivity through the host activity, after the click guard and a null check on
     * getActivity.
     */
    public static final void onSettingAboutClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        final Activity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        this$0.startActivity(new Intent(activity, AboutActivity.class));
    }

    /**
     * Confirm action of the logout dialog. It checks connectivity with the application context;
     * when offline it shows a toast and returns without calling doLogout, so isLoggingOut stays
     * false.
     */
    public static final void onLogoutConfirm(AlbumViewHolder this$0, View view) {
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
            Toaster.show(this$0.getActivity(), this$0.getString(R.string.a0h));
            return;
        }
        this$0.doLogout();
    }

    /**
     * Static setter used by the anonymous AccountCallback in doLogout to clear the in-progress
     * flag.
     */
    public static final void setLoggingOut(AlbumViewHolder this$0, boolean value) {
        this$0.isLoggingOut = value;
    }

    /**
     * Static accessor that the AccountCallback uses to reach the shared lazy dialog instance.
     */
    public static final LogoutDialogFragment getLogoutDialog(AlbumViewHolder this$0) {
        return this$0.getLogoutDialogFragment();
    }

    /**
     * Has no click guard. updateLogoutItems makes this row visible only while logged in.
     */
    public static final void onWithdrawClick(AlbumViewHolder this$0, View view) {
        this$0.startActivity(new Intent(view.getContext(), WithdrawAccountActivity.class));
    }

    /**
     * Opens the purchase records screen with requireContext. It is reached only through a click on
     * a view in this fragment, so the fragment is attached at that point.
     */
    public static final void onRecordsClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        PurchaseRecords.open(this$0.requireContext());
    }

    /**
     * Listener for has_vip_layout, which updateVipUi shows only to VIP users. It opens VipPage
     * with a source argument from StringDecoder, much like onVipClick.
     */
    public static final void onVipLayoutClick(View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        VipPage.open(view.getContext(), StringDecoder.decode(""));
    }

    /**
     * getFragmentManager is null when the fragment is not attached, and the method returns early
     * in that case. Otherwise it shows a new customer service dialog under a tag from
     * StringDecoder.
     */
    public static final void onCallServiceClick(AlbumViewHolder this$0, View view) {
        final FragmentManager fragmentManager = this$0.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        CustomerServiceDialog.newInstance().show(fragmentManager, StringDecoder.decode(""));
    }

    /**
     * This handler and the three below it share one shape: click guard, activity null check, then
     * WebActivityLauncher.launch with null as the second argument and a StringDecoder value
     * choosing the page.
     */
    public static final void onPrivacyClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        WebActivityLauncher.launch(activity,null,StringDecoder.decode(""));
    }

    public static final void onTermsClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        WebActivityLauncher.launch(activity,null,StringDecoder.decode(""));
    }

    public static final void onThirdPartyClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        WebActivityLauncher.launch(activity,null,StringDecoder.decode(""));
    }

    public static final void onPersonalInfoClick(AlbumViewHolder this$0, View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        FragmentActivity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        WebActivityLauncher.launch(activity,null,StringDecoder.decode(""));
    }

    /**
     * Bound to every view referenced by the viewVipClick Group, which updateVipUi shows only to
     * non-VIP users.
     */
    public static final void onVipClick(View view) {
        if (!ClickGuard.isClick()) {
            return;
        }
        VipPage.open(view.getContext(), StringDecoder.decode(""));
    }

    /**
     * Has no click guard, so each tap calls checkUpdate again.
     */
    public static final void onUpdateClick(View view) {
        UpdateChecker.checkUpdate(view.getContext());
    }

    /**
     * Writes the switch state straight to CameraSettings. initAutoMirror calls setChecked before
     * it attaches this listener, so the startup value is not written back.
     */
    public static final void onAutoMirrorChecked(CompoundButton compoundButton, boolean isChecked) {
        CameraSettings.getInstance().setAutoMirror(isChecked);
    }

    /**
     * Empty handler, passed as the logout dialog's dismiss callback so that dismissing does
     * nothing else.
     */
    public static final void onNoopClick(View view) {
    }

    /**
     * The dismiss and confirm listeners are set again before every show because the dialog
     * instance is reused; the confirm lambda captures this fragment for onLogoutConfirm. The
     * dialog is shown only if the activity is not finishing, on the activity's support fragment
     * manager under a decoded tag.
     */
    public final void showLogoutDialog() {
        if (getActivity() == null) {
            return;
        }
        getLogoutDialogFragment().setOnDismiss(AlbumViewHolder::onNoopClick);
        getLogoutDialogFragment().setOnConfirm(v -> AlbumViewHolder.onLogoutConfirm(this, v));
        Activity activity = getActivity();
        if (!activity.isFinishing()) {
            DialogFragment dialogFragment = this.getLogoutDialogFragment();
            FragmentActivity fragmentActivity = this.getActivity();
            dialogFragment.show(fragmentActivity.getSupportFragmentManager(), StringDecoder.decode(""));
        }

    }

    /**
     * Forces the lazy value. The cast matches the factory in dialogLazy, which builds a
     * LogoutDialogFragment.
     */
    public final LogoutDialogFragment getLogoutDialogFragment() {
        return (LogoutDialogFragment) dialogLazy.getValue();
    }

    /**
     * Sets layout u7. bindClicks, updateLogoutItems, updateVipUi and initAutoMirror look up their
     * ids in the view tree of this layout.
     */
    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentLayout(R.layout.u7);
    }

    /**
     * Updates the logout and withdraw rows first, then the VIP block and header. The second step
     * also sets ll_login visible whatever login state the first step saw.
     */
    @Override
    public void refreshUi() {
        this.updateLogoutItems();
        this.updateVipUi();
    }

    /**
     * Runs after super, once the fragment's view exists, because initViews and bindClicks find
     * their views through getView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.bindClicks();
    }

    /**
     * Refreshes before super.onResume, so on return from login, VIP or other pages the account
     * rows show the current AccountManager state.
     */
    @Override
    public void onResume() {
        this.refreshUi();
        super.onResume();
    }

    /**
     * Returns silently when already logged in. Otherwise, after the click guard, it starts
     * PhoneLoginActivity with a flag saying whether Layer allows one-key login.
     */
    public final void startPhoneLogin(View view) {
        if (AccountManager.instance.isLoggedIn()) {
            return;
        }
        if (!ClickGuard.isClick()) {
            return;
        }
        PhoneLoginActivity.startActivity(view.getContext(),
                Layer.INSTANCE.canUseOneKeyLogin());
    }

    /**
     * Sets the flag before calling AccountManager.logout so that taps during the request are
     * ignored. Each of the three outcome callbacks (onFinish, onSuccess, onError) resets the flag;
     * only onFinish dismisses the dialog, and only after checking isAdded.
     */
    public final void doLogout() {
        isLoggingOut = true;
        AccountManager.instance.logout(getActivity(), new AccountCallback() {
            @Override
            public void onStart() { }

            @Override
            public void onFinish() {
                // Dismisses only if the dialog is still added, so finishing after the user has
                // already closed it does not call dismiss on a detached fragment.
                if (AlbumViewHolder.getLogoutDialog(AlbumViewHolder.this).isAdded()) {
                    getLogoutDialog(AlbumViewHolder.this).dismiss();
                }
                setLoggingOut(AlbumViewHolder.this, false);
            }

            @Override
            public void onSuccess(String message) {
                // The result can arrive after the view is destroyed; getView is then null, and the
                // label update and refreshUi are skipped while the flag is still cleared.
                View view = getView(); View viewById = view == null?null:view.findViewById(id.tv_logout_account);
                if (viewById != null) {
                    ((TextView) viewById).setText(getString(R.string.a1s));
                    refreshUi();
                }
                setLoggingOut(AlbumViewHolder.this, false);
            }

            @Override
            public void onError(Integer code, String message) {
                setLoggingOut(AlbumViewHolder.this, false);
            }
        });
    }

    /**
     * Currently only sets up the auto-mirror preference, and runs before bindClicks in
     * onViewCreated.
     */
    public final void initViews() {
        this.initAutoMirror();
    }

    /**
     * Binds each row id in the content layout to its static handler, passing this fragment where
     * the handler needs it. The rows are fixed once per view creation; refreshUi only changes text
     * and visibility.
     */
    public final void bindClicks() {
        View view = getView(); View viewById = view == null?null:view.findViewById(id.rl_purchase_records);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onRecordsClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
        ((HeaderImageView) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onAvatarClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
        ((TextView) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onLoginClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
        ((TextView) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onAccountIdClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_update);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onUpdateClick(v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.viewVipClick);
        // a Group takes no touches: the views that it groups take the click
        for (int referencedId : ((Group) viewById).getReferencedIds()) {
            // Each referenced view gets its own listener that calls onVipClick, so a tap anywhere
            // in the grouped area opens the VIP page.
            view.findViewById(referencedId).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AlbumViewHolder.onVipClick(v);
                }
            });
        }
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_withdraw_account);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onWithdrawClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.tv_logout_account);
        ((TextView) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onLogoutClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_call_feedback);
        ((QMUIRoundRelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onFeedbackCallClick(v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_call_service);
        ((QMUIRoundRelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onCallServiceClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_privacy_policy);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onPrivacyClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_terms_of_service);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onTermsClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_third_party_information);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onThirdPartyClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_personal_information);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onPersonalInfoClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_feedback);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onFeedbackClick(AlbumViewHolder.this, v);
            }
        });
        view = getView(); viewById = view == null?null:view.findViewById(id.rl_setting_about);
        ((RelativeLayout) viewById).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onSettingAboutClick(AlbumViewHolder.this, v);
            }
        });
    }

    /**
     * Logged in: the row reads a20 and the withdraw row is shown. Logged out: it reads a1s, the
     * withdraw row is hidden and ll_login is made visible. doLogout's onSuccess sets the same a1s
     * label directly before calling refreshUi.
     */
    public final void updateLogoutItems() {
        if (AccountManager.instance.isLoggedIn()) {
            View view = getView(); View viewById = view == null?null:view.findViewById(id.tv_logout_account);
            ((TextView) viewById).setText(getString(R.string.a20));
            view = getView(); viewById = view == null?null:view.findViewById(id.rl_withdraw_account);
            ((RelativeLayout) viewById).setVisibility(View.VISIBLE);
        } else {
            View view = getView(); View viewById = view == null?null:view.findViewById(id.tv_logout_account);
            ((TextView) viewById).setText(getString(R.string.a1s));
            view = getView(); viewById = view == null?null:view.findViewById(id.rl_withdraw_account);
            ((RelativeLayout) viewById).setVisibility(View.GONE);
            view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
            viewById.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the VIP and header block in four passes: the VIP flag, VIP versus non-VIP panels,
     * texts chosen by the stored login type, and finally header, name and account line chosen by
     * session state (none, guest or full).
     */
    public final void updateVipUi() {
        // Only the VIP flag is null-checked; its visibility follows isVip.
        View view = getView(); View viewById = view == null?null:view.findViewById(id.iv_vip_flag);
        ImageView ivVipFlag = (ImageView) viewById;
        if (ivVipFlag != null) {
            ivVipFlag.setVisibility(AccountManager.instance.isVip() ? View.VISIBLE : View.GONE);
        }
        UserInfo userInfo = AccountManager.instance.getUserInfo();
        view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
        viewById.setVisibility(View.VISIBLE);
        AccountSession session = AccountManager.instance.getSession();
        String userType = StringDecoder.decode("");
        // Reads the stored login type from CommonSharedPrefs under decoded keys, defaulting to 0
        // when nothing is stored. The switches below handle 0, 1 and 2; for another value a guest
        // matches no case, and a full session gets an account line of a single space.
        int keyCarrier = CommonSharedPrefs.getInt(userType,
                AppContextHolder.getContext(), StringDecoder.decode(""), 0);
        view = getView(); viewById = view == null?null:view.findViewById(id.has_vip_layout);
        // Binds has_vip_layout here, not in bindClicks, so the listener is set again on every
        // refresh.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlbumViewHolder.onVipLayoutClick(v);
            }
        });
        // VIP users see has_vip_layout while rlVip and the viewVipClick group are hidden; non-VIP
        // users see the reverse. Only one of the two VIP entry points is on screen at a time.
        if (AccountManager.instance.isVip()) {
            view = getView(); viewById = view == null?null:view.findViewById(id.rlVip);
            viewById.setVisibility(View.GONE);
            view = getView(); viewById = view == null?null:view.findViewById(id.has_vip_layout);
            viewById.setVisibility(View.VISIBLE);
            view = getView(); viewById = view == null?null:view.findViewById(id.viewVipClick);
            viewById.setVisibility(View.GONE);
        } else {
            view = getView(); viewById = view == null?null:view.findViewById(id.rlVip);
            viewById.setVisibility(View.VISIBLE);
            view = getView(); viewById = view == null?null:view.findViewById(id.has_vip_layout);
            viewById.setVisibility(View.GONE);
            view = getView(); viewById = view == null?null:view.findViewById(id.viewVipClick);
            viewById.setVisibility(View.VISIBLE);
        }
        // Login type 1 uses the a6o, a6g and a6n texts; every other type uses as2, a6f and a6g.
        // With type 1 the tips line and the see line therefore use different strings than with
        // other types.
        if (keyCarrier == 1) {
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVipOpen);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a6o));
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVIPTips);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a6g));
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVipSee);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a6n));
            // Reads a long from prefs under decoded keys, defaulting to 0, and formats it as a
            // date with DateFormatter for the has_vip_time line.
            long keyToken = CommonSharedPrefs.getLong(
                    StringDecoder.decode(""), AppContextHolder.getContext(),
                    StringDecoder.decode(""), 0L);
            if (RemoteConfig.isVipStyleEnabled()) {
                view = getView(); viewById = view == null?null:view.findViewById(id.has_vip_time);
                TextView hasVipTimeText = (TextView) viewById;
                // Fills the apa format string with the formatted date. This line is written only
                // when remote config enables the VIP style.
                String format = String.format(AppContextHolder.getContext().getString(R.string.apa),
                        DateFormatter.instance.format(keyToken));
                hasVipTimeText.setText(format);
            }
        } else {
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVipOpen);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.as2));
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVIPTips);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a6f));
            view = getView(); viewById = view == null?null:view.findViewById(id.tvVipSee);
            ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a6g));
        }
        // No session: show the login prompt.
        if (session == null) {
            // The header drawable depends only on the VIP-style flag: ake when it is on, akd when
            // it is off. The same choice is repeated in each guest case.
            if (RemoteConfig.isVipStyleEnabled()) {
                view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                ((HeaderImageView) viewById).setImageResource(R.drawable.ake);
            } else {
                view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                ((HeaderImageView) viewById).setImageResource(R.drawable.akd);
            }
            view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
            ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a6m));
            view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
            ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a1u));
            view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
            ((RelativeLayout) viewById).setClickable(true);
            view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
            ((RelativeLayout) viewById).setEnabled(true);
        } else if (session.isGuest()) {
            // Guest session: the shown texts depend on the stored login type.
            view = getView(); viewById = view == null?null:view.findViewById(id.iv_login_arrows);
            // A guest always gets the login arrow; the full-session branch hides it. Cases 0 and 2
            // draw the same prompt as the no-session branch, while case 1 shows a3f and the
            // account id after the auw prefix.
            viewById.setVisibility(View.VISIBLE);
            switch (keyCarrier) {
                case 0:
                    if (RemoteConfig.isVipStyleEnabled()) {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.ake);
                    } else {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.akd);
                    }
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
                    ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a6m));
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
                    ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a1u));
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setClickable(true);
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setEnabled(true);
                    break;
                case 1:
                    if (RemoteConfig.isVipStyleEnabled()) {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.ake);
                    } else {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.akd);
                    }
                    // In all three guest cases ll_login stays clickable and enabled, like the
                    // no-session branch; only a full session disables it.
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setClickable(true);
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setEnabled(true);
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
                    ((TextView) viewById).setText(CameraApp.Companion.getInstance().getString(R.string.a3f));
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
                    ((TextView) viewById).setText(CameraApp.Companion.getInstance()
                                    .getString(R.string.auw) + (userInfo == null ? null : userInfo.getAccountId()));
                    break;
                case 2:
                    if (RemoteConfig.isVipStyleEnabled()) {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.ake);
                    } else {
                        view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                        ((HeaderImageView) viewById).setImageResource(R.drawable.akd);
                    }
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
                    ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a6m));
                    view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
                    ((TextView) viewById).setText(((TextView) viewById).getContext().getString(R.string.a1u));
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setClickable(true);
                    view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
                    ((RelativeLayout) viewById).setEnabled(true);
                    break;
            }
        } else {
            // Full session: the avatar URL is loaded with one drawable used as both placeholder
            // and error image. It is ake or akd depending on the VIP-style flag, matching the
            // default header of the other branches.
            view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
            HeaderImageView headerView = (HeaderImageView) viewById;
            if (RemoteConfig.isVipStyleEnabled()) {
                view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                ImageView imageView = (ImageView) viewById;
                String avatarUrl = userInfo == null ? null : userInfo.getAvatarUrl();
                ImageLoadHelper.loadWithDefaults(imageView, avatarUrl, R.drawable.ake,
                        R.drawable.ake, null, false, false, 112, null);
            } else {
                view = getView(); viewById = view == null?null:view.findViewById(id.iv_header);
                ImageView imageView = (ImageView) viewById;
                String avatarUrl = userInfo == null ? null : userInfo.getAvatarUrl();
                ImageLoadHelper.loadWithDefaults(imageView, avatarUrl, R.drawable.akd,
                        R.drawable.akd, null, false, false, 112, null);
            }
            // Turns off clicks and enablement on ll_login and hides the arrow, so a signed-in
            // user's header row no longer reads as a login prompt.
            view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
            ((RelativeLayout) viewById).setClickable(false);
            view = getView(); viewById = view == null?null:view.findViewById(id.ll_login);
            ((RelativeLayout) viewById).setEnabled(false);
            view = getView(); viewById = view == null?null:view.findViewById(id.tv_login);
            ((TextView) viewById).setText(userInfo == null ? null : userInfo.getNickname());
            view = getView(); viewById = view == null?null:view.findViewById(id.iv_login_arrows);
            viewById.setVisibility(View.GONE);
            // Reads the same prefs long as in the type-1 block above; here it feeds the account
            // line.
            long keyToken = CommonSharedPrefs.getLong(StringDecoder.decode(""),
                    AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
            String accountType = "";
            String subsToken;
            // The account line is built from two parts joined by a space. Type 0 gives auw
            // followed by the account id. Type 1 gives at5 followed by at4 when DateFormatter
            // marks the value permanent, or else by the formatted date. Type 2 gives asa as the
            // first part and the formatted date as the second.
            switch (keyCarrier) {
                case 0:
                    accountType = CameraApp.Companion.getInstance().getString(R.string.auw)
                            + (userInfo == null ? null : userInfo.getAccountId());
                    subsToken = "";
                    break;
                case 1:
                    accountType = DateFormatter.instance.isPermanent(keyToken)
                            ? CameraApp.Companion.getInstance().getString(R.string.at5)
                            + CameraApp.Companion.getInstance().getString(R.string.at4)
                            : CameraApp.Companion.getInstance().getString(R.string.at5)
                            + DateFormatter.instance.format(keyToken);
                    subsToken = "";
                    break;
                case 2:
                    accountType = CameraApp.Companion.getInstance().getString(R.string.asa);
                    subsToken = DateFormatter.instance.format(keyToken);
                    break;
                default:
                    subsToken = "";
            }
            // For types 0 and 1 the second part is empty, so the text ends with one trailing
            // space; for type 2 it is asa, a space, then the date.
            String accountText = accountType + " " + subsToken;
            view = getView(); viewById = view == null?null:view.findViewById(id.tv_account_id);
            ((TextView) viewById).setText(accountText);
        }
    }

    /**
     * Shows the auto-mirror switch only when CameraHelper.isCameraFacing returns true for a fresh
     * Camera.CameraInfo, and otherwise hides it. The switch is then set from CameraSettings before
     * the change listener is attached.
     */
    public final void initAutoMirror() {
        boolean hasCamera = CameraHelper.isCameraFacing(new Camera.CameraInfo());
        View view = getView(); View viewById = view == null?null:view.findViewById(id.preference_auto_mirror);
        ((SwitchPreferenceView) viewById).setVisibility(hasCamera ? View.VISIBLE : View.GONE);
        boolean autoMirror = CameraSettings.getInstance().isAutoMirror();
        view = getView(); viewById = view == null?null:view.findViewById(id.preference_auto_mirror);
        ((SwitchPreferenceView) viewById).setChecked(autoMirror);
        view = getView(); viewById = view == null?null:view.findViewById(id.preference_auto_mirror);
        ((SwitchPreferenceView) viewById).setOnCheckedChangeListener(AlbumViewHolder::onAutoMirrorChecked);
    }
}
