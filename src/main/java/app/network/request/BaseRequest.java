/*
 * Holds one request's config and a mutable data slot, and sends the request in one of three ways.
 * submit, resubmit and dispatchRaw each build a call object from the config values and the
 * subclass's score, content type, body and status code, then execute it at once. They differ only
 * in the call class they build. Subclasses supply the four getters plus isCached and prepare.
 */
package app.network.request;

import app.core.network.call.AdRequestEvent;
import app.core.network.call.RequestCall;
import app.core.network.call.RetryCall;
import app.ads.util.ElapsedClock;
import kotlin.jvm.functions.Function1;
import app.adapter.list.bind.StringDecoder;

public abstract class BaseRequest<T extends AdEventListener,C extends RequestConfig> {

    public final C config;
    /**
     * Public and non-final, so it can be written directly or through setData. It stays null until
     * one of them assigns it.
     */
    public T data;

    public BaseRequest(C config) {
        this.config = config;
    }

    /**
     * The config values and the abstract getters are read at the moment submit is called. The
     * elapsed time is therefore measured from the config offset to this call, and repeated calls
     * send different times.
     */
    public final void submit(){
        new AdRequestEvent(
                config.getName(),
                config.getScheme(),
                // Falls back to the host when no path is set
                config.getPath() == null ? config.getHost() : config.getPath(),
                ElapsedClock.instance.elapsedSince(config.getOffset()),
                getScore(),
                getContentType(),
                null,
                null,
                null,
                getBody(),
                null,
                getStatusCode(),
                null,
                5568,
                null
        ).execute();
    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    /**
     * Sends the same argument list as submit, but through a RetryCall instead of an
     * AdRequestEvent.
     */
    public final void resubmit(){
        new RetryCall(
                config.getName(),
                config.getScheme(),
                config.getPath() == null ? config.getHost() : config.getPath(),
                ElapsedClock.instance.elapsedSince(config.getOffset()),
                getScore(),
                getContentType(),
                null,
                null,
                null,
                getBody(),
                null,
                getStatusCode(),
                null,
                5568,
                null
        ).execute();
    }

    public final C getConfig() {
        return config;
    }

    public abstract boolean isCached();

    /**
     * Builds the same argument list once more, here wrapped in a RequestCall.
     */
    public final void dispatchRaw(){
        new RequestCall(
                config.getName(),
                config.getScheme(),
                config.getPath() == null ? config.getHost() : config.getPath(),
                ElapsedClock.instance.elapsedSince(config.getOffset()),
                getScore(),
                getContentType(),
                null,
                null,
                null,
                getBody(),
                null,
                getStatusCode(),
                null,
                5568,
                null
        ).execute();
    }

    public final String getPath() {
        return config.getPath();
    }

    /**
     * Joins name, path, scheme and host, each preceded by a decoded separator, and ends with "]".
     * A null field is printed as "null" by string concatenation.
     */
    public final String describe(){
        return StringDecoder.decode("")+config.getName()+StringDecoder.decode("")+config.getPath()
                +StringDecoder.decode("")+config.getScheme()+StringDecoder.decode("")+config.getHost()+"]";
    }

    public abstract void prepare();

    /**
     * Hands only the config to the function and returns whatever it produces. The data field is
     * never passed in.
     */
    public final <R> R transform(Function1<? super C,? extends R> listener){
        return listener.invoke(config);
    }

    public abstract Integer getStatusCode();

    public abstract Double getScore();

    public final String getHost(){
        return config.getHost();
    }

    public abstract String getContentType();
    public abstract String getBody();
}
