package base.portrait.Callback2.RendererBean.core.Callback2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

// The portraits' table: all of them, put in a list of them, or clear them.
@Dao
public interface PortraitDao {
    @Query("SELECT * FROM portrait")
    List<Portrait> getAll();

    @Insert
    void insert(List<Portrait> portraits);

    @Query("DELETE FROM portrait")
    void deleteAll();
}
