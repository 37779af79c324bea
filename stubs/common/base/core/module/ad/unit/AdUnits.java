package common.base.core.module.ad.unit;

// Stand-in for the ad network's unit ids: no network hands them down here, so a slot's unit is
// named after the slot.
public final class AdUnits {
    private AdUnits() {
    }

    public static String getUnitId(int slotId) {
        return String.valueOf(slotId);
    }
}
