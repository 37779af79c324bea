package app.adapter.list.bind.internal.listener.model;

import app.adapter.list.bind.Unsupported;
import app.adapter.list.listener.common.Callback;

/**
 * Listener for selection and dismissal actions
 */
public interface MenuActionListener extends Callback {

    void onSelected(Boolean enabled, String data);

void onDismissed(Boolean enabled, String data);

boolean isEnabled();

final public class Callback2 {

    /**
     * Calls onDismissed with the arguments flagged in bitMask0 replaced by null
     */
    public static void onDismissedDefault(
            MenuActionListener instance,
            Boolean enabled,
            String data,
            int bitMask0,
            Object o
    ) {
        if (o != null) throw new UnsupportedOperationException(Unsupported.fail(""));
        instance.onDismissed(
                ((bitMask0 & 1) != 0) ? null : enabled,
                ((bitMask0 & 2) != 0) ? null : data
        );
    }

    /**
     * Calls onSelected with the arguments flagged in bitMask0 replaced by null
     */
    public static void onSelectedDefault(
            MenuActionListener instance,
            Boolean enabled,
            String data,
            int bitMask0,
            Object o
    ) {
        if (o != null) throw new UnsupportedOperationException(Unsupported.fail(""));
        instance.onSelected(
                ((bitMask0 & 1) != 0) ? null : enabled,
                ((bitMask0 & 2) != 0) ? null : data
        );
    }
}
}
