package app.base.slot.common.stats;

// The statistics settings that the start-up registers with the frame's component registry.
public class StatsSettings {
    public static final StatsSettings DEFAULT = new StatsSettings();
}
