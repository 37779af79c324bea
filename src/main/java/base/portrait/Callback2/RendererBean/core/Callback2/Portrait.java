package base.portrait.Callback2.RendererBean.core.Callback2;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A portrait kept by the face search: its kind, the picture's path, and whether a face was found.
@Entity(tableName = "portrait")
public class Portrait {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int type;
    public String path;
    public boolean hasFace;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getHasFace() {
        return hasFace;
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
    }
}
