package app.feature.template.ui.model;

import org.json.JSONObject;

// A tab of the topic page: its title and the colour of its page's indicator.
public final class SubjectTabBean {
    private final String title;
    private final int tabIndicatorColor;

    public SubjectTabBean(String title, int tabIndicatorColor) {
        this.title = title;
        this.tabIndicatorColor = tabIndicatorColor;
    }

    public static SubjectTabBean fromJson(JSONObject json) {
        return new SubjectTabBean(json.optString("title"), (int) json.optLong("color", 0xFF000000L));
    }

    public final JSONObject toJson() throws org.json.JSONException {
        return new JSONObject().put("title", title).put("color", tabIndicatorColor);
    }

    public final String getTitle() {
        return title;
    }

    public final int getTabIndicatorColor() {
        return tabIndicatorColor;
    }
}
