// Ad network SDK (stand-in): asks the network to refresh a space's settings; not reached here.
package sdk.nativead.ui.refresh;

public final class SpaceRefresher {

    public static void refresh(String spaceParam, String space, String from) {
    }
}
