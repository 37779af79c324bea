package app.ui.core.BaseCallback.Callback2.callback;

// An id resolver: each of its tables gives an id the id that stands for it.
public abstract class IdResolver {
    public abstract int resolveKeyTag(int id);

    public abstract int resolveUrlFormat(int id);

    public abstract int resolveLastClean(int id);

    public abstract int resolveLastUpdate(int id);

    public abstract int resolveCacheDir(int id);

    public abstract int resolveCacheKeyPrefix(int id);

    public abstract int resolveCharsetName(int id);

    public abstract int resolveTemplateKey(int id);

    public abstract int resolveKeyPrefix(int id);

    public abstract int resolveHandler(int id);

    public abstract int resolveCloseAnimator(int id);

    public abstract int resolveCancelButton(int id);

    public abstract int resolveInstance(int id);

    public abstract int resolvePageUrlPath(int id);
}
