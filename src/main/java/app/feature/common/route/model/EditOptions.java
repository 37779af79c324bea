package app.feature.common.route.model;

import java.io.Serializable;

// How a finished photo is handed to its result page: where it comes from and its kind.
public final class EditOptions implements Serializable {
    public String source;
    public int type;
}
