package app.ads.image.dialog.fragment;

public interface CacheFactory {

    public boolean onBackPressed();

}
