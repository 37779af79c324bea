package collage.module.puzzle.feature.editor.config;

// Stand-in for the collage editor's remote config (not reachable): its settings are read from the remote config
// stand-in's local setting file; with none, the background-picture tab is off (state 0), as no material list is here.
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public int getBackgroundPicState() {
        Long state = sdk.remote.config.data.source.store.RemoteConfig.INSTANCE.getLong("puzzle_background_pic_state");
        return state == null ? 0 : state.intValue();
    }
}
