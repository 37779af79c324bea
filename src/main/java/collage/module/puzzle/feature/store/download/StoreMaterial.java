package collage.module.puzzle.feature.store.download;

import kotlin.jvm.internal.DefaultConstructorMarker;

// A store material (here a collage background picture): its address and type, and where it was downloaded.
public class StoreMaterial {
    private final String url;
    private final String type;
    private boolean downloaded;
    private String path;

    // Kotlin's default-argument constructor: only the address and the type are kept by the collage.
    public StoreMaterial(String url, int id, String name, String icon, String preview, String tag, String extra,
            String type, int a, String b, int c, int d, int e, String f, boolean g, boolean h, Object i, Object j,
            int mask, DefaultConstructorMarker marker) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
