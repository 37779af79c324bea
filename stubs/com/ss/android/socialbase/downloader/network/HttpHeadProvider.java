package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NamePair;

import java.io.IOException;
import java.util.List;

// Stand-in for the ByteDance downloader's HTTP HEAD service contract.
public interface HttpHeadProvider {
    HttpResponse fetchHeaders(String url, List<NamePair> headers) throws IOException;
}
