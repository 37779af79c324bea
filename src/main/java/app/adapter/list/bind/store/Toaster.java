/*
 * Declares twelve callbacks whose arguments are identified only by position. Some take a long or
 * int in a fixed slot. Overloads are not allowed to differ by name alone here, so each signature
 * has its own name.
 */
package app.adapter.list.bind.store;

public interface Toaster {
    void shareFive(String str, String str2, String str3, String str4, String str5, String str6);
    /**
     * The long sits fourth among nine arguments, and implementers must read it by that position.
     */
    void shareFour(String str, String str2, String str3, long j, String str4, String str5, String str6, String str7, String str8);
    void shareTwoPlain(String str, String str2);
    void shareNamed(String str, String str2, String str3);
    void showLong(String str, String str2, String str3, long j, String str5, String str6);
    void showFour(String str, String str2, String str3, String str4);
    void showSeven(String str, String str2, String str3, String str4, String str5, String str6);
    void showBundle(String str, String str2);
    void shareFourStrings(String str, String str2, String str3, String str4);
    /**
     * Unlike the nine-argument static showLongNine, this takes five arguments with an int in
     * fourth place.
     */
    void showLongNine(String str, String str2, String str3, int i, String str4);
    void showInts(String str, String str2, String str3, String str4, int i, String str5, String str6);
    void showFourStrings(String str, String str2, String str3, String str4);
}
