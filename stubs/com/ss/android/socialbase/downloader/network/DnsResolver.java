package com.ss.android.socialbase.downloader.network;

import android.net.Uri;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

// Stand-in for the ByteDance downloader's host resolver (its core is not served here): resolves a url's host on a
// worker thread and hands the addresses on, or nothing once the time is up.
public final class DnsResolver {
    private static final DnsResolver INSTANCE = new DnsResolver();

    public interface DnsCallback {
        void onHostsResolved(String name, List<InetAddress> addresses);
    }

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    public void resolve(final String url, final DnsCallback callback, long timeoutMillis) {
        final Object lock = new Object();
        final boolean[] done = new boolean[1];
        Thread worker = new Thread(() -> {
            List<InetAddress> addresses = null;
            try {
                addresses = Arrays.asList(InetAddress.getAllByName(Uri.parse(url).getHost()));
            } catch (Throwable ignored) {
                // an unknown host resolves to nothing
            }
            synchronized (lock) {
                if (done[0]) {
                    return;
                }
                done[0] = true;
            }
            callback.onHostsResolved(url, addresses);
        });
        worker.start();
        new Thread(() -> {
            try {
                worker.join(timeoutMillis);
            } catch (InterruptedException ignored) {
                // time is up
            }
            synchronized (lock) {
                if (done[0]) {
                    return;
                }
                done[0] = true;
            }
            callback.onHostsResolved(url, null);
        }).start();
    }
}
