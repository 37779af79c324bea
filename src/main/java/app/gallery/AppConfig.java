package app.gallery;

import android.content.Context;
import android.os.Environment;

import com.nornevio.llmbzly.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.info.AppInfoProvider;

/**
 * What the settings tab opens: its feedback, service terms, privacy and third-party pages, and
 * the pictures that the user made (the app's own pictures folder, newest first).
 */
public class AppConfig {
    public String getFeedBackUrl(Context context) {
        return context.getString(R.string.nc_camera_feedback_url);
    }

    public String getServerUrl(Context context) {
        return AppInfoProvider.Companion.getInstance().getUserAgreementUrl(context);
    }

    public String getPrivacyUrl(Context context) {
        return AppInfoProvider.Companion.getInstance().getPrivacyPolicyUrl(context);
    }

    public String getThirdUrl(Context context) {
        return context.getString(R.string.nc_camera_third_party_url);
    }

    public List<String> getPages(Context context) {
        List<String> pages = new ArrayList<>();
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                pages.add(file.getAbsolutePath());
            }
        }
        return pages;
    }
}
