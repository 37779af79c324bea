// Ad network SDK (stand-in): an ad's request to be closed.
package sdk.core.ui.model;

public final class CloseRequest {
}
