package core.provider.slot;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the app frame SDK's component registry (the SDK is not served): it keeps the
// components and listeners that the start-up registers.
public final class ComponentRegistry {
    public static Application application;
    public static final List<Class<?>> components = new ArrayList<>();
    public static final List<Object> listeners = new ArrayList<>();

    private ComponentRegistry() {
    }

    public static void init(Application app, Class<?> component) {
        application = app;
        components.add(component);
    }

    public static void registerListener(Object listener) {
        listeners.add(listener);
    }

    public static void addEntry(Class<?> component) {
        components.add(component);
    }
}
