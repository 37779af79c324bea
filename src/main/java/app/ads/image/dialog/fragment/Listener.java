package app.ads.image.dialog.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import app.adapter.image.bind.model.ResourceIds;

// What a save page asks of its helper: dialogs, saving, sharing and links (DialogHelper does it).
public interface Listener {
    void setMode(int mode);

    boolean showAdOrDialog(Activity act, FragmentManager fm, boolean isLoadAd, boolean isCut, Runnable cutFun, View.OnClickListener save);

    String getPath(Context activity, Bitmap bitmap, boolean isShare);

    boolean isValid(Bitmap bitmap);

    void openLink(Context activity, String packageName);

    int getMode();

    void onChange(boolean isShow);

    void showDownload(Context act, String packageName, String view, ResourceIds appName, String sourcceName);

    void handleFile(Context activity, File out, int width, int height, int quality);

    void attachView(Context activity, TextView textView);
}
