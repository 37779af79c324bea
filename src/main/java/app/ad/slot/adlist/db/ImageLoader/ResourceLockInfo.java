package app.ad.slot.adlist.db.ImageLoader;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.adapter.list.bind.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(
    tableName = "resource_lock_info",
    indices = {@Index(
    value = {"resource_id"},
    unique = true
)}
)
public final class ResourceLockInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(
        name = "resource_id"
    )
    public String resourceId;

    public final long getId() {
        return this.id;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public ResourceLockInfo(long id, String resourceId) {
        this.id = id;
        this.resourceId = resourceId;
    }

    @Ignore
    public ResourceLockInfo(String resourceId) {
        // Mask 2 substitutes the default resource id, which the next line then overwrites with the
        // argument, and the id stays 0.
        this(0L, null, 2, null);
        this.resourceId = resourceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceLockInfo)) {
            return false;
        } else {
            ResourceLockInfo that = (ResourceLockInfo) other;
            if (this.id != that.id) {
                return false;
            } else {
                // areEqual treats two null resource ids as equal.
                return Intrinsics.areEqual(this.resourceId, that.resourceId);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, id 1 gives 1 * 31 + resourceId.hashCode(), since Long.hashCode(1) is 1.
        return Long.hashCode(this.id) * 31 + this.resourceId.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.id + StringDecoder.jpegQuality("") + this.resourceId + ")";
    }

    // Default-argument constructor: bit 2 of the mask replaces resourceId with ""
    public ResourceLockInfo(long id, String resourceId, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? "" : resourceId);
    }
}
