package com.filter.camera.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.filter.camera.lite.limpid.PhotoToDo;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsAndTodoTest {
    @Test
    public void goodsGroupsSurviveAParcel() {
        GoodsExtra extra = new GoodsExtra("1", "hot", null, "9", null, null, "l", "r", "/m", "0", "pay", null, "1");
        VipGoods withExtra = new VipGoods("e", "g1", "month", "9", "12", "3", 30, null,
                Arrays.asList("a"), new ArrayList<>(), extra);
        VipGoods plain = new VipGoods("e", "g2", "year", "90", "120", "30", 365, "Y",
                new ArrayList<>(), Arrays.asList("u"), null);
        VipGoodsGroup group = new VipGoodsGroup("e", "vip", new ArrayList<>(Arrays.asList(withExtra, plain)), 2);
        Parcel parcel = Parcel.obtain();
        group.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(group, VipGoodsGroup.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void todoFallsBackToTheCachedCopy() throws Exception {
        File cached = File.createTempFile("todo", ".jpg");
        PhotoToDo todo = new PhotoToDo("/no/such/file.jpg", cached.getPath(), 1L);
        assertEquals(cached.getPath(), todo.getFilePath());
        assertFalse(todo.fileNotExist());
        assertTrue(cached.delete());
        assertTrue(todo.fileNotExist());
    }
}
