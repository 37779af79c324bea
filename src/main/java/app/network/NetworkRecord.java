package app.network;

// A network measurement: the region, the remote and local addresses, the average time and
// the upload speed.
public class NetworkRecord {
    public final String regionCode;
    public final String regionName;
    public final String ipRemote;
    public final String ipLocal;
    public final long networkAverageTime;
    public final Long uploadSpeed;

    public NetworkRecord(String regionCode, String regionName, String ipRemote, String ipLocal,
            long networkAverageTime, Long uploadSpeed) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.ipRemote = ipRemote;
        this.ipLocal = ipLocal;
        this.networkAverageTime = networkAverageTime;
        this.uploadSpeed = uploadSpeed;
    }
}
