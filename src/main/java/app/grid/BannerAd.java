package app.grid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app2.Callback2.click.ViewClickKt;
import weltera.PageLauncher;
import core.strings.encoded.runtime.StringUtils;
import core.ui.text.span.SpanBuilder;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u69a0u9f16u8772u8d65u7039u6376u5674_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7babu5010u56ceu697du5843;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

public final class BannerAd implements AbstractCacheBase {
    public TextView     agreeButton;
    public TextView     contentView;
    public TextView     disagreeButton;
    public final u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> agreeCallback;
    public final ComponentActivity activity;
    public final u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> disagreeCallback;
    public final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2 dialog;
    public TextView     subtitleView;
    public boolean      textShown;
    public TextView     titleView;

    public static final void bindPrivacyLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        PageLauncher.Companion.open(activity, host.Companion.getInstance()
                .openPrivacy(BannerAd.getActivity()));
    }

    public static final void bindTermsLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        PageLauncher.Companion.open(activity, host.Companion.getInstance()
                .openTerms(BannerAd.getActivity()));
    }

    public static final void bindAgreeLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        PageLauncher.Companion.open(activity, host.Companion.getInstance()
                .openPrivacy(BannerAd.getActivity()));
    }

    public static final void bindDisagreeLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        PageLauncher.Companion.open(activity, host.Companion.getInstance()
                .openTerms(BannerAd.getActivity()));
    }

    public static final void setContentView(BannerAd banner, TextView view) {
        banner.contentView = view;
    }

    public static final void setSubtitleView(BannerAd banner, TextView view) {
        banner.subtitleView = view;
    }

    public static final void setDisagreeButton(BannerAd banner, TextView view) {
        banner.disagreeButton = view;
    }

    public static final void setTitleView(BannerAd banner, TextView view) {
        banner.titleView = view;
    }

    public static final TextView getAgreeButton(BannerAd banner) {
        return banner.agreeButton;
    }

    public static final TextView getDisagreeButton(BannerAd banner) {
        return banner.disagreeButton;
    }

    public static final void setAgreeButton(BannerAd banner, TextView view) {
        banner.agreeButton = view;
    }

    public static final void applyAgreeText(BannerAd banner, TextView view) {
        banner.setupDetailText(view);
    }

    public static final TextView getContentView(BannerAd banner) {
        return banner.contentView;
    }

    public static final void onAgree(BannerAd banner) {
        banner.switchAgreeState();
    }

    public BannerAd(ComponentActivity activity, u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback2, u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> callback3) {
        this.activity = activity;
        this.agreeCallback = callback2;
        this.disagreeCallback = callback3;
        this.dialog = u69a0u9f16u8772u8d65u7039u6376u5674_2.赗弡實顁敛胗漡貘(new DialogFactory());
    }

    public final ComponentActivity getActivity() {
        return this.activity;
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    // The first call switches the dialog to its second notice; a later call dismisses it and runs the disagree callback.
    public final void switchAgreeState() {
        if (textShown) {
            dismissDialog();
            disagreeCallback.invoke();
        } else {
            textShown = true;
            TextView textView = contentView;
            setupAppNameText(textView);
            TextView textView2 = titleView;
            textView2.setVisibility(8);
            TextView textView3 = subtitleView;
            textView3.setVisibility(0);
            TextView textView4 = disagreeButton;
            textView4.setText(CacheFactory.nc_camera_not_agree);
            TextView textView5 = agreeButton;
            textView5.setText(CacheFactory.nc_camera_agree_and_next);
        }
    }

    public final u7babu5010u56ceu697du5843<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> getAgreeCallback() {
        return this.agreeCallback;
    }

    public void dismissDialog() {
        getDialog().dismiss();
    }

    @Override
    public void setOnShowListener2(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    public final void setupAppNameText(TextView view) {
        ComponentActivity activity = this.activity;
        String string = view.getResources().getString(CacheFactory.app_name);
        SpanBuilder builder = SpanBuilder.create(view);
        builder.text(StringUtils.get("") + string + StringUtils.get(""));
        builder.textSize(13, true);
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.text(StringUtils.get(""));
        builder.link(ContextCompat.getColor(activity, ListUtils.nc_base_color_3A2AB6), false, it -> bindAgreeLink(activity, this, it));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.link(ContextCompat.getColor(activity, ListUtils.nc_base_color_3A2AB6), false, it -> bindTermsLink(activity, this, it));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.textSize(13, true);
        builder.build();
    }

    public final void setupDetailText(TextView view) {
        ComponentActivity activity = this.activity;

        SpanBuilder builder = SpanBuilder.create(view);
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.newLine();
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.newLine();
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.newLine();
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.link(ContextCompat.getColor(activity, ListUtils.nc_base_color_3A2AB6), false,  it -> bindDisagreeLink(activity, this, it));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.link(ContextCompat.getColor(activity, ListUtils.nc_base_color_3A2AB6), false,  it -> bindPrivacyLink(activity, this, it));
        builder.textSize(13, true);
        builder.text(StringUtils.get(""));
        builder.setColor(ContextCompat.getColor(activity, ListUtils.nc_base_color_464646));
        builder.textSize(13, true);
        builder.build();
    }

    public final Dialog getDialog() {
        return (Dialog) this.dialog.getValue();
    }

    private final class DialogFactory extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2<Dialog> implements u7babu5010u56ceu697du5843<Dialog> {
        @Override
        public final Dialog invoke() {
            return createDialog();
        }

        public DialogFactory() {
            super(0);
        }

        private Dialog createDialog() {
            Dialog dialog = new Dialog(getActivity(), AdEventListener.nc_camera_app_Theme_privacy_agreement_dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(17);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setWindowAnimations(AdEventListener.nc_camera_app_privacy_agreement_dialog_animation);
            }
            View view = View.inflate(getActivity(), LayoutRes.nc_camera_app_dialog_privacy_agreement, null);
            View findViewById = view.findViewById(IdRes2.titleView);
            setTitleView(BannerAd.this, (TextView) findViewById);
            View findViewById2 = view.findViewById(IdRes2.titleView2);
            setSubtitleView(BannerAd.this, (TextView) findViewById2);
            View findViewById3 = view.findViewById(IdRes2.content);
            setContentView(BannerAd.this, (TextView) findViewById3);
            View findViewById4 = view.findViewById(IdRes2.btn_disagree);
            setDisagreeButton(BannerAd.this, (TextView) findViewById4);
            View findViewById5 = view.findViewById(IdRes2.btn_agree);
            setAgreeButton(BannerAd.this, (TextView) findViewById5);
            TextView content = BannerAd.getContentView(BannerAd.this);
            applyAgreeText(BannerAd.this, content);
            TextView disagree = BannerAd.getDisagreeButton(BannerAd.this);
            disagree.setText(CacheFactory.nc_camera_app_disagree);
            TextView disagree2 = BannerAd.getDisagreeButton(BannerAd.this);
            ViewClickKt.onClick(disagree2,  new AgreeAction(BannerAd.this));
            TextView agree = BannerAd.getAgreeButton(BannerAd.this);
            ViewClickKt.onClick(agree,  new DismissAction(dialog, BannerAd.this));
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setContentView(view);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setLayout(-2, -2);
            }
            return dialog;
        }
    }
}
