package collage.data.puzzle.result;

// A saved collage: its file and name.
public class SaveResult {
    private final String path;
    private final String name;

    public SaveResult(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
