package app.picker.base.config.select;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

// Who gets the picker's result: the picked paths, a request code and whether the pick went through.
public interface OnPickResultListener extends Parcelable {
    void onPickResult(Context context, List<String> list, int code, boolean success);
}
