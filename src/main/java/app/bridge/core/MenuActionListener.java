package app.bridge.core;

// A plugin that a bridge offers: its name for the page, its class, and whether it is made at once.
public final class MenuActionListener {
    private final String name;
    private final String className;
    private final boolean preload;

    public MenuActionListener(String name, String className) {
        this(name, className, false);
    }

    public MenuActionListener(String name, String className, boolean preload) {
        this.name = name;
        this.className = className;
        this.preload = preload;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public boolean isPreload() {
        return preload;
    }
}
