// Ad network SDK (stand-in): the ad that was clicked.
package sdk.core.ui.model;

public final class AdHolder {
}
