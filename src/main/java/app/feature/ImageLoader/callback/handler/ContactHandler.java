package app.feature.ImageLoader.callback.handler;

import org.json.JSONObject;

import app.bridge.core.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.feature.ImageLoader.callback.Callback2;
import app.feature.ImageLoader.callback.CallbackRegistry;
import app.feature.ImageLoader.callback.ContactCallback;

public final class ContactHandler extends Callback2 {

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,RendererBean rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        String name = jsonObject.optString(StringDecoder.decode(""));
        String mobile = jsonObject.optString(StringDecoder.decode(""));
        String imacricksKey = jsonObject.optString(StringDecoder.decode(""));
        String invokeId = jsonObject.optString(StringDecoder.decode(""));
        String groupId = jsonObject.optString(StringDecoder.decode(""));
        ContactCallback callback = CallbackRegistry.INSTANCE.getContactCallback();
        if (name.isEmpty() || callback == null){
            Callback2.EMPTY$default(this,rendererBean,false,null, 4, null);
        }else {
            callback.onContact(name,mobile,imacricksKey,invokeId,groupId);
            Callback2.EMPTY$default(this,rendererBean,true,null, 4, null);
        }
        return "";
    }

}
