package debug.config.build;

// The build's flags: a release build, so no debug logging.
public final class BuildFlags {
    public static final boolean DEBUG = false;
}
