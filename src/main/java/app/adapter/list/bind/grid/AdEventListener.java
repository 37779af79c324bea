package app.adapter.list.bind.grid;

// An album of the device's gallery: its title and its key (the gallery's bucket id).
public final class AdEventListener {
    public final String title;
    public final String key;

    public AdEventListener(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }
}
