package app.data.DownloadResult.Keys.api;

import java.io.File;

import app.AppContextHolder;

// Where the file that a lookup sends is kept on the device: one file a key, in the app's files.
public final class ApiService {
    public static final ApiService INSTANCE = new ApiService();

    private ApiService() {
    }

    public final String getIndex(String key) {
        return new File(AppContextHolder.getContext().getFilesDir(), key).getPath();
    }
}
