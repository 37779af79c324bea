package app.adapter.list.bind.video.model;

// The video page that a video list belongs to; nothing in the tree tells more of it.
public class VideoPage {
}
