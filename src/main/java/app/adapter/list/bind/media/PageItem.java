package app.adapter.list.bind.media;

// A page of the media pager that leads on to further pages rather than showing one picture.
public class PageItem {
}
