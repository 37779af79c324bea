package app.core.common.lib.promo;

import java.util.LinkedHashSet;
import java.util.Set;

// The promotion slots that the main screen registers.
public final class PromoRegistry {
    private static final Set<Integer> registered = new LinkedHashSet<>();

    private PromoRegistry() {
    }

    public static void register(int slot) {
        registered.add(slot);
    }

    public static boolean isRegistered(int slot) {
        return registered.contains(slot);
    }
}
