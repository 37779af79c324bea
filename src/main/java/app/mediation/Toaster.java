/*
 * A NetworkRecord that also carries one MediaItem2. The region, addresses, average time and upload
 * speed go to the superclass, and the item is kept in a final field.
 */
package app.mediation;

import app.network.NetworkRecord;

public final class Toaster extends NetworkRecord {

    public final MediaItem2 LAST_UPDATE_KEY;

    public Toaster(MediaItem2 mediaItem, String regionCode, String regionName, String ipRemote,
            String ipLocal, long networkAverageTime, Long uploadSpeed) {
        super(regionCode, regionName, ipRemote, ipLocal, networkAverageTime, uploadSpeed);

        LAST_UPDATE_KEY = mediaItem;
    }

    public final MediaItem2 LAST_UPDATE_KEY() {
        return LAST_UPDATE_KEY;
    }

}
