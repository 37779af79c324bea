/*
 * Room data-access interface for template_use_record rows, whose DefaultImpls helper applies a
 * default row limit before calling the generated query.
 */
package app.ad.slot.adlist.dao.adlist;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.ad.slot.adlist.dao.slot.TemplateUseRecord;
import app.adapter.list.bind.StringDecoder;
@Dao
public interface Callback2 {
    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateUseRecord template);

    /**
     * GROUP BY TEMPLATE_ID returns one row per template, and LIMIT caps the list at max rows.
     */
    @Query("SELECT * FROM template_use_record GROUP BY TEMPLATE_ID ORDER BY CREATE_TIME DESC LIMIT :max ")
    List<TemplateUseRecord> getRecent(int max);

    @Query("DELETE FROM template_use_record")
    void deleteAll();

    @Query("DELETE  FROM template_use_record where TEMPLATE_ID=:templateId")
    void deleteByTemplateId(String templateId);

    /**
     * Matches any ZIP_URL containing a semicolon anywhere in the string.
     */
    @Query("DELETE  FROM template_use_record where ZIP_URL LIKE '%;%'")
    void deleteWithSemicolonZipUrl();

    public static final class DefaultImpls {
        // Default-argument bridge: max falls back to 500 when bit 0 of mask is set
        public static List getRecent(Callback2 dao, int max, int mask, Object marker) {
            // Callers must pass null here, or the call throws.
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.jpegQuality(""));
            } else {
                // With mask 1 the passed max is ignored; with mask 0 it is kept.
                if ((mask & 1) != 0) {
                    max = 500;
                }

                return dao.getRecent(max);
            }
        }
    }
}
