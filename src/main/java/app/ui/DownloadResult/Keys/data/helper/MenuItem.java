package app.ui.DownloadResult.Keys.data.helper;

// An action of the preview's menu: its kind and sub-kind, its title and icon, and whether it
// downloads the picture or is still busy.
public class MenuItem {
    public String type;
    public String subType;
    public String title;
    public int iconRes;
    public boolean loading;
    public boolean download;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isDownload() {
        return download;
    }
}
