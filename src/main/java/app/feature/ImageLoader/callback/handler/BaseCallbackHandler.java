package app.feature.ImageLoader.callback.handler;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.BaseCallback;
import app.web.action.handler.ActionHandler;
import app.web.action.handler.WatermarkLayer;

public final class BaseCallbackHandler extends ActionHandler {

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,BridgeCallback rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        String invokeId = jsonObject.optString(StringDecoder.decode(""));
        String groupId = jsonObject.optString(StringDecoder.decode(""));
        String imacricksKey = jsonObject.optString(StringDecoder.decode(""));

        BaseCallback callback = WatermarkLayer.INSTANCE.getBaseCallback();
        if (callback != null)callback.post(invokeId,groupId,imacricksKey);
        // Always reports success, whether or not a callback is registered
        ActionHandler.setResultWithDefaults(this,rendererBean,true,null, 4, null);
        return "";
    }

}
