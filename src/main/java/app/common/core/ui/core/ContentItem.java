package app.common.core.ui.core;

// A piece of content of a list (a template or a photo made with it): where it comes from, what it
// made and how it is shared.
public class ContentItem {
    public long id;
    public String name;
    public String sourcePath;
    public String outputPath;
    public String shareData;

    public final String getName() {
        return name;
    }

    public final String getSourcePath() {
        return sourcePath;
    }

    public final String getOutputPath() {
        return outputPath;
    }

    public final String getShareData() {
        return shareData;
    }
}
