package app.adapter.list.bind.ads.callback;

public interface Callback2 {

    void INSTANCE(int page);

}
