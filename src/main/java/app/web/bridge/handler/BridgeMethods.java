/*
 * Each field holds one bridge method name, such as cleanCache or getVersionCode, as a public
 * static string; the fields aren't final, so any code can reassign them and change the value a
 * lookup sees.
 */
package app.web.bridge.handler;

public class BridgeMethods {
    public static String LAST_UPDATE_KEY = "cleanCache";
    public static String CACHE_DIR_NAME = "playVideo";
    public static String CHECK_KEY_FORMAT = "showToast";
    public static String KEY_BUILDER = "getCloudAttribute";
    public static String KEY_PREFIX = "playAudio";
    public static String KEY_TAG = "getClientId";
    public static String CACHE_KEY_PREFIX = "checkIsInstalled";
    public static String LAST_CLEAN_TIME_KEY = "copyClipboard";
    public static String handler = "getCloudPropFileAttribute";
    public static String TEMPLATE_KEY = "emailTo";
    public static String INSTANCE = "getVersionName";
    public static String PREF_RECORDS_KEY = "getSystemInfo";
    public static String URL_FORMAT = "closePage";
    public static String CHARSET_NAME = "getVersionCode";
    public static String cancelButton = "customAction";
    public static String PAGE_URL_PATH = "getTextFileContent";
}
