package app.media.list.gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import app.media.list.gallery.model.Item;

public final class ItemLoader {

    // The gallery's pictures added since the given time (seconds), newest first.
    @SuppressWarnings("deprecation")
    public static List<Item> getItems(Context context, long sinceSeconds) {
        List<Item> items = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DATE_ADDED + " > ?",
                new String[]{String.valueOf(sinceSeconds)}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(cursor.getString(0)));
            }
        }
        return items;
    }
}
