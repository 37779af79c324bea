package app.ad.slot.adlist.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bramerel.edit.free.db.TemplateDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.slot.adlist.dao.adlist.Callback2;
import app.ad.slot.adlist.dao.slot.TemplateUseRecord;
import app.ad.slot.adlist.db.ImageLoader.BaseCallback;

@RunWith(RobolectricTestRunner.class)
public class LocalRecordsTest {
    @Test
    public void recentTemplatesComeOncePerTemplate() {
        Callback2 dao = TemplateDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).templateDao();
        dao.insert(new TemplateUseRecord("a", "http://x/a.zip", 1));
        dao.insert(new TemplateUseRecord("b", "http://x/b.zip;old", 2));
        dao.insert(new TemplateUseRecord("a", "http://x/a.zip", 3));
        List<TemplateUseRecord> recent = Callback2.DefaultImpls.getRecent(dao, 0, 1, null);
        assertEquals(2, recent.size());
        assertFalse(recent.get(0).templateId.equals(recent.get(1).templateId));

        dao.deleteWithSemicolonZipUrl();
        assertEquals(1, dao.getRecent(10).size());
        dao.deleteAll();
        assertEquals(0, dao.getRecent(10).size());
    }

    @Test
    public void anUnlockedResourceIsRemembered() {
        assertFalse(BaseCallback.exists("r1"));
        BaseCallback.insertOne("r1");
        assertTrue(BaseCallback.exists("r1"));
        assertFalse(BaseCallback.exists(""));
    }
}
