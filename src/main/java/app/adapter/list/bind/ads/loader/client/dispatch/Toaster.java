/*
 * Routes ad-loading calls into the shared RequestManager.Companion.showFlow() pipeline. Each
 * loading method builds a request, its params and a source from its integer arguments, then passes
 * them to request() with an anonymous LoadListener. The listener maps the typed Result back onto
 * the caller's CurlParams: a non-empty list goes to onSuccess, a null or empty list becomes
 * LoadError.DEFAULT_ERROR, and request failures are forwarded unchanged. show and showFromCallback
 * only choose constants by type and then delegate to loadAds and showAd.
 */
package app.adapter.list.bind.ads.loader.client.dispatch;

import android.content.Context;

import java.util.List;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ads.loader.client.callback.CurlParams;
import app.adapter.list.bind.ads.loader.entity.EntityBean;
import app.adapter.list.bind.ads.loader.error.LoadError;
import app.adapter.list.bind.ads.loader.manager.RequestManager;
import app.adapter.list.bind.ads.loader.provider.AdProvider;
import app.adapter.list.bind.ads.loader.request.AdRequest;
import app.adapter.list.bind.ads.loader.request.EntityRequest;
import app.adapter.list.bind.ads.loader.request.RendererRequest;
import app.adapter.list.bind.ads.loader.request.listener.LoadListener;
import app.adapter.list.bind.ads.loader.source.BasicSource;
import app.adapter.list.bind.ads.loader.source.ExtraSource;
import app.adapter.list.bind.ads.loader.source.IndexedSource;
import app.adapter.list.bind.ads.loader.source.PlatformSource;
import app.adapter.list.bind.ads.loader.source.RendererSource;
import app.adapter.list.bind.ads.loader.source.TypedSource;

import common.runtime.internal.ObjectChecks;

public final class Toaster {

    /**
     * Shared instance; Toaster declares no other fields, so every method works only from its
     * arguments.
     */
    public static final Toaster INSTANCE = new Toaster();

    // Picks the source and request params for the given type; unknown types keep a null source.
    public final void show(Context context, int i, final CurlParams<List<EntityBean>> curlParams) {
        AdProvider curlParams2 = null;
        // Default params kept by types 0, 4 and 6 and by any unknown type; only types 2 and 5
        // replace them with a fixed constant pair.
        EntityRequest.Params curlParams3 = new EntityRequest.Params(0, null, null);
        if (i == 0) {
            curlParams2 = new BasicSource(context);
        } else if (i == 2) {
            // Types 2 and 5 share PlatformSource and differ only in the pair given to the params,
            // e.g. i = 5 yields Params(null, 900000, 9007).
            curlParams3 = new EntityRequest.Params(null, 800000, 8020);
            curlParams2 = new PlatformSource(context);
        } else if (i == 5) {
            curlParams3 = new EntityRequest.Params(null, 900000, 9007);
            curlParams2 = new PlatformSource(context);
        } else if (i == 4) {
            // Type 4 is the only branch that hands the type value itself to its source.
            curlParams2 = new TypedSource(context, i);
        } else if (i == 6) {
            curlParams2 = new ExtraSource(context);
        }
        // Runs for every type, including an unknown one whose source is still null.
        ObjectChecks.captureSession(curlParams2);
        // An unknown type reaches loadAds with the default params and a null provider.
        loadAds(context, curlParams3, curlParams2, curlParams);
    }

    /**
     * A new EntityRequest is created on each call, and the given params and provider go to the
     * manager unchanged.
     */
    public final void loadAds(Context context, EntityRequest.Params rendererBeanKeys, AdProvider rendererBeanKeys2, final CurlParams<List<EntityBean>> curlParams) {
        EntityRequest k = new EntityRequest(context);
        RequestManager.Companion.showFlow().request(k, rendererBeanKeys, rendererBeanKeys2, new LoadListener<EntityRequest.Result>() {
            @Override
            public void onLoad(EntityRequest.Result model) {
                List<EntityBean> list2 = model.get();
                // A null or empty list counts as a failure reported with DEFAULT_ERROR, so the
                // caller never receives an empty success.
                if (!(list2 == null || list2.isEmpty())) {
                    CurlParams<List<EntityBean>> curlParams4 = curlParams;
                    List<EntityBean> list3 = model.get();
                    if (list3 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRF00GQBEajoBCA56NBkEDVYnFCgEXzpT"));
                    } else {
                        // In onLoad the second argument is the negation of model.isEmpty(); in
                        // onSuccess below it is always false.
                        curlParams4.onSuccess(list3, !model.isEmpty());
                        return;
                    }
                }
                curlParams.onFailure(LoadError.DEFAULT_ERROR);
            }

            @Override
            public void onFailure(LoadError rendererBeanCurlParams) {
                // Errors from the request flow reach the caller as they are, with no remapping.
                curlParams.onFailure(rendererBeanCurlParams);
            }

            @Override
            public void onSuccess(EntityRequest.Result model) {
                List<EntityBean> list2 = model.get();
                if (!(list2 == null || list2.isEmpty())) {
                    CurlParams<List<EntityBean>> curlParams4 = curlParams;
                    List<EntityBean> list3 = model.get();
                    if (list3 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRF00GQBEajoBCA56NBkEDVYnFCgEXzpT"));
                    } else {
                        // Unlike onLoad, this path always passes false as the second argument.
                        curlParams4.onSuccess(list3, false);
                        return;
                    }
                }
                curlParams.onFailure(LoadError.DEFAULT_ERROR);
            }
        });
    }

    /**
     * i4 is sent shifted up by one, so a zero-based position 0 goes out as 1 and also marks the
     * params as the first request.
     */
    public final void showAd(Context context, int i, int i2, int i3, int i4, int i5, boolean z, boolean z2, final CurlParams<List<RendererBean>> curlParams) {
        RendererRequest.Params k = new RendererRequest.Params(i, i2, i3, i4 + 1, i5);
        // The two booleans affect different objects: z2 sets the flag on the params, while z
        // configures the RendererSource.
        k.setFlag(z2);
        if (i4 == 0) {
            k.setFirst(true);
        }
        RendererRequest k2 = new RendererRequest(context);
        RendererSource k3 = new RendererSource(context, z);
        // The listener follows the same rules as in loadAds: a non-empty list goes to onSuccess,
        // and a null or empty list becomes DEFAULT_ERROR.
        RequestManager.Companion.showFlow().request(k2, k, k3, new LoadListener<RendererRequest.Result>() {
            @Override
            public void onLoad(RendererRequest.Result model) {
                List<RendererBean> list2 = model.get();
                if (!(list2 == null || list2.isEmpty())) {
                    CurlParams<List<RendererBean>> curlParams4 = curlParams;
                    List<RendererBean> list3 = model.get();
                    if (list3 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRFwtGQQEXXseFQNaPggTRGswHg4fSzYIKARfOlM="));
                    } else {
                        curlParams4.onSuccess(list3, !model.isEmpty());
                        return;
                    }
                }
                curlParams.onFailure(LoadError.DEFAULT_ERROR);
            }

            @Override
            public void onFailure(LoadError rendererBeanCurlParams) {
                curlParams.onFailure(rendererBeanCurlParams);
            }

            @Override
            public void onSuccess(RendererRequest.Result model) {
                List<RendererBean> list2 = model.get();
                if (!(list2 == null || list2.isEmpty())) {
                    CurlParams<List<RendererBean>> curlParams4 = curlParams;
                    List<RendererBean> list3 = model.get();
                    if (list3 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRFwtGQQEXXseFQNaPggTRGswHg4fSzYIKARfOlM="));
                    } else {
                        curlParams4.onSuccess(list3, false);
                        return;
                    }
                }
                curlParams.onFailure(LoadError.DEFAULT_ERROR);
            }
        });
    }

    /**
     * Type picks the first params value: 0 gives 800000, 4 gives 900000 and 6 gives 1100000, and
     * any other type leaves the params null. i4 is shifted as in showAd, e.g. i4 = 2 is sent as 3,
     * and i2 and i3 fill the second and fourth fields.
     */
    public final void load(Context context, int i, int i2, int i3, int i4, final CurlParams<List<AdBean>> callback) {
        AdRequest.Params toaster;
        AdRequest.Params toaster2;
        if (i == 0) {
            toaster2 = new AdRequest.Params(800000, i2, i4 + 1, i3, -1);
        } else {
            if (i == 4) {
                toaster = new AdRequest.Params(900000, i2, i4 + 1, i3, -1);
            } else {
                toaster = i == 6 ? new AdRequest.Params(1100000, i2, i4 + 1, i3, -1) : null;
            }
            toaster2 = toaster;
        }
        AdRequest b = new AdRequest(context);
        // The null check protects only setFirst; a null params from an unknown type is still
        // handed to the manager below.
        if (i4 == 0 && toaster2 != null) {
            toaster2.setFirst(true);
        }
        // The source is keyed by i2, the same value placed in the params' second field.
        IndexedSource k = new IndexedSource(context, i2);
        RequestManager manager = RequestManager.Companion.showFlow();
        ObjectChecks.captureSession(toaster2);
        manager.request(b, toaster2, k, new LoadListener<AdRequest.Result>() {
            @Override
            public void onLoad(AdRequest.Result model) {
                List<AdBean> list = model.get();
                if (list != null && !list.isEmpty()) {
                    CurlParams<List<AdBean>> curlParams = callback;
                    List<AdBean> list1 = model.get();
                    if (list1 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRFwtGQQEXXseFQNaPggTRGohBAIBXCc5DhpQNiQPDFZr"));
                    }
                    // The second argument is the negation of model.isEmpty() here and false in
                    // onSuccess, matching the other listeners.
                    curlParams.onSuccess(list1, !model.isEmpty());
                } else {
                    callback.onFailure(LoadError.DEFAULT_ERROR);
                }
            }

            @Override
            public void onSuccess(AdRequest.Result model) {
                List<AdBean> list = model.get();
                if (list != null && !list.isEmpty()) {
                    CurlParams<List<AdBean>> curlParams = callback;
                    List<AdBean> list1 = model.get();
                    if (list1 == null) {
                        throw new NullPointerException(StringDecoder.jpegQuality("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlI6GQ0DV3sODgZVMA4VA1Y7Hk8mUCYZXQlWOEMHA1UhCBNEWjQABBhYewEIHlx7HhUFSzBDCgVNOQQPRFwtGQQEXXseFQNaPggTRGohBAIBXCc5DhpQNiQPDFZr"));
                    }
                    curlParams.onSuccess(list1, false);
                } else {
                    callback.onFailure(LoadError.DEFAULT_ERROR);
                }
            }

            @Override
            public void onFailure(LoadError rendererBeanCurlParams) {
                // The LoadError is forwarded without change.
                callback.onFailure(rendererBeanCurlParams);
            }
        });
    }

    /**
     * Only reqHeight 2 and 5 start a load. Any other value returns without calling the callback,
     * so the caller gets neither success nor failure. Value 2 calls showAd with 800000 and 8020
     * and z = true, and value 5 calls it with 900000 and 9007 and z = false; both set the flag.
     * These are the same pairs that show uses for types 2 and 5.
     */
    public final void showFromCallback(Context context, int key, int posId, int viewId, int reqHeight, CurlParams<List<RendererBean>> callback) {
        if (reqHeight == 2) {
            // key, posId and viewId land in showAd's i3, i4 and i5, so posId is the value shifted
            // by one, and a posId of 0 marks the first request.
            showAd(context, 800000, 8020, key, posId, viewId, true, true, callback);
        } else if (reqHeight == 5) {
            showAd(context, 900000, 9007, key, posId, viewId, false, true, callback);
        }
    }
}
