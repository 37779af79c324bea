package app.core.render.list.item.bean;

// A rendered item's download result that bind/listener/media/Lambda checks.
public class DownloadResult {
}
