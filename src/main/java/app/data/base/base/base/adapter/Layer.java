package app.data.base.base.base.adapter;

import android.content.Context;

import app.ui.base.common.ui.IntentExtractor;

// A banner of the app: its picture, its width to height, and the link a tap opens.
public class Layer {
    public final String url;
    public final Float rate;
    public final String link;

    public Layer(String url, Float rate, String link) {
        this.url = url;
        this.rate = rate;
        this.link = link;
    }

    public String URL_FORMAT() {
        return url;
    }

    public Float CHECK_KEY_FORMAT() {
        return rate;
    }

    public void handleClick(Context context, String from) {
        if (link != null) {
            IntentExtractor.open(context, link);
        }
    }
}
