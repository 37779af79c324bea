package app.feature.ImageLoader.callback.handler;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.ActionHandler;
import app.web.action.handler.WatermarkLayer;
import app.web.action.handler.ResourceIds;

public final class ContactHandler extends ActionHandler {

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,BridgeCallback rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        String name = jsonObject.optString(StringDecoder.decode(""));
        String mobile = jsonObject.optString(StringDecoder.decode(""));
        String imacricksKey = jsonObject.optString(StringDecoder.decode(""));
        String invokeId = jsonObject.optString(StringDecoder.decode(""));
        String groupId = jsonObject.optString(StringDecoder.decode(""));
        ResourceIds callback = WatermarkLayer.INSTANCE.getResourceIds();
        if (name.isEmpty() || callback == null){
            ActionHandler.setResultWithDefaults(this,rendererBean,false,null, 4, null);
        }else {
            callback.send(name,mobile,imacricksKey,invokeId,groupId);
            ActionHandler.setResultWithDefaults(this,rendererBean,true,null, 4, null);
        }
        return "";
    }

}
