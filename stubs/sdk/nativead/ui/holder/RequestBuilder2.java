// Ad network SDK (stand-in): a native-ad request, its format, flags and timeout in seconds.
package sdk.nativead.ui.holder;

import sdk.nativead.ui.util.AdFormat;

public final class RequestBuilder2 {
    public final AdFormat format;
    public final int flag;
    public final int timeout;

    public RequestBuilder2(AdFormat format, int flag, int timeout) {
        this.format = format;
        this.flag = flag;
        this.timeout = timeout;
    }

    public static final class Builder {
        private final AdFormat format;
        private int flag;
        private int timeout;

        public Builder(AdFormat format) {
            this.format = format;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public RequestBuilder2 getRequest() {
            return new RequestBuilder2(format, flag, timeout);
        }
    }
}
