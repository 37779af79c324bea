package base.login.sdk.core.model;

// Stand-in (login SDK, a sign-in service): a sign-in token kept by the SDK, with its end time.
public final class TokenData {
    public String token;
    public String keyToken;
    public String savedConfig;
    public long expiresAt;

    public final boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
