/*
 * Fills a non-cancellable dialog with an SspAdOffer's details and forwards user actions to an
 * IDownLoadPopListener set after construction. The close button and any dismissal call onAdClose,
 * and the download button calls onAdClick; the dialog does not dismiss itself on these taps and
 * leaves that to the listener. The permission-list and privacy links open WebViewUtilActivity when
 * the offer has the matching URL. Every tap on these four controls also reports an event through
 * EventReporter.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.adapter.list.bind.StringDecoder;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import core.analytics.stats.EventReporter;

public final class DownloadDoubleCheckDialog extends Dialog {
    /**
     * Null until set; each handler reads and null-checks it at the moment of the event, so
     * attaching it after the constructor, as the Activity does, still works.
     */
    public IDownLoadPopListener iDownLoadPopListener;

    public final IDownLoadPopListener getIDownLoadPopListener() {
        return this.iDownLoadPopListener;
    }

    public final void setIDownLoadPopListener(IDownLoadPopListener iDownLoadPopListener) {
        this.iDownLoadPopListener = iDownLoadPopListener;
    }

    public DownloadDoubleCheckDialog(Activity activity, int style, SspAdOffer offer) {
        super(activity, style);
        Intrinsics.checkParameterIsNotNull(activity, StringDecoder.jpegQuality(""));
        Intrinsics.checkParameterIsNotNull(offer, StringDecoder.jpegQuality(""));
        // Together with setCancelable(false), outside touches and the back key cannot close the
        // dialog, leaving its buttons as the way out.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.download_double_check_pop);
        setCancelable(false);
        // Fires on every dismissal, including one the listener causes by calling dismiss, so a
        // close tap can reach onAdClose a second time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                IDownLoadPopListener iDownLoadPopListener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (iDownLoadPopListener != null) {
                    iDownLoadPopListener.onAdClose();
                }
            }
        });

        TextView close = (TextView) findViewById(R.id.download_pop_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only notifies the listener; without one attached the dialog stays open.
                IDownLoadPopListener iDownLoadPopListener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (iDownLoadPopListener != null) {
                    iDownLoadPopListener.onAdClose();
                }

                // Reported after the callback, so the event is still sent while the host Activity
                // is finishing.
                EventReporter.reportClick(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
        });


        TextView download = (TextView) findViewById(R.id.download_pop_button);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                IDownLoadPopListener iDownLoadPopListener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (iDownLoadPopListener != null) {
                    iDownLoadPopListener.onAdClick();
                }

                EventReporter.reportClick(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
        });

        // Each detail is set only when non-empty; otherwise the layout's default text or image
        // remains.
        if (!TextUtils.isEmpty(offer.getAppName$camera_app())) {
            TextView appName = (TextView) findViewById(R.id.download_pop_title);
            Intrinsics.checkExpressionValueIsNotNull(appName, StringDecoder.jpegQuality(""));
            appName.setText(offer.getAppName$camera_app());
        }

        if (!TextUtils.isEmpty(offer.getAppIconUrl$camera_app())) {
            // Glide is bound to the Activity, so the icon load follows that Activity's lifecycle.
            Glide.with(activity).load(offer.getAppIconUrl$camera_app()).into((ImageView) findViewById(R.id.download_pop_icon));
        }

        if (!TextUtils.isEmpty(offer.getAppVer$camera_app())) {
            TextView version = (TextView) findViewById(R.id.download_pop_version);
            Intrinsics.checkExpressionValueIsNotNull(version, StringDecoder.jpegQuality(""));
            version.setText(offer.getAppVer$camera_app());
        }

        if (!TextUtils.isEmpty(offer.getAdvertiserName$camera_app())) {
            TextView advertiser = (TextView) findViewById(R.id.download_pop_advertiser);
            Intrinsics.checkExpressionValueIsNotNull(advertiser, StringDecoder.jpegQuality(""));
            advertiser.setText(offer.getAdvertiserName$camera_app());
        }


        TextView app_list = (TextView) findViewById(R.id.download_pop_app_list);
        app_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Without a permission-list URL the tap opens nothing but still reports the detail
                // event below.
                if (!TextUtils.isEmpty(offer.getPermissionListURL$camera_app())) {
                    // Passes true here and false for the privacy page; that flag is the only
                    // difference between the two calls.
                    WebViewUtilActivity.startWebViewActivity(activity,
                            offer.getPermissionListURL$camera_app(),
                            true);
                }
                EventReporter.reportDetailClick(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
        });

        TextView privacy = (TextView) findViewById(R.id.download_pop_app_privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same pattern as the permission link: an empty privacy URL opens nothing, and the
                // event is reported either way.
                if (!TextUtils.isEmpty(offer.getPrivacyURL$camera_app())) {
                    WebViewUtilActivity.startWebViewActivity(activity,
                            offer.getPrivacyURL$camera_app(),
                            false);
                }
                EventReporter.reportDetailClick(StringDecoder.jpegQuality(""),
                        StringDecoder.jpegQuality(""));
            }
        });
    }
}
