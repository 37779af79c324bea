package app.data.remote.entity.config;

// The remote setting of the result page's action: its type (1 a web page at title, 2 a page, 3 the list again,
// 4 a template, 5 a hint shown when flag is set).
public class ResourceIds {
    public Integer type;
    public String title;
    public boolean flag;
}
