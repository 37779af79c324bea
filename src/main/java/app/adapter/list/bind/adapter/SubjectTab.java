package app.adapter.list.bind.adapter;

// One subject tab of the template lists: its title.
public class SubjectTab {
    public final String title;

    public SubjectTab(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
