package app.adapter.list.bind.media.adapter;

// A player or loader that a media fragment holds while its views live.
public interface Releasable<T> {
    void stop();

    void release();
}
