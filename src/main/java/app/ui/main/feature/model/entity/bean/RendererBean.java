package app.ui.main.feature.model.entity.bean;

// A wallpaper of the list: its id, its picture (address, or the file once downloaded) and size,
// its state (0 none, 1 and 2 marked) and how many unlocks it takes.
public class RendererBean {
    public final String id;
    public final String imageUrl;
    public final String imagePath;
    public final int width;
    public final int height;
    public final int status;
    public final int count;

    public RendererBean(String id, String imageUrl, String imagePath, int width, int height, int status, int count) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        this.status = status;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
