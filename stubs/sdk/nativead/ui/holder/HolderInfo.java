// Ad network SDK (stand-in): the info of an ad holder that an ad model keeps.
package sdk.nativead.ui.holder;

public final class HolderInfo {
}
