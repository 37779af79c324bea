package app.core.common.lib.promo.config;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

// Remembers the promotion slots asked for ahead.
public final class PromoPreloader {
    public static final PromoPreloader INSTANCE = new PromoPreloader();
    private final Set<Integer> slots = new HashSet<>();

    private PromoPreloader() {
    }

    public final void preload(Context context, int slot) {
        slots.add(slot);
    }
}
