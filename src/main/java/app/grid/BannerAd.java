/*
 * Builds and drives a two-stage agreement dialog for a ComponentActivity, and creates the dialog
 * only on the first getDialog call. DialogFactory inflates the layout, stores its five TextViews
 * in this object's fields, fills the content with styled, clickable text and wires both buttons.
 * The agree button goes through DismissAction, which closes the dialog and runs agreeCallback. The
 * disagree button goes through AgreeAction into switchAgreeState. The view fields stay null until
 * the dialog is built, so switchAgreeState expects getDialog, show or isShowing to have run first.
 */
package app.grid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app2.Callback2.click.ViewClickKt;
import weltera.WebActivity;
import base.info.AppInfoProvider;
import app.adapter.list.bind.StringDecoder;
import com.blankj.utilcode.util.SpanUtils;
import com.nornevio.llmbzly.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BannerAd implements DialogWrapper {
    /**
     * Set by DialogFactory from the inflated layout, like the other TextView fields; null until
     * the dialog is first built.
     */
    public TextView     agreeButton;
    public TextView     contentView;
    public TextView     disagreeButton;
    public final Function0<Unit> agreeCallback;
    public final ComponentActivity activity;
    public final Function0<Unit> disagreeCallback;
    /**
     * Holds the Dialog built by DialogFactory; the first getValue call builds it and later calls
     * return the same instance.
     */
    public final Lazy dialog;
    public TextView     subtitleView;
    /**
     * Starts false; switchAgreeState sets it on the first disagree click and nothing here resets
     * it.
     */
    public boolean      textShown;
    public TextView     titleView;

    /**
     * Opens WebActivity on the privacy policy URL, resolved against the activity held by the given
     * BannerAd; the view argument is not used.
     */
    public static final void bindPrivacyLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        WebActivity.companion.start(activity, AppInfoProvider.Companion.getInstance()
                .getPrivacyPolicyUrl(BannerAd.getActivity()));
    }

    /**
     * Opens WebActivity on the user agreement URL; the view argument is not used.
     */
    public static final void bindTermsLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        WebActivity.companion.start(activity, AppInfoProvider.Companion.getInstance()
                .getUserAgreementUrl(BannerAd.getActivity()));
    }

    /**
     * Same behaviour as bindPrivacyLink; setupAppNameText's first clickable span uses it.
     */
    public static final void bindAgreeLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        WebActivity.companion.start(activity, AppInfoProvider.Companion.getInstance()
                .getPrivacyPolicyUrl(BannerAd.getActivity()));
    }

    /**
     * Same behaviour as bindTermsLink; setupDetailText's first clickable span uses it.
     */
    public static final void bindDisagreeLink(ComponentActivity activity, BannerAd BannerAd, View view) {
        WebActivity.companion.start(activity, AppInfoProvider.Companion.getInstance()
                .getUserAgreementUrl(BannerAd.getActivity()));
    }

    /**
     * Static accessors like this one are how DialogFactory fills the view fields while it builds
     * the dialog.
     */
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

    /**
     * Fills the given view with the first-stage notice text.
     */
    public static final void applyAgreeText(BannerAd banner, TextView view) {
        banner.setupDetailText(view);
    }

    public static final TextView getContentView(BannerAd banner) {
        return banner.contentView;
    }

    /**
     * AgreeAction calls this when the disagree button is clicked.
     */
    public static final void onAgree(BannerAd banner) {
        banner.switchAgreeState();
    }

    /**
     * callback2 runs after an agree click and callback3 after the second disagree click; the
     * dialog is not built yet.
     */
    public BannerAd(ComponentActivity activity, Function0<Unit> callback2, Function0<Unit> callback3) {
        this.activity = activity;
        this.agreeCallback = callback2;
        this.disagreeCallback = callback3;
        this.dialog = LazyKt.lazy(new DialogFactory());
    }

    public final ComponentActivity getActivity() {
        return this.activity;
    }

    @Override
    public boolean isShowing() {
        // isShowing, show and setOnShowListener all go through getDialog, so each of them builds
        // the dialog on first use.
        return getDialog().isShowing();
    }

    @Override
    public void show() {
        getDialog().show();
    }

    // The first call switches the dialog to its second notice; a later call dismisses it and runs the disagree callback.
    public final void switchAgreeState() {
        // The views read in the else branch are assigned when DialogFactory builds the dialog, so
        // that branch assumes the dialog already exists.
        if (textShown) {
            dismissDialog();
            disagreeCallback.invoke();
        } else {
            textShown = true;
            TextView textView = contentView;
            // Replaces the first-stage content with the second notice.
            setupAppNameText(textView);
            TextView textView2 = titleView;
            // 8 is View.GONE and 0 is View.VISIBLE: the title is hidden and the subtitle is shown.
            textView2.setVisibility(8);
            TextView textView3 = subtitleView;
            textView3.setVisibility(0);
            TextView textView4 = disagreeButton;
            // Only the labels change; the click bindings stay the same, so the next disagree click
            // takes the first branch.
            textView4.setText(R.string.nc_camera_not_agree);
            TextView textView5 = agreeButton;
            textView5.setText(R.string.nc_camera_agree_and_next);
        }
    }

    public final Function0<Unit> getAgreeCallback() {
        return this.agreeCallback;
    }

    /**
     * Goes through getDialog, so calling it before the dialog exists builds the dialog and then
     * dismisses it.
     */
    public void dismissDialog() {
        getDialog().dismiss();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        getDialog().setOnShowListener(listener);
    }

    /**
     * Rebuilds the view's text as one SpanUtils chain. Each append starts a segment, and the
     * colour, size and click calls after it style that segment. create then puts the result into
     * the view.
     */
    public final void setupAppNameText(TextView view) {
        ComponentActivity activity = this.activity;
        // The first segment places the app name between two StringDecoder results.
        String string = view.getResources().getString(R.string.app_name);
        SpanUtils builder = SpanUtils.with(view);
        builder.append(StringDecoder.get("") + string + StringDecoder.get(""));
        // The true flag makes 13 a size in sp rather than pixels.
        builder.setFontSize(13, true);
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.append(StringDecoder.get(""));
        // A clickable segment drawn in nc_base_color_3A2AB6 with no underline, since false is
        // passed; a tap opens the privacy policy.
        builder.setClickSpan(ContextCompat.getColor(activity, R.color.nc_base_color_3A2AB6), false, it -> bindAgreeLink(activity, this, it));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        // The second clickable segment; a tap opens the user agreement.
        builder.setClickSpan(ContextCompat.getColor(activity, R.color.nc_base_color_3A2AB6), false, it -> bindTermsLink(activity, this, it));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        builder.setFontSize(13, true);
        builder.create();
    }

    /**
     * The first-stage notice: three segments each ending in a line break, then a run that mixes
     * plain and clickable segments, styled the same way as setupAppNameText.
     */
    public final void setupDetailText(TextView view) {
        ComponentActivity activity = this.activity;

        SpanUtils builder = SpanUtils.with(view);
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        // appendLine adds a line break after the segment just styled.
        builder.appendLine();
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.appendLine();
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.appendLine();
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        // A tap on this segment opens the user agreement page.
        builder.setClickSpan(ContextCompat.getColor(activity, R.color.nc_base_color_3A2AB6), false,  it -> bindDisagreeLink(activity, this, it));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        // A tap on this segment opens the privacy policy page.
        builder.setClickSpan(ContextCompat.getColor(activity, R.color.nc_base_color_3A2AB6), false,  it -> bindPrivacyLink(activity, this, it));
        builder.setFontSize(13, true);
        builder.append(StringDecoder.get(""));
        builder.setForegroundColor(ContextCompat.getColor(activity, R.color.nc_base_color_464646));
        builder.setFontSize(13, true);
        builder.create();
    }

    /**
     * The cast relies on DialogFactory, the lazy initializer, returning a Dialog.
     */
    public final Dialog getDialog() {
        return (Dialog) this.dialog.getValue();
    }

    /**
     * The initializer given to LazyKt.lazy; as an inner class it writes the outer BannerAd's view
     * fields while it builds.
     */
    private final class DialogFactory extends Lambda<Dialog> implements Function0<Dialog> {
        @Override
        public final Dialog invoke() {
            return createDialog();
        }

        public DialogFactory() {
            super(0);
        }

        private Dialog createDialog() {
            Dialog dialog = new Dialog(getActivity(), R.style.nc_camera_app_Theme_privacy_agreement_dialog);
            // Neither outside touches nor the back key can cancel, so the dialog closes only
            // through code such as the button actions or dismissDialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // 17 is Gravity.CENTER.
                window.setGravity(17);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setWindowAnimations(R.style.nc_camera_app_privacy_agreement_dialog_animation);
            }
            // Inflated with no parent; the root becomes the window content further down.
            View view = View.inflate(getActivity(), R.layout.nc_camera_app_dialog_privacy_agreement, null);
            View findViewById = view.findViewById(R.id.titleView);
            // Each cast expects the view with that id to be a TextView; if the id is absent,
            // findViewById gives null and the field stays null.
            setTitleView(BannerAd.this, (TextView) findViewById);
            View findViewById2 = view.findViewById(R.id.titleView2);
            setSubtitleView(BannerAd.this, (TextView) findViewById2);
            View findViewById3 = view.findViewById(R.id.content);
            setContentView(BannerAd.this, (TextView) findViewById3);
            View findViewById4 = view.findViewById(R.id.btn_disagree);
            setDisagreeButton(BannerAd.this, (TextView) findViewById4);
            View findViewById5 = view.findViewById(R.id.btn_agree);
            setAgreeButton(BannerAd.this, (TextView) findViewById5);
            TextView content = BannerAd.getContentView(BannerAd.this);
            // Shows the first-stage notice from the start; switchAgreeState overwrites it later.
            applyAgreeText(BannerAd.this, content);
            TextView disagree = BannerAd.getDisagreeButton(BannerAd.this);
            disagree.setText(R.string.nc_camera_app_disagree);
            TextView disagree2 = BannerAd.getDisagreeButton(BannerAd.this);
            // The disagree button routes through AgreeAction to switchAgreeState, which gives the
            // two-click refusal flow.
            ViewClickKt.bindClick(disagree2,  new AgreeAction(BannerAd.this));
            TextView agree = BannerAd.getAgreeButton(BannerAd.this);
            // The agree button closes this dialog instance and then runs agreeCallback through
            // DismissAction.
            ViewClickKt.bindClick(agree,  new DismissAction(dialog, BannerAd.this));
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setContentView(view);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                // -2 is WRAP_CONTENT for both width and height, applied after the content view is
                // set.
                window4.setLayout(-2, -2);
            }
            return dialog;
        }
    }
}
