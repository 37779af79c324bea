package app.browser.callback.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;

import app.browser.callback.R;

// The web page's dialogs: JavaScript alert, confirm and prompt, and the question whether to go on
// to a site whose certificate has an error.
public final class WebDialogs {
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();

        void onDeny();
    }

    private WebDialogs() {
    }

    public static void showAlert(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity).setTitle(url).setMessage(message)
                .setPositiveButton(R.string.ok, (d, w) -> result.confirm())
                .setOnCancelListener(d -> result.cancel()).show();
    }

    public static void showConfirm(Activity activity, String url, String message, JsResult result) {
        new AlertDialog.Builder(activity).setTitle(url).setMessage(message)
                .setPositiveButton(R.string.ok, (d, w) -> result.confirm())
                .setNegativeButton(R.string.cancel, (d, w) -> result.cancel())
                .setOnCancelListener(d -> result.cancel()).show();
    }

    public static void showPrompt(Activity activity, String url, String message, JsPromptResult result) {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle(url).setMessage(message).setView(input)
                .setPositiveButton(R.string.ok, (d, w) -> result.confirm(input.getText().toString()))
                .setNegativeButton(R.string.cancel, (d, w) -> result.cancel())
                .setOnCancelListener(d -> result.cancel()).show();
    }

    public static void showSslErrorDialog(Activity activity, ConfirmListener listener) {
        new AlertDialog.Builder(activity).setTitle(R.string.ssl_dialog_error_title)
                .setMessage(R.string.ssl_dialog_error_message)
                .setPositiveButton(R.string.common_accept, (d, w) -> listener.onConfirm())
                .setNegativeButton(R.string.common_decline, (d, w) -> listener.onDeny())
                .setOnCancelListener(d -> listener.onCancel()).show();
    }
}
