package cn.ralmevia.paper.room.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.wallpaper.setter.Picture;
import cn.ralmevia.paper.room.dao.PictureDao;

// The wallpaper resources kept on the device: the pictures (tb_res_picture) through PictureDao.
@Database(entities = {Picture.class}, version = 1, exportSchema = false)
public abstract class WallpaperResDb extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public abstract PictureDao pictureDao();

    public static final class Companion {
        public String getDbName() {
            return "wallpaper_res.db";
        }
    }
}
