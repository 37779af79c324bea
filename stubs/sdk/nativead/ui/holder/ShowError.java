// Ad network SDK (stand-in): an ad could not be shown.
package sdk.nativead.ui.holder;

public final class ShowError {
}
