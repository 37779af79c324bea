package app.module.core.feature.store.page.factory;

// Makes the page of a store category.
public final class PageFactory {
    private PageFactory() {
    }

    public static CurlParams create(int id, String title, int pageType) {
        CurlParams page = new CurlParams();
        page.title = title;
        return page;
    }
}
