package app.adapter.list.bind.cache.space;

// The ad space of an app position, written "type:space" or as the space alone.
public final class SpaceParser {
    public static final SpaceParser INSTANCE = new SpaceParser();

    public static SpaceParser getInstance() {
        return INSTANCE;
    }

    public String getSpaceStr(String position) {
        return position == null ? null : position.substring(position.indexOf(':') + 1);
    }

    public String getAdType(String position) {
        int colon = position == null ? -1 : position.indexOf(':');
        return colon < 0 ? null : position.substring(0, colon);
    }
}
