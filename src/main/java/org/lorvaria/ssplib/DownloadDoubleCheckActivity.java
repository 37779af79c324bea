/*
 * Shows a download confirmation dialog for an ad offer inside its own Activity. Callers go through
 * Companion.startActivity, which stores the offer, download URL, dt value, target file and MIME
 * type in static fields and then launches this Activity; onCreate builds the dialog from those
 * fields. Closing the dialog finishes the Activity, while confirming it passes the stored values
 * to SspAdClickHelper.performRealDownload and then finishes. Because the values live in statics
 * rather than the Intent, a second launch before the first Activity reads them replaces what the
 * first one will see.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import core.analytics.stats.EventReporter;

public final class DownloadDoubleCheckActivity extends Activity {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance; written through Companion before launch and read both when the
     * dialog is built and when the download button is tapped.
     */
    public static SspAdOffer mAdOffer;
    public static String downloadUrl;
    public static String dt;
    public static File filePath;
    public static String mimeTypeFromUrl;

    /**
     * With no stored offer the dialog stays null: DownloadHelper gets a null listener and nothing
     * is shown, yet the show event is still reported.
     */
    private final void initDialogAndShow() {
        DownloadDoubleCheckDialog dialog = null;
        if (mAdOffer != null) {
            dialog = new DownloadDoubleCheckDialog(this, R.style.interstitial_dialog, mAdOffer);
        }


        if (dialog != null) {
            // Effectively final copy so the anonymous listener can dismiss the dialog it belongs
            // to.
            DownloadDoubleCheckDialog downloadDialog = dialog;

            dialog.setIDownLoadPopListener(new IDownLoadPopListener() {
                @Override
                public void onAdClose() {
                    Dialog dialog2 = downloadDialog;
                    if (dialog2 != null) {
                        // Dismissing also fires the dialog's own dismiss listener, which routes
                        // back into onAdClose.
                        dialog2.dismiss();
                    }
                    finish();
                }

                @Override
                public void onAdClick() {
                    Dialog dialog2 = downloadDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }

                    // Read from the static field at tap time, so it reflects the latest
                    // startActivity call, not necessarily the offer the dialog was built with.
                    SspAdOffer offer = Companion.getMAdOffer();
                    if (offer != null) {
                        SspAdClickHelper helper = SspAdClickHelper.INSTANCE;
                        Context applicationContext = getApplicationContext();
                        // The download gets the application context, which stays valid after this
                        // Activity finishes a few lines below.
                        Intrinsics.checkExpressionValueIsNotNull(applicationContext,
                                StringDecoder.jpegQuality(""));
                        // The getters for URL, dt and file throw NullPointerException if
                        // startActivity never set them; the MIME type may be null.
                        helper.performRealDownload(applicationContext, offer, Companion.getDownloadUrl(), Companion.getDt(), Companion.getFilePath(),
                                Companion.getMimeTypeFromUrl());
                    }
                    finish();
                }
            });
        }

        // Registers the same listener object the dialog calls, or null when no dialog was built.
        DownloadHelper.putListener(StringDecoder.jpegQuality(""), dialog != null ? dialog.getIDownLoadPopListener() : null);
        if (dialog != null) {
            dialog.show();
        }

        EventReporter.reportShow(StringDecoder.jpegQuality(""),
                StringDecoder.jpegQuality(""));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogAndShow();
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setMAdOffer(SspAdOffer mAdOffer) {
            DownloadDoubleCheckActivity.mAdOffer = mAdOffer;
        }

        public final SspAdOffer getMAdOffer() {
            return DownloadDoubleCheckActivity.mAdOffer;
        }

        public final void setDownloadUrl(String url) {
            // The setters for URL, dt and file reject null at once, matching getters that refuse
            // to return null.
            Intrinsics.checkParameterIsNotNull(url, StringDecoder.jpegQuality(""));
            DownloadDoubleCheckActivity.downloadUrl = url;
        }

        /**
         * A null field here means the value was never set, so the getter throws instead of
         * returning null.
         */
        public final String getDownloadUrl() {
            String str = DownloadDoubleCheckActivity.downloadUrl;
            if (str != null) {
                return str;
            }
            Intrinsics.throwNpe(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final void setDt(String dt) {
            Intrinsics.checkParameterIsNotNull(dt, StringDecoder.jpegQuality(""));
            DownloadDoubleCheckActivity.dt = dt;
        }

        public final String getDt() {
            String str = DownloadDoubleCheckActivity.dt;
            if (str != null) {
                return str;
            }
            Intrinsics.throwNpe(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final void setFilePath(File filePath) {
            Intrinsics.checkParameterIsNotNull(filePath, StringDecoder.jpegQuality(""));
            DownloadDoubleCheckActivity.filePath = filePath;
        }

        public final File getFilePath() {
            File file = DownloadDoubleCheckActivity.filePath;
            if (file != null) {
                return file;
            }
            Intrinsics.throwNpe(StringDecoder.jpegQuality(""));
            throw null;
        }

        public final void setMimeTypeFromUrl(String mimeTypeFromUrl) {
            // Unlike the other values, the MIME type is nullable and unchecked.
            DownloadDoubleCheckActivity.mimeTypeFromUrl = mimeTypeFromUrl;
        }

        public final String getMimeTypeFromUrl() {
            return DownloadDoubleCheckActivity.mimeTypeFromUrl;
        }

        /**
         * All five values are stored before the Intent is sent, so onCreate can read them; the
         * Intent itself carries no extras.
         */
        public final void startActivity(Context context, SspAdOffer offer, String downloadUrl, String dt, File filePath, String mimeType) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.jpegQuality(""));
            Intrinsics.checkParameterIsNotNull(offer, StringDecoder.jpegQuality(""));
            Intrinsics.checkParameterIsNotNull(downloadUrl, StringDecoder.jpegQuality(""));
            Intrinsics.checkParameterIsNotNull(dt, StringDecoder.jpegQuality(""));
            Intrinsics.checkParameterIsNotNull(filePath, StringDecoder.jpegQuality(""));
            setMAdOffer(offer);
            setDownloadUrl(downloadUrl);
            setDt(dt);
            setFilePath(filePath);
            setMimeTypeFromUrl(mimeType);
            Intent intent = new Intent(context, DownloadDoubleCheckActivity.class);
            // Launching from a non-Activity context, such as a service or the application, adds an
            // extra flag to the Intent first.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }

            context.startActivity(intent);
        }
    }
}
