// Ad network SDK (stand-in): the result of a native-ad load; an entry is one network's answer.
package sdk.nativead.ui.data;

public final class LoadResult {
    public static final class Entry {
    }
}
