package BaseRouter.record.list;

import java.util.LinkedHashMap;
import java.util.Map;

import app.adapter.list.bind.download.DownloadRecord;

// The finished downloads, the last one for each address.
public final class StatusManager {
    public static final StatusManager INSTANCE = new StatusManager();
    public final Map<String, DownloadRecord> records = new LinkedHashMap<>();

    public static StatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setStatus(DownloadRecord record) {
        records.put(record.url, record);
    }

    public synchronized DownloadRecord getStatus(String url) {
        return records.get(url);
    }
}
