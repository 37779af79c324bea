/*
 * Parcelable hook taking a Context, a string list and a Bitmap list, so it can travel in Intents.
 */
package app.media.ui.pickertheme.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public interface StringDecoder extends Parcelable {
    void extract(Context context, ArrayList<String> models, List<Bitmap> source);
}
