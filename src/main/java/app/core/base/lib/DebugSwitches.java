package app.core.base.lib;

import java.util.EnumSet;
import java.util.Set;

// The app's debug switches: a check is on when any of the switches it names is on; all are off
// unless turned on.
public final class DebugSwitches {
    public enum Type {
        LAST_UPDATE_KEY
    }

    public static final Set<Type> ON = EnumSet.noneOf(Type.class);

    private DebugSwitches() {
    }

    public static boolean isOn(Type[] types) {
        for (Type type : types) {
            if (ON.contains(type)) {
                return true;
            }
        }
        return false;
    }
}
