package app.adapter.list.bind.category.data.ad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.data.list.model.Candidate;

import kotlin.jvm.internal.DefaultConstructorMarker;

// One record that a generation is made from: its request data, kind, title, the candidate
// texts that fill it, and its state (with the state it had when it was taken).
public final class BannerAd {
    public final JSONObject data;
    public final int type;
    public final String title;
    public final List<Candidate> candidates;
    public int state;
    public int originalState;

    public BannerAd(JSONObject data, int type, String title, List<Candidate> candidates) {
        this.data = data;
        this.type = type;
        this.title = title;
        this.candidates = candidates;
    }

    // Kotlin default-argument form: bit 8 gives no candidates.
    public BannerAd(JSONObject data, int type, String title, List<Candidate> candidates, int mask, DefaultConstructorMarker marker) {
        this(data, type, title, (mask & 8) != 0 ? new ArrayList<>() : candidates);
    }

    public final JSONObject getData() {
        return data;
    }

    public final int getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final List<Candidate> getCandidates() {
        return candidates;
    }

    // The template that the record's data names.
    public final String getTemplateId() {
        return data.optString("templateId");
    }

    public final int getState() {
        return state;
    }

    public final void setOriginalState(int originalState) {
        this.originalState = originalState;
    }
}
