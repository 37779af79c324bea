/*
 * Connects a WebView's file-upload requests to an external picker activity and hands the chosen
 * Uri back to the page. showFileChooser stores the array callback, builds candidate intents
 * through createAcceptIntents, and launches one with startActivitySafely under a fixed request
 * code. Building an intent may prepare a temp file and remember its Uri in tempFileUri. Results go
 * to onReceiveFileChooserResult (through parseResultUris) or to onPreLollipopResult for the
 * single-Uri callback. Each callback is invoked at most once and then cleared.
 */
package app.webview.ui.filechooser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.adapter.list.bind.StringDecoder;

import app.browser.callback.R;
import app.core.common.toast.Toaster;

public class FileChooser {

    /**
     * Every launch from startActivitySafely uses this same request code.
     */
    private static final int REQUEST_CODE = 4375;
    /**
     * Only controls the error log in showFileChooser. Because it is static, it applies to every
     * instance.
     */
    public static boolean debugEnabled = false;
    public Activity activity;
    /**
     * Set by createGrantUriIntent and never cleared here, so a later OK result without an intent
     * falls back to the most recent temp Uri.
     */
    public Uri tempFileUri;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Read by onPreLollipopResult when an OK result has no intent; nothing in this class assigns
     * it.
     */
    public String pendingFilePath;

    /**
     * When set, the next cancelled result is skipped once and the flag is cleared.
     */
    public boolean ignoreNextResult;

    public FileChooser(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Used both to create the temp-file Uri and to build its ClipData, so for one context the two
     * always agree.
     */
    public static String getFileProviderAuthority(@NonNull Context context) {
        return StringDecoder.jpegQuality("") + context.getPackageName() +
                StringDecoder.jpegQuality("");
    }

    public final Intent createAlternativeIntent() {
        Intent i = new Intent(StringDecoder.jpegQuality(""));
        return i;
    }

    /**
     * After this, createTempFileUri returns null and onPreLollipopResult skips its broadcast.
     */
    public void detach() {
        activity = null;
    }

    /**
     * Passes null on cancel or when no Uri is found. With no pending callback, the result is
     * dropped. Clearing the field stops a second delivery until showFileChooser stores a new
     * callback.
     */
    public void onReceiveFileChooserResult(int resultCode, Intent intent) {
        Uri[] uris = parseResultUris(resultCode, intent);
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
    }

    public void onPreLollipopResult(int resultCode, Intent intent) {
        // A skipped cancel returns before touching uploadMessage, so that callback stays pending
        // for the next result.
        if (resultCode == Activity.RESULT_CANCELED && ignoreNextResult) {
            ignoreNextResult = false;
            return;
        }

        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // An OK result with no intent falls back to pendingFilePath, but only if that file exists.
        // The broadcast is sent only while the activity is still running.
        if (result == null && intent == null && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(pendingFilePath)) {
            File imageFile = new File(pendingFilePath);
            if (imageFile.exists()) {
                result = Uri.fromFile(imageFile);
                if (activity != null && !activity.isFinishing()) {
                    activity.sendBroadcast(new Intent(StringDecoder.jpegQuality(""), result));
                }
            }
        }

        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }

        // Any result that gets this far clears the flag, including a cancel that was not skipped.
        ignoreNextResult = false;
    }

    @TargetApi(21)
    @NonNull
    public final Intent[] createAcceptIntents(@NonNull WebChromeClient.FileChooserParams fileChooserParams) {
        // A null or empty accept-type array keeps this default.
        String t = StringDecoder.jpegQuality("");
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0) {
            // only the first accept type is taken into account
            t = acceptTypes[0];
        }

        // Each matched type yields one intent and any other type yields three, so the returned
        // array is never empty.
        Intent[] extraIntents;
        if (t.equals(StringDecoder.jpegQuality(""))) {
            extraIntents = new Intent[]{
                    createGrantUriIntent(createTempFileUri(StringDecoder.jpegQuality("")))};
        } else if (t.equals(StringDecoder.jpegQuality(""))) {
            extraIntents = new Intent[]{createFallbackIntent()};
        } else if (t.equals(StringDecoder.jpegQuality(""))) {
            extraIntents = new Intent[]{createAlternativeIntent()};
        } else {
            // default extra intents
            extraIntents = new Intent[]{
                    createGrantUriIntent(createTempFileUri(StringDecoder.jpegQuality(""))),
                    createFallbackIntent(),
                    createAlternativeIntent(),
            };
        }
        return extraIntents;
    }

    /**
     * Only ActivityNotFoundException is turned into a toast. Other failures propagate; from
     * showFileChooser they are caught and optionally logged.
     */
    public final void startActivitySafely(@NonNull Intent intent) {
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toaster.show(activity, activity.getText(R.string.uploads_disabled_toast));
        }
    }

    @NonNull
    public final Intent createFallbackIntent() {
        return new Intent(StringDecoder.jpegQuality(""));
    }

    @TargetApi(21)
    public void showFileChooser(@Nullable ValueCallback<Uri[]> filePathCallback, @NonNull WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored before anything can fail. If an exception is caught below, the callback stays
        // pending and is not invoked here.
        this.filePathCallback = filePathCallback;

        try {
            Intent[] extraIntents = createAcceptIntents(fileChooserParams);
            assert extraIntents != null && extraIntents.length > 0;

            Intent intentToLaunch;
            // Example: capture enabled with a matched type gives one intent, which is launched
            // directly. Capture with the default type's three intents still goes through the
            // wrapper.
            if (fileChooserParams.isCaptureEnabled() && extraIntents.length == 1) {
                intentToLaunch = extraIntents[0];
            } else {
                intentToLaunch = new Intent(StringDecoder.jpegQuality(""));
                // The wrapper carries the extra intents plus the page's own chooser intent from
                // createIntent.
                intentToLaunch.putExtra(StringDecoder.jpegQuality(""), extraIntents);
                intentToLaunch.putExtra(StringDecoder.jpegQuality(""), fileChooserParams.createIntent());
            }

            startActivitySafely(intentToLaunch);
        } catch (Exception e) {
            if (debugEnabled)
                Log.e(StringDecoder.jpegQuality(""), "", e);
        }
    }

    @SuppressLint("NewApi")
    public final Intent createGrantUriIntent(Uri fileUri) {
        // createTempFileUri returns null when the activity is detached; this exception is then
        // caught in showFileChooser.
        if (fileUri == null) {
            throw new IllegalArgumentException();
        }

        tempFileUri = fileUri;
        Intent intent = new Intent(StringDecoder.jpegQuality(""));
        // The ClipData carries the Uri so the read and write grant flags apply to it, which lets
        // the receiving app write the file behind the content Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(StringDecoder.jpegQuality(""), tempFileUri);
        ClipData clipData = ClipData.newUri(activity.getContentResolver(), getFileProviderAuthority(activity), tempFileUri);
        intent.setClipData(clipData);

        return intent;
    }

    public final Uri createTempFileUri(@NonNull String fileExt) {
        if (activity == null) {
            return null;
        }
        try {
            // Temp files go in a subdirectory of internal storage, created on first use.
            final File fileDirectory = new File(activity.getFilesDir(), StringDecoder.jpegQuality(""));
            if (!fileDirectory.exists()) {
                final boolean mkdir = fileDirectory.mkdir();
                if (!mkdir)
                    throw new RuntimeException(StringDecoder.jpegQuality(""));
            }
            // The timestamp prefix plus createTempFile's own random part keeps names distinct, and
            // fileExt becomes the suffix.
            final File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), fileExt, fileDirectory);
            return FileProvider.getUriForFile(activity, getFileProviderAuthority(activity), file);
        } catch (IOException e) {
            // I/O failures are rethrown unchecked and end up in showFileChooser's catch block.
            throw new RuntimeException(e);
        }
    }

    @Nullable
    public final Uri[] parseResultUris(int resultCode, @Nullable Intent intent) {
        // Example: RESULT_CANCELED gives null; OK with intent data gives that Uri; OK with a null
        // intent gives tempFileUri if it is set; OK with an intent lacking data gives null,
        // because the fallback requires a null intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return null;
        }

        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        if (result == null && intent == null && resultCode == Activity.RESULT_OK && tempFileUri != null) {
            // no data returned: fall back to the prepared temp file uri
            result = tempFileUri;
        }

        if (result != null) {
            return new Uri[]{result};
        }

        return null;
    }
}
