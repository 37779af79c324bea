package app.module.core.feature.store.page.factory;

// Makes the page of a store category.
public final class PageFactory {
    private PageFactory() {
    }

    public static StorePageFragment create(int id, String title, int pageType) {
        StorePageFragment page = new StorePageFragment();
        page.title = title;
        return page;
    }
}
