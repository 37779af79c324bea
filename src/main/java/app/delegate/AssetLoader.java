package app.delegate;

import java.io.InputStream;
import java.util.Properties;

import app.AppContextHolder;

// Reads values from the properties files that ship in the app's assets.
public final class AssetLoader {
    public static final AssetLoader INSTANCE = new AssetLoader();

    private AssetLoader() {
    }

    // The value of key in the asset file name, or "" when the file or the key is missing.
    public final String loadAsset(String name, String key) {
        Properties properties = new Properties();
        try (InputStream in = AppContextHolder.getContext().getAssets().open(name)) {
            properties.load(in);
        } catch (Exception e) {
            return "";
        }
        return properties.getProperty(key, "");
    }

    // The value of key in the asset file name as a number, or defaultValue when it is missing or no number.
    public final int getInt(String name, String key, int defaultValue) {
        try {
            return Integer.parseInt(loadAsset(name, key).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // The value of key in the asset file name, or defaultValue when it is missing.
    public final String getString(String name, String key, String defaultValue) {
        String value = loadAsset(name, key);
        return value.isEmpty() ? defaultValue : value;
    }
}
