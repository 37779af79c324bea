/*
 * Gathers facts about an Android device through independent static getters: build fields, phone
 * type, storage sizes, a memory figure, file contents, system properties, screen size and density,
 * user agent, command output, ringer mode, a system setting, a connectivity flag and the camera
 * count. Most getters wrap their lookup in a try block and turn any failure into a sentinel: -2
 * for most ints, 0, null, an empty string, or a fallback string from StringDecoder.jpegQuality.
 * Service names, file paths, property keys, command lines and separators are obtained through
 * StringDecoder.jpegQuality. No state is shared between methods and no call order is needed; the
 * display helpers getXdpi, getYdpi and getDisplayMetrics are reused by getDensityDpi and
 * getScreenSizeInches.
 */
package com.kuaishou.weapon.device;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import protection.runtime.strings.codec.StringDecoder;

public class DeviceInfo {


    /**
     * Returns the TelephonyManager phone type. It returns -1 when the system service lookup yields
     * null and -2 when any Throwable is raised, so callers can tell these failures apart from real
     * phone-type values.
     */
    public static int getPhoneType(Context context) {
        int phoneType = 0;

        try {
            TelephonyManager systemService = (TelephonyManager) context.getSystemService(StringDecoder.jpegQuality(""));

            if (systemService == null) {
                phoneType = -1;
            } else {
                phoneType = systemService.getPhoneType();
            }
        } catch (Throwable e) {
            phoneType = -2;
        }
        return phoneType;
    }

    /**
     * Reads Build.VERSION.RELEASE and returns it when non-empty, else a fallback string. In the
     * catch branch the decoder is applied to whatever releaseVersion held when the failure
     * happened, which is the empty initial value if the field read itself failed.
     */
    public static String getReleaseVersion() {
        String releaseVersion = "";

        try {
            releaseVersion = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(releaseVersion)) {
                return releaseVersion;
            }

            return StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(releaseVersion);
        }
    }

    /**
     * The Build getters from here on repeat one pattern: read one Build field, return it when
     * TextUtils reports it non-empty (not null and not zero length), otherwise return a fallback
     * string, and on any Throwable pass the value read so far through the decoder.
     */
    public static String getType() {
        String str = "";

        try {
            str = Build.TYPE;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getTags() {
        String str = "";

        try {
            str = Build.TAGS;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    /**
     * Returns -2 on failure so the result can't be confused with a real API level, which is always
     * positive.
     */
    public static int getSdkVersion() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return -2;
        }
    }

    public static String getCodename() {
        String str = "";

        try {
            str = Build.VERSION.CODENAME;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getIncrementalVersion() {
        String str = "";

        try {
            str = Build.VERSION.INCREMENTAL;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getBoard() {
        String str = "";

        try {
            str = Build.BOARD;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getBootloader() {
        String str = "";

        try {
            str = Build.BOOTLOADER;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getRadio() {
        String str = "";

        try {
            str = Build.RADIO;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    /**
     * Unlike the other getters this one has no try block, so any exception reaches the caller.
     * Below API 14 it returns null without asking the platform, and Build.getRadioVersion itself
     * may also return null.
     */
    public static String getRadioVersion() {
        if (Build.VERSION.SDK_INT >= 14) {
            return Build.getRadioVersion();
        }
        return null;
    }

    public static String getBrand() {
        String str = "";

        try {
            str = Build.BRAND;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getDevice() {
        String str = "";

        try {
            str = Build.DEVICE;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getDisplayId() {
        String str = "";

        try {
            str = Build.DISPLAY;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getFingerprint() {
        String str = "";

        try {
            str = Build.FINGERPRINT;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getHardware() {
        String str = "";

        try {
            str = Build.HARDWARE;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getHost() {
        String str = "";

        try {
            str = Build.HOST;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getManufacturer() {
        String str = "";

        try {
            str = Build.MANUFACTURER;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getModel() {
        String str = "";

        try {
            str = Build.MODEL;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getProduct() {
        String str = "";

        try {
            str = Build.PRODUCT;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getBuildId() {
        String str = "";

        try {
            str = Build.ID;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    public static String getUser() {
        String str = "";

        try {
            str = Build.USER;
            return !TextUtils.isEmpty(str) ? str : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(str);
        }
    }

    /**
     * Free space on the data partition in GiB as text with two decimals. The shift by 20 turns
     * bytes into whole MiB, dropping the remainder, and dividing by 1024 gives GiB. setScale(2, 4)
     * uses rounding mode 4, which is ROUND_HALF_UP. Example: 1,610,612,736 bytes shift to 1536
     * MiB, 1536 / 1024 = 1.5, so "1.50" is returned. Any failure, including a missing
     * getAvailableBytes on old platform levels, returns the fallback string.
     */
    public static String getDataAvailable() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long availableBlocks = statFs.getAvailableBytes() >> 20;
            return BigDecimal.valueOf((double) ((float) availableBlocks / 1024.0F)).setScale(2, 4).toString();
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * Same conversion as getDataAvailable but on the partition's total size. For example,
     * 68,719,476,736 bytes become 65536 MiB, then 64.0, so "64.00". The local is named
     * availableBlocks but holds total MiB.
     */
    public static String getDataTotal() {
        try {
            File dataDirectory = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDirectory.getPath());
            long availableBlocks = statFs.getTotalBytes() >> 20;
            return BigDecimal.valueOf((double) ((float) availableBlocks / 1024.0F)).setScale(2, 4).toString();
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * Scans a text file line by line with an 8192-character buffer until a line contains a marker
     * string, then splits that line on a separator and parses the second piece as a long. It
     * returns 0 when no line matches, when the piece is missing or not a number, or when the file
     * can't be opened. The value is returned in the file's own unit, with no conversion.
     */
    public static long getTotalMemory() {
        FileReader streamReader = null;
        BufferedReader bufferedReader = null;

        long size;
        try {
            streamReader = new FileReader(StringDecoder.jpegQuality(""));
            bufferedReader = new BufferedReader(streamReader, 8192);

            String line;
            do {
                line = bufferedReader.readLine();
                if (line == null) {
                    // Reaching end of file without a match gives 0. The finally block still runs
                    // and closes the reader before this value is returned.
                    size = 0L;
                    return size;
                }
            } while (!line.contains(StringDecoder.jpegQuality("")));

            String[] parts = line.split(StringDecoder.jpegQuality(""));
            // parts[1] throws when the separator is absent; the catch turns that into 0 like any
            // other failure.
            size = Long.valueOf(parts[1]);
            return size;
        } catch (Throwable e) {
            size = 0L;
        } finally {
            try {
                if (bufferedReader != null) {
                    // Closing the BufferedReader also closes the wrapped FileReader, so only the
                    // outer reader is closed here.
                    bufferedReader.close();
                }
            } catch (IOException e) {
            }

        }

        return size;
    }

    /**
     * Returns the free size of external storage in GiB with two decimals, using the same shift,
     * divide and round as getDataAvailable. The storage must be in the state named by the decoded
     * string. Calling equals on the decoded string rather than on the platform value means a null
     * state just compares false instead of throwing.
     */
    public static String getSdcardAvailable() {
        String mountedState = StringDecoder.jpegQuality("");

        try {
            if (mountedState.equals(Environment.getExternalStorageState())) {

                File sdDir = Environment.getExternalStorageDirectory();
                if (sdDir != null) {
                    StatFs sf = new StatFs(sdDir.getPath());

                    long availCount = sf.getAvailableBytes() >> 20;

                    return BigDecimal.valueOf((double) ((float) availCount / 1024.0F)).setScale(2, 4).toString();
                }
            }

            // Reached when the storage is in another state or no directory is returned; the result
            // matches the catch branch.
            return StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * Total size of external storage in GiB, under the same mounted-state check and conversion as
     * getSdcardAvailable. For example, 32,212,254,720 bytes become 30720 MiB, then 30.0, giving
     * "30.00".
     */
    public static String getSdcardTotal() {
        String mountedState = StringDecoder.jpegQuality("");
        try {
            if (mountedState.equals(Environment.getExternalStorageState())) {
                File sdDir = Environment.getExternalStorageDirectory();
                if (sdDir != null) {
                    StatFs sf = new StatFs(sdDir.getPath());

                    long totalCount = sf.getTotalBytes() >> 20;

                    return BigDecimal.valueOf((double) ((float) totalCount / 1024.0F)).setScale(2, 4).toString();
                }
            }

            return StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * Returns a file's whole content through FileUtils.readFile, but only after checking that the
     * file exists and is readable. Otherwise, or on any Throwable from the read, it returns the
     * fallback string.
     */
    public static String readStaticFile() {
        try {
            File file = new File(StringDecoder.jpegQuality(""));
            if (file.exists() && file.canRead()) {
                String content = FileUtils.readFile(file);

                return content;
            }
        } catch (Throwable e) {
        }

        return StringDecoder.jpegQuality("");
    }

    /**
     * Same check-then-read flow as readStaticFile, applied to a second path.
     */
    public static String readOtherStaticFile() {
        try {
            File file = new File(StringDecoder.jpegQuality(""));
            if (file.exists() && file.canRead()) {
                String content = FileUtils.readFile(file);

                return content;
            }
        } catch (Throwable e) {
        }

        return StringDecoder.jpegQuality("");
    }

    // Reads the file without checking that it exists or is readable first.
    public static String readFileContent() {
        try {
            return FileUtils.readFile(new File(StringDecoder.jpegQuality("")));
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }

    /**
     * Reads a JVM system property, not an Android build property. A null or empty value falls back
     * to the decoded default.
     */
    public static String getSystemProperty() {
        String property = "";

        try {
            property = System.getProperty(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    /**
     * Loads a class by name at run time and calls one of its public methods that takes a single
     * String, passing a decoded key. The class object is passed as the receiver, which
     * Method.invoke ignores when the method is static. The result is cast to String, so a method
     * returning another type lands in the catch branch. The fallback local stays empty, so every
     * failure returns the decoder applied to the empty string.
     */
    public static String getSystemPropertyReflect() {
        String fallback = "";

        try {
            Class<?> clazz = Class.forName(StringDecoder.jpegQuality(""));
            Method method = clazz.getMethod(StringDecoder.jpegQuality(""), String.class);
            String result = (String) method.invoke(clazz, StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(result) ? result : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(fallback);
        }
    }

    /**
     * The five numbered getters below share one body: each asks SystemProperties.get for a
     * different decoded key, returns the value when non-empty, and otherwise returns a fallback
     * string.
     */
    public static String getSystemPropertyFirst() {
        String property = "";

        try {
            property = SystemProperties.get(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    public static String getSystemPropertySecond() {
        String property = "";

        try {
            property = SystemProperties.get(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    public static String getSystemPropertyThird() {
        String property = "";

        try {
            property = SystemProperties.get(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    public static String getSystemPropertyFourth() {
        String property = "";

        try {
            property = SystemProperties.get(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    public static String getSystemPropertyFifth() {
        String property = "";

        try {
            property = SystemProperties.get(StringDecoder.jpegQuality(""));

            return !TextUtils.isEmpty(property) ? property : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(property);
        }
    }

    /**
     * Returns the physical screen size in pixels as "shorter" + separator + "longer", so portrait
     * and landscape give the same string. It picks the most complete size source the API level
     * offers: maximum window bounds on API 31 and above, real display size on 17 to 30, and two
     * reflected Display getters on 14 to 16. Below API 14 both sides stay 0. A null WindowManager
     * or any thrown error gives "".
     */
    public static String getScreenResolution(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.jpegQuality(""));
            Display display = windowManager.getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int screenWidth = 0;
            int screenHeight = 0;
            if (Build.VERSION.SDK_INT >= 31) {
                // getMaximumWindowMetrics gives bounds that include system bars, so the size
                // matches what getRealSize gives on older levels.
                WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
                screenWidth = windowMetrics.getBounds().width();
                screenHeight = windowMetrics.getBounds().height();
            } else if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            } else if (Build.VERSION.SDK_INT >= 17) {
                // never reached: the branch above already covers this level
            } else if (Build.VERSION.SDK_INT >= 14) {
                Method heightMethod = null;
                try {
                    // The height getter is looked up first; if its name can't be found the method
                    // returns "" at once instead of reporting a half-filled size.
                    heightMethod = Display.class.getMethod(StringDecoder.jpegQuality(""));
                } catch (Throwable e) {
                    return "";
                }
                // The width getter is looked up and invoked in one step; a failure here falls
                // through to the outer catch and also yields "".
                screenWidth = (Integer) Display.class.getMethod(StringDecoder.jpegQuality("")).invoke(display);
                screenHeight = (Integer) heightMethod.invoke(display);
            }

            String result = "";
            int resultScreenHeight = 0;
            int resultScreenWidth = 0;

            // smaller side first
            if (screenWidth > screenHeight) {
                resultScreenWidth = screenHeight;
                resultScreenHeight = screenWidth;
                // Example: a landscape reading of 2400 by 1080 is swapped so the text starts with
                // 1080, and a portrait reading of 1080 by 2400 is kept as is, so both give the
                // same string.
                result = resultScreenWidth + StringDecoder.jpegQuality("") + resultScreenHeight;
            } else {
                resultScreenWidth = screenWidth;
                resultScreenHeight = screenHeight;
                result = resultScreenWidth + StringDecoder.jpegQuality("") + resultScreenHeight;
            }

            return result;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns 0 for null metrics or any failure, so callers can treat zero as "no density known"
     * and avoid dividing by it.
     */
    public static float getXdpi(DisplayMetrics metrics) {
        if (metrics == null) {
            return 0.0F;
        } else {
            try {
                return metrics.xdpi;
            } catch (Throwable e) {
                return 0.0F;
            }
        }
    }

    /**
     * Vertical counterpart of getXdpi, with the same zero result when the metrics are null or
     * can't be read.
     */
    public static float getYdpi(DisplayMetrics displayMetrics) {
        if (displayMetrics == null) {
            return 0.0F;
        } else {
            try {
                return displayMetrics.ydpi;
            } catch (Throwable e) {
                return 0.0F;
            }
        }
    }

    /**
     * Returns the default display's metrics, or null if the window service or display can't be
     * obtained. getMetrics reports the area available to the app, which can be smaller than the
     * real size used by the resolution methods.
     */
    public static DisplayMetrics getDisplayMetrics(Context mContext) {
        try {
            Display display = ((WindowManager)
                    mContext.getSystemService(StringDecoder.jpegQuality(""))).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return metrics;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the density bucket in dpi as a decimal string, or null when getDisplayMetrics
     * failed. Callers must be ready for null here rather than an empty string.
     */
    public static String getDensityDpi(Context mContext) {
        DisplayMetrics dm = getDisplayMetrics(mContext);
        String densityDpi = null;
        if (dm != null) {
            densityDpi = Integer.toString(dm.densityDpi);
        }

        return densityDpi;
    }

    /**
     * Finds the screen's pixel size using the same API-level choice as getScreenResolution, then
     * turns each side into a physical length using the horizontal and vertical dpi. The shorter
     * side is placed first, then a separator, the longer side and a suffix. It returns "" when
     * either dpi is zero, when the reflected height getter is missing, or on any failure.
     */
    public static String getScreenSizeInches(Context context) {
        int dpiWidth = 0;
        int dpiHeight = 0;

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.jpegQuality(""));
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int screenWidth = 0;
            int screenHeight = 0;
            float xdpi = 0;
            float ydpi = 0;

            if (Build.VERSION.SDK_INT >= 31) {
                WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
                screenWidth = windowMetrics.getBounds().width();
                screenHeight = windowMetrics.getBounds().height();
            } else if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);

                screenWidth = point.x;
                screenHeight = point.y;
            } else if (Build.VERSION.SDK_INT >= 17) {
                // never reached: the branch above already covers this level
            } else if (Build.VERSION.SDK_INT >= 14) {
                Method heightMethod = null;
                try {
                    heightMethod = Display.class.getMethod(StringDecoder.jpegQuality(""));
                } catch (Throwable e) {
                    return "";
                }

                screenWidth = (Integer) Display.class.getMethod(StringDecoder.jpegQuality("")).invoke(display);
                screenHeight = (Integer) heightMethod.invoke(display);
            }

            // Each call to getDisplayMetrics fetches a fresh DisplayMetrics, so the two dpi values
            // come from separate reads of the same display.
            xdpi = getXdpi(getDisplayMetrics(context));
            ydpi = getYdpi(getDisplayMetrics(context));
            if (xdpi != 0.0F && ydpi != 0.0F) {
                // pixels / dpi gives inches; * 2.54 converts to centimetres, rounded and scaled by 10
                dpiWidth = Math.round((float) screenWidth / xdpi * 2.54F) * 10;
                dpiHeight = Math.round((float) screenHeight / ydpi * 2.54F) * 10;

                String result = "";
                int outWidth = 0;
                int outHeight = 0;
                if (dpiWidth > dpiHeight) {
                    outWidth = dpiHeight;
                    outHeight = dpiWidth;
                    result = outWidth + StringDecoder.jpegQuality("") + outHeight + StringDecoder.jpegQuality("");
                } else {
                    outWidth = dpiWidth;
                    outHeight = dpiHeight;
                    result = outWidth + StringDecoder.jpegQuality("") + outHeight + StringDecoder.jpegQuality("");
                }

                return result;
            }

            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Prefers the WebView default user agent on API 17 and above. If that call throws, or on older
     * levels, it falls back to a JVM system property. An empty or null result is replaced by the
     * decoded default.
     */
    public static String getUserAgent(Context mContext) {
        String userAgent = "";

        try {
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(mContext);
                } catch (Throwable e) {
                    userAgent = System.getProperty(StringDecoder.jpegQuality(""));
                }
            } else {
                userAgent = System.getProperty(StringDecoder.jpegQuality(""));
            }

            return !TextUtils.isEmpty(userAgent) ? userAgent : StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            return StringDecoder.jpegQuality(userAgent);
        }

    }

    /**
     * Runs a command and returns only the first line of its output. waitFor blocks until the
     * process exits. Exit code 0 selects standard output and any other code selects standard
     * error, so an error message can be returned as if it were a value. readLine returns null when
     * the stream is empty, and that null is passed on to the caller.
     */
    public static String executeCommand() {
        Process process = null;
        BufferedReader reader = null;
        InputStream is = null;
        String ret = null;

        try {
            process = Runtime.getRuntime().exec(StringDecoder.jpegQuality(""));
            if (process.waitFor() == 0) {
                is = process.getInputStream();
            } else {
                is = process.getErrorStream();
            }

            reader = new BufferedReader(new InputStreamReader(is), 512);
            ret = reader.readLine();

            return ret;
        } catch (Throwable e) {
            // On failure the fallback string is stored here and returned after the finally block
            // has closed the streams and destroyed the process.
            ret = StringDecoder.jpegQuality("");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
            }

            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable e) {
            }

            if (process != null) {
                // destroy is called on every path, including success, so the child process never
                // outlives this method.
                process.destroy();
            }

        }

        return ret;
    }

    /**
     * Starts a command without waiting for it and decodes whatever a single read of up to 1024
     * bytes returns, using a decoded charset name. From the first occurrence of a marker it splits
     * on single spaces and keeps the second token. For example, text "M 42 x" starting at the
     * marker gives "42". A missing marker, a missing token, no bytes read or any failure gives the
     * fallback string.
     */
    public static String getCommandValue(Context mContext) {
        String commandValue = null;
        Process process = null;
        InputStream inputStream = null;

        try {
            process = Runtime.getRuntime().exec(StringDecoder.jpegQuality(""));


            inputStream = process.getInputStream();
            byte[] bytes = new byte[1024];
            // read blocks until at least one byte arrives or the stream ends, and it may return
            // less than the full output. Only this first chunk is searched.
            int readCount = inputStream.read(bytes);
            if (readCount > 0) {
                byte[] results = new byte[readCount];
                // The bytes are copied into an array of exactly readCount length so the decoded
                // String holds no unused zero bytes from the 1024-byte buffer.
                System.arraycopy(bytes, 0, results, 0, readCount);
                String output = new String(results, StringDecoder.jpegQuality(""));
                int index = output.indexOf(StringDecoder.jpegQuality(""));
                if (index != -1) {
                    output = output.substring(index);
                    String[] parts = output.split(" ");
                    if (1 < parts.length) {
                        commandValue = parts[1];
                    }
                }

                if (TextUtils.isEmpty(commandValue)) {
                    commandValue = StringDecoder.jpegQuality("");
                    return commandValue;
                }

                return commandValue;
            }
            commandValue = StringDecoder.jpegQuality("");
        } catch (Throwable e) {
            commandValue = StringDecoder.jpegQuality("");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable e) {
            }

            if (process != null) {
                process.destroy();
            }
        }

        return commandValue;
    }

    /**
     * Returns the AudioManager ringer mode, or -2 when the service is missing or the call fails.
     * Only Exception is caught here, so an Error thrown by the lookup reaches the caller.
     */
    public static int getRingerMode2(Context mContext) {
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(StringDecoder.jpegQuality(""));
            return audioManager.getRingerMode();
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * Settings.System.getInt without a default throws SettingNotFoundException when the key is
     * absent, and that case also maps to -2.
     */
    public static int getSystemSettingInt(Context mContext) {
        try {
            return Settings.System.getInt(mContext.getContentResolver(), StringDecoder.jpegQuality(""));
        } catch (Exception e) {
            return -2;
        }

    }

    /**
     * Calls a hidden, no-argument ConnectivityManager method found by name through
     * getDeclaredMethod, after making it accessible. The boolean it returns is turned into 1 or 0.
     * A missing method, a null service (the invoke then has no receiver), or a non-Boolean result
     * all give -2.
     */
    public static int getConnectivityFlag(Context context) {
        String methodName = StringDecoder.jpegQuality("");
        int enabled;
        try {
            Method declaredMethod = ConnectivityManager.class.getDeclaredMethod(methodName);
            declaredMethod.setAccessible(true);
            enabled = ((Boolean) declaredMethod.invoke((ConnectivityManager) context.getSystemService(StringDecoder.jpegQuality(""))))
                    .booleanValue() ? 1 : 0;
        } catch (Throwable e) {
            return -2;
        }
        // 1 when the hidden method reports false, 0 when it reports true
        return enabled ^ 1;
    }

    /**
     * Reports the camera count as a decimal string. Any failure returns the fallback string
     * instead of a number, so callers should not assume the result always parses as an integer.
     */
    public static String getCameraCount() {
        try {
            return "" + Camera.getNumberOfCameras();
        } catch (Throwable e) {
            return StringDecoder.jpegQuality("");
        }
    }


}
