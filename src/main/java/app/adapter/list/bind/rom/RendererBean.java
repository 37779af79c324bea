package app.adapter.list.bind.rom;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.adapter.list.bind.StringDecoder;

public class RendererBean {
    public static final String CACHE_DIR_NAME;
    public static final String CACHE_KEY_PREFIX;
    public static final String CHARSET_NAME;
    public static final String CHECK_KEY_FORMAT;
    public static final String KEY_PREFIX;
    public static final String KEY_TAG;
    public static final String LAST_CLEAN_TIME_KEY;
    public static final String LAST_UPDATE_KEY;
    public static final String PREF_RECORDS_KEY;
    public static final String ROM_A;
    public static final String URL_FORMAT;
    public static String KEY_BUILDER;
    public static String TEMPLATE_KEY;

    // Returns the first output line of the command, or null on an I/O error
    public static String runCommand(String property) {
        BufferedReader reader = null;
        String line;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.jpegQuality("") + property);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            return null;
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw e;
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return line;
    }

    public static boolean isRomA() {
        String romKey = ROM_A;
        return matchesRom(romKey);
    }

    public static boolean isRomC() {
        String romKey = KEY_TAG;
        return matchesRom(romKey);
    }

    // Detects the ROM once from system properties and the display id, then compares against the cached result
    public static boolean matchesRom(String romKey) {
        String cachedKey = TEMPLATE_KEY;
        if (cachedKey != null) {
            return cachedKey.equals(romKey);
        }
        KEY_BUILDER = runCommand(LAST_UPDATE_KEY);
        if (!TextUtils.isEmpty(KEY_BUILDER)) {
            TEMPLATE_KEY = ROM_A;
        } else {
            KEY_BUILDER = runCommand(CHECK_KEY_FORMAT);
            if (!TextUtils.isEmpty(KEY_BUILDER)) {
                TEMPLATE_KEY = CHARSET_NAME;
            } else {
                KEY_BUILDER = runCommand(PREF_RECORDS_KEY);
                if (!TextUtils.isEmpty(KEY_BUILDER)) {
                    TEMPLATE_KEY = URL_FORMAT;
                } else {
                    KEY_BUILDER = runCommand(CACHE_DIR_NAME);
                    if (!TextUtils.isEmpty(KEY_BUILDER)) {
                        TEMPLATE_KEY = LAST_CLEAN_TIME_KEY;
                    } else {
                        KEY_BUILDER = runCommand(KEY_PREFIX);
                        if (!TextUtils.isEmpty(KEY_BUILDER)) {
                            TEMPLATE_KEY = CACHE_KEY_PREFIX;
                        } else {
                            KEY_BUILDER = Build.DISPLAY;
                            if (KEY_BUILDER.toUpperCase().contains(KEY_TAG)) {
                                TEMPLATE_KEY = KEY_TAG;
                            } else {
                                KEY_BUILDER = StringDecoder.jpegQuality("");
                                TEMPLATE_KEY = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }

        return TEMPLATE_KEY.equals(romKey);
    }

    static {
        ROM_A = StringDecoder.jpegQuality("");
        CHARSET_NAME = StringDecoder.jpegQuality("");
        KEY_TAG = StringDecoder.jpegQuality("");
        URL_FORMAT = StringDecoder.jpegQuality("");
        CACHE_KEY_PREFIX = StringDecoder.jpegQuality("");
        LAST_CLEAN_TIME_KEY = StringDecoder.jpegQuality("");
        StringDecoder.jpegQuality("");
        LAST_UPDATE_KEY = StringDecoder.jpegQuality("");
        CHECK_KEY_FORMAT = StringDecoder.jpegQuality("");
        PREF_RECORDS_KEY = StringDecoder.jpegQuality("");
        KEY_PREFIX = StringDecoder.jpegQuality("");
        CACHE_DIR_NAME = StringDecoder.jpegQuality("");
    }
}
