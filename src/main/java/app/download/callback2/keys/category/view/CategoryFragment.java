package app.download.callback2.keys.category.view;

// What the category panel asks of the page that opened it: close the panel, expand it, and news that it is shown.
public interface CategoryFragment {
    void close();

    void expand();

    void onShow();
}
