/*
 * Chooses a transport for a request from its URL scheme, assigning a plain or secure fetcher to
 * handler when the scheme matches one of two decoded protocol names. Any failure is logged and
 * reported with code 20009 instead of thrown.
 */
package com.jd.ad.sdk.fetch;

import android.util.Log;

import com.jd.ad.sdk.database.EventReporter;
import com.jd.ad.sdk.device.Logger;

import java.net.URL;

import app.adapter.list.bind.StringDecoder;

/**
 * handler stays null when the scheme matches neither branch or construction fails, so subclasses
 * must check it before use.
 */
public abstract class BaseFetcher {

    public ResultCallback handler;
    public AdRequest.AdResponse request;

    public BaseFetcher(AdRequest.AdResponse request) {
        try {
            this.request = request;
            // 可能发生MalformedURLException
            URL url = new URL(request.getUrl());
            String protocol = url.getProtocol();
            if (StringDecoder.jpegQuality("").equalsIgnoreCase(protocol)) {
                this.handler = new HttpFetcher();
            } else if (StringDecoder.jpegQuality("").equalsIgnoreCase(protocol)) {
                this.handler = new HttpsFetcher();
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.jpegQuality(""), e.getMessage());
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD,
                    20009, Log.getStackTraceString(e));
        }
    }

}
