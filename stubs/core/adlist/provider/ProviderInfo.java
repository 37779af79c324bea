package core.adlist.provider;

// Stand-in for the app frame SDK's provider description (the SDK is not served): the app names its provider.
public abstract class ProviderInfo {
    public abstract String getUrl();

    public abstract String getType();

    public abstract String getPath();

    public abstract String getName();
}
