package app.effects.filters.mesh;

import app.effects.filters.filters.ResourceIds;

public final class AdEventListener {
    private AdEventListener() {
    }

    // Sets a float parameter of the adjustment's filter; it reaches the shader as the uniform of that name.
    public static void setFloat(ResourceIds adjustment, float value, String name) {
        adjustment.getAdLoader().setFloat(name, value);
    }
}
