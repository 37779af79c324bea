package com.bramerel.edit.free.portrait.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.portrait.Callback2.RendererBean.core.Callback2.Portrait;
import base.portrait.Callback2.RendererBean.core.Callback2.PortraitDao;

@RunWith(RobolectricTestRunner.class)
public class PortraitDatabaseTest {
    private static Portrait portrait(int type, String path, boolean face) {
        Portrait p = new Portrait();
        p.setType(type);
        p.setPath(path);
        p.setHasFace(face);
        return p;
    }

    @Test
    public void theDatabaseKeepsThePortraitsUntilCleared() {
        // the app's own obtain() names the file by a hidden string, which reads as empty here
        Context context = RuntimeEnvironment.getApplication();
        PortraitDatabase db = Room.inMemoryDatabaseBuilder(context, PortraitDatabase.class)
                .allowMainThreadQueries().build();
        PortraitDao dao = db.portraitDao();
        dao.insert(Arrays.asList(portrait(1, "/a.jpg", true), portrait(2, "/b.jpg", false)));
        assertEquals(2, dao.getAll().size());
        assertEquals("/b.jpg", dao.getAll().get(1).getPath());
        assertTrue(dao.getAll().get(0).getHasFace());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        db.close();
    }
}
