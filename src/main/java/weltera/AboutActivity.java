package weltera;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ClickUtils;

import base.common.BindingActivity;
import com.nornevio.llmbzly.R;
import app2.Callback2.app.AboutUsBinding;
import base.info.AppInfoProvider;

public final class AboutActivity extends BindingActivity<AboutUsBinding> {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    /**
     * Takes the activity as a parameter so the span lambdas below can call it; the URL lookup uses
     * that activity as its Context.
     */
    public static final void openUserAgreement(AboutActivity this$0, View x0) {
        WebActivity.companion.start(this$0, AppInfoProvider.Companion.getInstance().getUserAgreementUrl(this$0));
    }

    public static final void openPrivacyPolicy(AboutActivity this$0, View x0) {
        WebActivity.companion.start(this$0, AppInfoProvider.Companion.getInstance().getPrivacyPolicyUrl(this$0));
    }

    @Override
    public AboutUsBinding inflateBinding(LayoutInflater layoutInflater) {
        AboutUsBinding inflate = AboutUsBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void onCreate(AboutUsBinding aboutUsBinding, Bundle bundle) {
        // The translucent status bar with light mode lets content draw behind a status bar that
        // shows dark icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar qMUITopBar = aboutUsBinding.toolbar;
        QMUIQQFaceView title = qMUITopBar.setTitle(AppUtils.getAppName());
        title.setTextColor(ContextCompat.getColor(this, R.color.nc_base_color_black));
        title.setTextSize(SizeUtils.dp2px(19.0F));
        // 16 is Gravity.CENTER_VERTICAL, so the title stays vertically centred in the bar.
        qMUITopBar.setTitleGravity(16);
        QMUIAlphaImageButton closeButton = qMUITopBar.addLeftBackImageButton();
        closeButton.setImageResource(R.drawable.nc_base_ic_close_black);
        // The debouncing listener drops taps that come quickly after one it has handled, so a
        // burst of taps closes the screen only once.
        closeButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                AboutActivity.this.finish();
            }
        });
        aboutUsBinding.appIcon.setImageDrawable(AppUtils.getAppIcon());
        aboutUsBinding.appName.setText(AppUtils.getAppName());
        TextView textView = aboutUsBinding.appVersion;
        AppInfoProvider appInfo = AppInfoProvider.Companion.getInstance();
        Application application = getApplication();
        String s = appInfo.getVersionName(application);
        Application application2 = getApplication();
        textView.setText(s + "." + appInfo.getBuildNumber(application2));
        // Clickable "privacy policy and user agreement" line
        SpanUtils objectMoshi = SpanUtils.with(aboutUsBinding.userAgreement);
        objectMoshi.append(getString(R.string.nc_base_about_us_privacy_policy));
        // False turns off the underline; the link keeps the grey text colour of the joining word.
        objectMoshi.setClickSpan(ContextCompat.getColor(this, R.color.nc_base_color_66282837), false,
                view -> openPrivacyPolicy(this, view));
        // True means the size is in dp, so each segment is 13dp.
        objectMoshi.setFontSize(13, true);
        objectMoshi.append(" " + getString(R.string.nc_base_about_us_and) + " ");
        objectMoshi.setForegroundColor(ContextCompat.getColor(this, R.color.nc_base_color_66282837));
        objectMoshi.setFontSize(13, true);
        objectMoshi.append(getString(R.string.nc_base_about_us_user_agreement));
        objectMoshi.setClickSpan(ContextCompat.getColor(this, R.color.nc_base_color_66282837), false,
                view -> openUserAgreement(this, view));
        objectMoshi.setFontSize(13, true);
        // Must run last: create() writes the finished spans into the userAgreement TextView.
        objectMoshi.create();
        aboutUsBinding.copyright.setText(getString(R.string.nc_base_copyright_template,
                AppInfoProvider.Companion.getInstance().getCopyrightOwner(this)));
    }
}
