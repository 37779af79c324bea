// Ad network SDK (stand-in): a group of ads loaded together.
package sdk.nativead.ui.multiple.group;

public final class MultipleAd {
}
