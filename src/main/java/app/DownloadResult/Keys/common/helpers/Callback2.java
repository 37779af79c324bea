package app.DownloadResult.Keys.common.helpers;

import app.adapter.list.bind.StringDecoder;

import core.delegate.Keys.AssetLoader;
import core.context.Keys.AppContextHolder;

public class Callback2 {

    // Runs the decoder once when the class is loaded.
    static {
        StringDecoder.jpegQuality("");
    }

    public static final String getPremiumIcon() {
        return AssetLoader.premiumIcon(
            StringDecoder.jpegQuality(""),
            StringDecoder.jpegQuality("")
        );
    }
    public static int getTagValueTen() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 10);
    }
    public static boolean isTagOneZero() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 0;
    }
    public static int getTagValueTenAlt() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 10);
    }
    public static boolean isTagZeroOne() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }

    public static final boolean isTagZeroOneFinal() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static int clampTagValue(int defaultVal) {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), defaultVal);
        return val >= 1 ? val : defaultVal;
    }
    public static boolean isTagZeroZero() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 0;
    }
    public static boolean isTagOneOne() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static boolean isTagZeroOne2() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isHistoryEnabled() {
        if (!AppContextHolder.getHistoryItemsList()) return false;
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static int getMaxTagValue() {
        return Math.max(AssetLoader.tag(StringDecoder.jpegQuality(""), 1), 1);
    }
    public static boolean isTagOneNonZero() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) != 0;
    }

    public static long getCategoryTimeout() {
        return AssetLoader.category(StringDecoder.jpegQuality(""), 3000L);
    }

    public static boolean isTagOneNonZero2() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) != 0;
    }

    public static boolean isTagOneNonZero3() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) != 0;
    }
    public static int clampTagValueB(int defaultVal) {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), defaultVal);
        return val >= 1 ? val : defaultVal;
    }

    public static int getBoundedTagValue() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 10);
        return val >= 1 && val <= 100 ? val : 10;
    }

    public static boolean isTagZeroOne3() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }

    public static boolean isTagOneOne2() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }

    public static boolean isTagZeroOne4() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }

    public static int getTagValue500() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 500);
    }

    public static boolean isTagOneOne3() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }

    public static int getBoundedTagZero() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 0);
        return val >= 0 && val <= 10 ? val : 0;
    }

    public static long getCategory25000() {
        return AssetLoader.category(StringDecoder.jpegQuality(""), 25000L);
    }

    public static boolean isTagOneOne4Alt() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static boolean isTagZeroOne5() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isHistoryListAvailable() {
        return AppContextHolder.getHistoryItemsList();
    }
    public static int clampTagValueC(int defaultVal) {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), defaultVal);
        return val >= 1 ? val : defaultVal;
    }

    public static long getBoundedTagSeven() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 7);
        return val >= 1 && val <= 999 ? val : 7;
    }

    public static int clampTagValueD(int defaultVal) {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), defaultVal);
        return val >= 1 ? val : defaultVal;
    }

    public static boolean isTagZeroOne6() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static String getPremiumIconEmpty() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }
    public static boolean isHistoryMissingOrTagOne() {
        if (!AppContextHolder.getHistoryItemsList()) return true;
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static boolean isTagZeroOne7() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagOneOne4() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static String getPremiumIconOrDecoded() {
        String icon = AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
        return icon == null || icon.isEmpty() ? StringDecoder.jpegQuality("") : icon;
    }
    public static String getPremiumIconPlain() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }
    public static String getPremiumIconOrEmpty() {
        String icon = AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
        return icon == null || icon.isEmpty() ? "" : icon;
    }
    public static int getTagValueFive() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 5);
    }
    public static boolean isTagZeroOne8() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagZeroOne9() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static String getPremiumIconPair() {
        return AssetLoader.premiumIcon(
            StringDecoder.jpegQuality(""),
            StringDecoder.jpegQuality("")
        );
    }

    public static final boolean isStringEqual() {
        String value = StringDecoder.jpegQuality("");
        return StringDecoder.jpegQuality("").equals(value);
    }

    public static String getPremiumIconThird() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }

    public static boolean isTagOneOne5() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static String getPremiumIconFourth() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }
    public static boolean isHistoryAndTagZero() {
        if (!AppContextHolder.getHistoryItemsList()) return false;
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static int getBoundedTagTwo() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 0);
        return val >= 0 && val <= 2 ? val : 0;
    }
    public static String getPremiumIconFifth() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }
    public static boolean isTagOneOne6() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static int getBoundedTimeout3000() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 3000);
        return val > 0 && val <= 5000 ? val : 3000;
    }
    public static boolean isTagZeroOne10() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagOneNonZero4() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) != 0;
    }
    public static boolean isTagZeroOne11() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static final String getPremiumIconSame() {
        return AssetLoader.premiumIcon(
            StringDecoder.jpegQuality(""),
            StringDecoder.jpegQuality("")
        );
    }
    public static boolean isTagZeroOne12() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static final String getPremiumIconSame2() {
        return AssetLoader.premiumIcon(
            StringDecoder.jpegQuality(""),
            StringDecoder.jpegQuality("")
        );
    }
    public static boolean isTagZeroOne13() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagZeroOne14() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagOneNonZero5() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) != 0;
    }
    public static int getTagValueZero() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0);
    }
    public static boolean isHistoryAndTagZero2() {
        if (!AppContextHolder.getHistoryItemsList()) return false;
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 0) == 1;
    }
    public static boolean isTagOneOne7() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static boolean isTagOneOne8() {
        return AssetLoader.tag(StringDecoder.jpegQuality(""), 1) == 1;
    }
    public static String getPremiumIconBlank() {
        return AssetLoader.premiumIcon(StringDecoder.jpegQuality(""), "");
    }
    public static int getBoundedTagFour() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 4);
        return val >= 1 && val <= 999 ? val : 4;
    }
    public static int getTagValueFivePositive() {
        int val = AssetLoader.tag(StringDecoder.jpegQuality(""), 5);
        return val > 0 ? val : 5;
    }
    public static boolean isFlagFalse() {
        if (isAlwaysFalse2()) return true;
        return false;
    }
    public static boolean isAlwaysFalse1() {
        return false;
    }
    public static boolean isAlwaysFalse2() {
        return false;
    }
    public static boolean isAlwaysFalse3() {
        return false;
    }
}
