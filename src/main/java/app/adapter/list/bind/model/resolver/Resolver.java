/*
 * Maps a result code from the remote Callback2 to a message string through one shared instance.
 */
package app.adapter.list.bind.model.resolver;

import app.adapter.list.bind.StringDecoder;
import app.remote.list.bind.list.Callback2;

public final class Resolver {
    public static final Resolver INSTANCE = new Resolver();

    // Picks a message for the result code; code 900000 further depends on the sub code.
    public final String INSTANCE(Callback2 Callback2) {
        long j = Callback2.getCode();
        // Each code is compared as a long; for example a code of 1000000 returns its message
        // directly, while 1200000 matches no branch and gets the empty string.
        if (j == ((long) 800000)) {
            return StringDecoder.jpegQuality("");
        }
        if (j == ((long) 900000)) {
            if (Callback2.URL_FORMAT() == ((long) 9007)) {
                return StringDecoder.jpegQuality("");
            }
            return StringDecoder.jpegQuality("");
        } else if (j == ((long) 1000000)) {
            return StringDecoder.jpegQuality("");
        } else {
            if (j == ((long) 1100000)) {
                return StringDecoder.jpegQuality("");
            }
            return "";
        }
    }
}
