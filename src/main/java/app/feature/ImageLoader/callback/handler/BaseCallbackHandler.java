package app.feature.ImageLoader.callback.handler;

import org.json.JSONObject;

import app.bridge.core.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.feature.ImageLoader.callback.BaseCallback;
import app.feature.ImageLoader.callback.Callback2;
import app.feature.ImageLoader.callback.CallbackRegistry;

public final class BaseCallbackHandler extends Callback2 {

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,RendererBean rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        String invokeId = jsonObject.optString(StringDecoder.decode(""));
        String groupId = jsonObject.optString(StringDecoder.decode(""));
        String imacricksKey = jsonObject.optString(StringDecoder.decode(""));

        BaseCallback callback = CallbackRegistry.INSTANCE.getBaseCallback();
        if (callback != null)callback.onCallback(invokeId,groupId,imacricksKey);
        // Always reports success, whether or not a callback is registered
        Callback2.EMPTY$default(this,rendererBean,true,null, 4, null);
        return "";
    }

}
