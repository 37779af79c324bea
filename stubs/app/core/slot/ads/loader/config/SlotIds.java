package app.core.slot.ads.loader.config;

// Stand-in for the ad loader's placement ids (ad network, not served): a slot type's placement id.
public final class SlotIds {
    private SlotIds() {
    }

    public static String setInstance(int slotType) {
        return String.valueOf(slotType);
    }
}
