package app.util2;

import org.corelab.fornax.Fornax;

public class FornaxGate {

    /**
     * @return whether Fornax is enabled
     */
    public static boolean isEnabled() {
        return Fornax.instance.isEnabled();
    }

}
