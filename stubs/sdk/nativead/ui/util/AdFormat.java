// Ad network SDK (stand-in): the format of a native ad that a request asks for.
package sdk.nativead.ui.util;

public enum AdFormat {
    DEFAULT
}
