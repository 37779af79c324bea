package app.adapter.list.bind.ads.config;

import com.bramerel.edit.free.pid.PickCloudAdProp;

import app.adapter.list.bind.StringDecoder;

public class BaseCallback extends RendererBean {

    public static BaseCallback instance;

    static {
        StringDecoder.jpegQuality("");
    }

    public static BaseCallback getInstance(){
        if (instance == null) {
            synchronized (BaseCallback.class) {
                if (instance == null) {
                    instance = new BaseCallback();
                }
            }
        }
        return instance;
    }

    public BaseCallback() {
        super(PickCloudAdProp.class, StringDecoder.jpegQuality(""));
    }

    public int getLimit(int position) {
        int ads = KEY_TAG(position + StringDecoder.jpegQuality(""), 99);
        if (ads >= 0) {
            return ads;
        }
        return 99;
    }

    // Configured value is in seconds; negative values fall back to 1800 seconds.
    public long getIntervalMillis(int position) {
        int ads = KEY_TAG(position + StringDecoder.jpegQuality(""), 0);

        if (ads < 0)
            ads = 1800;
        return ads * 1000L;
    }

}
