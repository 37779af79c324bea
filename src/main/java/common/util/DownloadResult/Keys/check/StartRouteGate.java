package common.util.DownloadResult.Keys.check;

// Whether a start-up route may switch the main screen to another page: once each, for the first route that asks.
public final class StartRouteGate {
    private static boolean storeChecked;
    private static boolean launchChecked;

    private StartRouteGate() {
    }

    public static boolean checkStore() {
        boolean first = !storeChecked;
        storeChecked = true;
        return first;
    }

    public static boolean checkLaunch() {
        boolean first = !launchChecked;
        launchChecked = true;
        return first;
    }
}
