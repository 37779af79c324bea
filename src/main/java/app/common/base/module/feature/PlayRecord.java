package app.common.base.module.feature;

// A played item's record: its id.
public final class PlayRecord {
    public final int recordId;

    public PlayRecord(int recordId) {
        this.recordId = recordId;
    }

    public final int getRecordId() {
        return recordId;
    }
}
