package app.common.base.module.feature;

// A played item's record: its id.
public final class Continuation {
    public final int recordId;

    public Continuation(int recordId) {
        this.recordId = recordId;
    }

    public final int getRecordId() {
        return recordId;
    }
}
