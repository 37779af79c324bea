// Ad network SDK (stand-in): what a shown native ad tells its listener (shown, clicked, dismissed).
package sdk.nativead.ui.listener;

public interface HeaderFragment {
    void KEY_TAG();

    void onAdClicked();

    void onAdDismissed();
}
