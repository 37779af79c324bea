package app.adapter.list.bind.media;

// The resources of a media item; an Entry is one of them, which a holder view shows.
public final class MediaResources {

    public static class Entry {
    }
}
