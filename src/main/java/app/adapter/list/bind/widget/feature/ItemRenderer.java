package app.adapter.list.bind.widget.feature;

import app.adapter.list.bind.widget.section.Section;

// What the feed's host does when a section header is tapped.
public interface ItemRenderer {
    void onSectionClick(Section section, int position);
}
