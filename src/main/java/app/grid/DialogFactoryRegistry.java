package app.grid;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// The registry of the factories that the grid's dialogs are made by, keyed by their type.
public final class DialogFactoryRegistry {
    public static final DialogFactoryRegistry INSTANCE = new DialogFactoryRegistry();

    private final Lock lock = new ReentrantLock();
    private final Map<Class<?>, Object> map = new HashMap<>();

    private DialogFactoryRegistry() {
    }

    public final Lock getLock() {
        return lock;
    }

    public final Map<Class<?>, Object> getMap() {
        return map;
    }

    // Thrown when no factory of the asked type has been put.
    public static final class Callback2 extends IllegalStateException {
        public Callback2(String name) {
            super(name);
        }
    }
}
