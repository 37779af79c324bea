package core.init.slot;

import java.util.List;

// Stand-in for the app frame SDK's channel description (the SDK is not served): the app names its channel.
public abstract class ChannelInfo {
    public abstract List<String> getList();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getCode();

    public abstract String getId();

    public abstract String getTag();

    public abstract String getExtra();
}
