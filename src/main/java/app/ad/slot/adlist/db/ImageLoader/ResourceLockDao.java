/*
 * Room DAO for resource_lock_info that inserts a row, replacing on conflict (Room strategy 1), and
 * finds a row by resource id.
 */
package app.ad.slot.adlist.db.ImageLoader;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface ResourceLockDao {
    @Insert(onConflict = 1)
    void insert(ResourceLockInfo info);

    @Query("select * from resource_lock_info where resource_id = :resourceId")
    ResourceLockInfo findByResourceId(String resourceId);
}
