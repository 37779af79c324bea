package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NamePair;

import java.io.IOException;
import java.util.List;

// Stand-in for the ByteDance downloader's HTTP download service contract.
public interface IDownloadHttpService {
    HttpConnection downloadWithConnection(int downloadId, String url, List<NamePair> headers) throws IOException;
}
