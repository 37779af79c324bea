package app.adapter.list.bind.AdsCoreKt.capture;

import app.filter.list.list.list.data.FilterEntry;

// The capture button's events: the shutter, and the filter picked by swiping over it.
public interface FilterListener {
    void setHidden();

    void onCaptureClick();

    void onItemSelected(FilterEntry entry, int index, boolean isSilent, boolean showTitle);

    void onFilterSelected(FilterEntry newFilter);

    void onSettingsOpened();
}
