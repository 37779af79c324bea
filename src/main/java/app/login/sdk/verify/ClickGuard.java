package app.login.sdk.verify;

import kotlin.jvm.internal.DefaultConstructorMarker;

// A kept sign-in: its token, key token and saved config (the other settings keep their defaults).
public final class ClickGuard {
    public final String token;
    public final String keyToken;
    public final String savedConfig;

    // Kotlin's default-argument constructor: the set bits of mask leave those arguments at their defaults.
    public ClickGuard(String token, String keyToken, String savedConfig, boolean autoLogin, int a, int b, int c, Object d, Object e, boolean f, int g, int h, int i, Object j, int mask, DefaultConstructorMarker marker) {
        this.token = token;
        this.keyToken = keyToken;
        this.savedConfig = savedConfig;
    }
}
