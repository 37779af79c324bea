package app.feature.ImageLoader.callback.handler;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.bridge.core.BridgeCallback;
import app.adapter.list.bind.StringDecoder;
import app.web.action.handler.ActionHandler;
import app.web.action.handler.WatermarkLayer;
import app.web.action.handler.RendererBean;

public final class MenuActionListener extends ActionHandler {

    public static final Boolean checkKey(JSONObject jsonObject){
        try {
            String imacricksKey=jsonObject.optString(StringDecoder.decode(""));
            RendererBean keyChecker= WatermarkLayer.INSTANCE.getRendererBean();
            if(keyChecker==null)return false;
            return keyChecker.verify(imacricksKey);
        }catch (Exception e){
         return false ;
        }
    }

    public static final Boolean onCheckResult(MenuActionListener menuActionListener, BridgeCallback rendererBean,Task task){
        ActionHandler.setResultWithDefaults(menuActionListener,rendererBean, (Boolean) task.getResult(),null,4,null);
        return true ;
    }

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,BridgeCallback rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        if(WatermarkLayer.INSTANCE.getToaster()==null){
            ActionHandler.setResultWithDefaults(this,rendererBean,false,null,4,null);
            return "";
        }
        // Check in the background, report the result on the UI thread
        Task task = Task.callInBackground(new Callable<Boolean>() {
            public Boolean call() {
                return checkKey(jsonObject);
            }
        });
        task.continueWith(new Continuation<Boolean, Boolean>() {
            @Override
            public Boolean then(Task<Boolean> task) {
               return onCheckResult(MenuActionListener.this, rendererBean,task);
            }
        }, Task.UI_THREAD_EXECUTOR);
        return "";
    }
}
