/*
 * Room DAO that declares no queries or other operations.
 */
package cn.ralmevia.paper.room.dao;

import androidx.room.Dao;

@Dao
public interface EmptyDao {
    
}
