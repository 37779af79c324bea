/*
 * Derives an integer task id from a URL and save path by hashing an MD5 digest of the two.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.TaskHashCalculator;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import app.adapter.list.bind.StringDecoder;

public class TaskHashProvider implements TaskHashCalculator {

    @Override
    public int computeTaskHash(String url, String path) {
        // 0 doubles as "no hash" for empty input or a failed digest, so callers cannot tell it
        // apart from a real hash of 0.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return 0;
        }
        // The MD5 hex string is folded to an int with String.hashCode, so distinct url and path
        // pairs can still collide.
        String md5 = DownloadUtils.md5(String.format(StringDecoder.jpegQuality(""), url, path));
        if (TextUtils.isEmpty(md5)) {
            return 0;
        } else {
            return md5.hashCode();
        }
    }
}
