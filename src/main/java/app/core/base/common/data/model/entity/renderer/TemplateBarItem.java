package app.core.base.common.data.model.entity.renderer;

// One template of the template bar: its id, kind (4 for the bar's own), name, and whether its files are here.
public class TemplateBarItem {
    public final String templateId;
    public final int type;
    public final String name;
    public boolean loaded;

    public TemplateBarItem(String templateId, int type, String name) {
        this.templateId = templateId;
        this.type = type;
        this.name = name;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoading(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public String toString() {
        return templateId;
    }
}
