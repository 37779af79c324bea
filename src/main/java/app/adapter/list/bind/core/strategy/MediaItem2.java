package app.adapter.list.bind.core.strategy;

// The message (1003) of the next day's start, when the task is planned again.
public final class MediaItem2 {
}
