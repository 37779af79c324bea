package app.ad.slot.adlist.dao.slot;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// One use of a template: which template, the link of its package, and when.
@Entity(tableName = "template_use_record")
public final class TemplateUseRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "TEMPLATE_ID")
    public String templateId;
    @ColumnInfo(name = "ZIP_URL")
    public String zipUrl;
    @ColumnInfo(name = "CREATE_TIME")
    public long createTime;

    public TemplateUseRecord(String templateId, String zipUrl, long createTime) {
        this.templateId = templateId;
        this.zipUrl = zipUrl;
        this.createTime = createTime;
    }
}
