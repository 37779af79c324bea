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

import app.ui.common.support.ActivityHelper;
import app.ui.common.text.Toaster;
import app.ui.common.widget.BaseCallback;
import app.util.common.common.AppResources;
import app.util.common.common.DisplayUtils;
import app.util.common.common.ObjectMoshi;
import app.util.common.common.ViewClickListener;

import base.common.RendererBean;
import base.common.ResourceIds;
import base.common.StringIds;
import base.common.WatermarkLayer;
import app2.Callback2.app.AboutUsBinding;
import base.info.AppInfoProvider;

public final class AboutActivity extends RendererBean<AboutUsBinding> {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AboutActivity.class));
        }
    }

    public static final void openUserAgreement(AboutActivity this$0, View x0) {
        WebActivity.Companion.start(this$0, AppInfoProvider.Companion.getInstance().getUserAgreementUrl(this$0));
    }

    public static final void openPrivacyPolicy(AboutActivity this$0, View x0) {
        WebActivity.Companion.start(this$0, AppInfoProvider.Companion.getInstance().getPrivacyPolicyUrl(this$0));
    }

    @Override
    public AboutUsBinding inflateBinding(LayoutInflater layoutInflater) {
        AboutUsBinding inflate = AboutUsBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public void onCreate(AboutUsBinding aboutUsBinding, Bundle bundle) {
        ActivityHelper.setOwner(this);
        ActivityHelper.getListener(this);
        QMUITopBar qMUITopBar = aboutUsBinding.toolbar;
        Toaster title = qMUITopBar.臅団伙冁掎潠漒鹞(AppResources.getAppName());
        title.setTextColor(ContextCompat.getColor(this, ResourceIds.nc_base_color_black));
        title.setTextSize(DisplayUtils.dp2px(19.0F));
        qMUITopBar.setTitleGravity(16);
        BaseCallback closeButton = qMUITopBar.匓坻饣繧爯();
        closeButton.setImageResource(WatermarkLayer.nc_base_ic_close_black);
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                AboutActivity.this.finish();
            }
        });
        aboutUsBinding.appIcon.setImageDrawable(AppResources.getAppIcon());
        aboutUsBinding.appName.setText(AppResources.getAppName());
        TextView textView = aboutUsBinding.appVersion;
        AppInfoProvider appInfo = AppInfoProvider.Companion.getInstance();
        Application application = getApplication();
        String s = appInfo.getVersionName(application);
        Application application2 = getApplication();
        textView.setText(s + "." + appInfo.getBuildNumber(application2));
        // Clickable "privacy policy and user agreement" line
        ObjectMoshi objectMoshi = ObjectMoshi.getter(aboutUsBinding.agreementText);
        objectMoshi.jpegQuality(getString(StringIds.nc_base_about_us_privacy_policy));
        objectMoshi.setClickSpan(ContextCompat.getColor(this, ResourceIds.nc_base_color_66282837), false,
                view -> openPrivacyPolicy(this, view));
        objectMoshi.setFontSize(13, true);
        objectMoshi.jpegQuality(" " + getString(StringIds.nc_base_about_us_and) + " ");
        objectMoshi.setForegroundColor(ContextCompat.getColor(this, ResourceIds.nc_base_color_66282837));
        objectMoshi.setFontSize(13, true);
        objectMoshi.jpegQuality(getString(StringIds.nc_base_about_us_user_agreement));
        objectMoshi.setClickSpan(ContextCompat.getColor(this, ResourceIds.nc_base_color_66282837), false,
                view -> openUserAgreement(this, view));
        objectMoshi.setFontSize(13, true);
        objectMoshi.create();
        aboutUsBinding.copyright.setText(getString(StringIds.nc_base_copyright_template,
                AppInfoProvider.Companion.getInstance().getCopyrightOwner(this)));
    }
}
