/*
 * Cancel callback type whose shared no-op is one lambda, returned alike by Companion.empty(),
 * NoOpCancellable.getNoOp() and the noOp field.
 */
package app.ads.util;

public interface Cancellable {

    NoOpCancellable NO_OP = NoOpCancellable.INSTANCE;
    Companion Companion = new Companion();

    void cancel();

    final class Companion {
        public final Cancellable empty() {
            return NoOpCancellable.noOp;
        }
    }

    final class NoOpCancellable {
        public static final NoOpCancellable INSTANCE = new NoOpCancellable();
        /**
         * Calling cancel() on it does nothing, however often.
         */
        public static final Cancellable noOp = NoOpCancellable::doNothing;

        public final Cancellable getNoOp() {
            return noOp;
        }

        public static final void doNothing() {
        }
    }
}
