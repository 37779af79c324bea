package app.core.base.page.params;

// The page that a purchase was asked for from.
public interface PageParams {
}
