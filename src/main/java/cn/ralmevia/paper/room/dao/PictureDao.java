/*
 * Room DAO that inserts a Picture, replacing any conflicting row and returning the row id.
 */
package cn.ralmevia.paper.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.wallpaper.setter.Picture;

@Dao
public interface PictureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(Picture picture);
}
