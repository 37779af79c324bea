package app.adapter.list.bind.grid;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFragment {

    // The pictures of the album (gallery bucket) with the given key, newest first.
    @SuppressWarnings("deprecation")
    public static List<AlbumViewHolder> loadImages(Context context, String albumKey) {
        List<AlbumViewHolder> photos = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[]{albumKey}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new AlbumViewHolder(cursor.getString(0)));
            }
        }
        return photos;
    }
}
