package app.adapter.list.bind.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// One tab of a tab row: its title, and what to do when it is selected.
public class TabItem {
    public final String title;
    public final Function0<Unit> onSelected;

    public TabItem(String title, Function0<Unit> onSelected) {
        this.title = title;
        this.onSelected = onSelected;
    }

    public final String getTitle() {
        return title;
    }

    public final void onSelected() {
        onSelected.invoke();
    }
}
