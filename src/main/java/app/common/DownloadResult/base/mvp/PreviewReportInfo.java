package app.common.DownloadResult.base.mvp;

// Where a previewed picture comes from, for the reports: the picture, its tag, its place in the
// list, and the pages that led to it.
public class PreviewReportInfo {
    public String imageId;
    public String imageType;
    public String imageName;
    public String tagId;
    public String tagName;
    public int position;
    public String pageName;
    public String fromPage;
}
