package app.common.core.base.model;

// The kind of records that the two-photo face analysis asks the image server for.
public final class FaceRecordType {
    public static final int TYPE_TWO_FACES = 2;

    private FaceRecordType() {
    }

    public static int getType() {
        return TYPE_TWO_FACES;
    }
}
