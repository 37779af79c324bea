package app.feature.gallery.ui.feed.style;

// Stand-in for the feed ad styles of the ad network (an ad service, not rebuilt here).
public enum FeedStyle {
    PRIMARY, SECONDARY
}
