package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.IDownloadCache;
import com.ss.android.socialbase.downloader.downloader.RemoteSqlDownloadCache;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadSegment;
import com.ss.android.socialbase.downloader.segment.Segment;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the ByteDance downloader's default download store (its core is not served
// here): the download records and their chunks, kept in memory for the app's process.
public class DefaultDownloader implements IDownloadCache {
    private final SparseArray<DownloadInfo> infos = new SparseArray<>();
    private final SparseArray<List<DownloadSegment>> segments = new SparseArray<>();
    private final SparseArray<List<Segment>> segmentInfos = new SparseArray<>();

    // Downloads run in the app's own process here, so no other process serves a store.
    public RemoteSqlDownloadCache getRemoteSqlDownloadCache() {
        return null;
    }

    public synchronized List<DownloadInfo> getAllDownloadInfo() {
        List<DownloadInfo> all = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            all.add(infos.valueAt(i));
        }
        return all;
    }

    @Override
    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    @Override
    public synchronized void updateDownloadInfo(DownloadInfo info) {
        if (info != null) {
            infos.put(info.getId(), info);
        }
    }

    @Override
    public synchronized void removeDownloadInfo(int id) {
        infos.remove(id);
        segments.remove(id);
        segmentInfos.remove(id);
    }

    @Override
    public void syncCache() {
    }

    @Override
    public synchronized List<DownloadSegment> getSegments(int id) {
        List<DownloadSegment> list = segments.get(id);
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public synchronized void addSegment(DownloadSegment segment) {
        List<DownloadSegment> list = segments.get(segment.getId());
        if (list == null) {
            list = new ArrayList<>();
            segments.put(segment.getId(), list);
        }
        list.add(segment);
    }

    @Override
    public void addSubSegment(DownloadSegment segment) {
        addSegment(segment);
    }

    @Override
    public synchronized void removeAllDownloadSegments(int id) {
        segments.remove(id);
    }

    @Override
    public synchronized void updateChunkCount(int id, int chunkCount) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setChunkCount(chunkCount);
        }
    }

    @Override
    public synchronized void updateSubSegmentThreadIndex(int id, int chunkIndex, int hostChunkIndex, int threadIndex) {
        List<DownloadSegment> list = segments.get(id);
        if (list != null) {
            for (DownloadSegment segment : list) {
                if (segment.getChunkIndex() == chunkIndex && segment.getHostChunkIndex() == hostChunkIndex) {
                    segment.setThreadIndex(threadIndex);
                }
            }
        }
    }

    @Override
    public synchronized List<Segment> getSegmentInfos(int id) {
        return segmentInfos.get(id);
    }

    @Override
    public synchronized void removeSegmentInfos(int id) {
        segmentInfos.remove(id);
    }
}
