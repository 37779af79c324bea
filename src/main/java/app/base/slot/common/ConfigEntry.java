package app.base.slot.common;

// A configuration entry that the start-up hands to the frame's registries (app/ad/slot/adlist/MediaItem2).
public class ConfigEntry {
}
