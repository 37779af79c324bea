package app.feature.ImageLoader.callback.handler;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import app.bridge.core.RendererBean;
import app.adapter.list.bind.StringDecoder;
import app.feature.ImageLoader.callback.Callback2;
import app.feature.ImageLoader.callback.CallbackRegistry;
import app.feature.ImageLoader.callback.KeyChecker;

public final class MenuActionListener extends Callback2 {

    public static final Boolean checkKey(JSONObject jsonObject){
        try {
            String imacricksKey=jsonObject.optString(StringDecoder.decode(""));
            KeyChecker keyChecker= CallbackRegistry.INSTANCE.getKeyChecker();
            if(keyChecker==null)return false;
            return keyChecker.check(imacricksKey);
        }catch (Exception e){
         return false ;
        }
    }

    public static final Boolean onCheckResult(MenuActionListener menuActionListener, RendererBean rendererBean,Task task){
        Callback2.EMPTY$default(menuActionListener,rendererBean, (Boolean) task.getResult(),null,4,null);
        return true ;
    }

    @Override
    public String handle(String jsonStr, JSONObject jsonObject,RendererBean rendererBean) {
        super.handle(jsonStr, jsonObject,rendererBean);
        if(CallbackRegistry.INSTANCE.getHost()==null)return "";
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
