/*
 * Glide model loader that accepts a Uri whose scheme is in a fixed two-entry set, converts it to a
 * GlideUrl by its string form and lets the loader registered for GlideUrl produce the data. The
 * nested factory wires this up for InputStream output by asking Glide's multi-factory for that
 * GlideUrl loader.
 */
package com.jd.ad.sdk.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.adapter.list.bind.StringDecoder;

/**
 * 将{@link Uri}转换为UrlModel后交由对应的加载器加载.
 *
 * @param <Data> 加载的数据格式
 */
public class StringUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(StringDecoder.jpegQuality("CR5NJQ=="),
                    StringDecoder.jpegQuality("CR5NJR4="))));
    public final ModelLoader<GlideUrl, Data> urlLoader;

    public StringUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uriModel, int width, int height,
            @NonNull Options options) {
        // Size and options pass through unchanged; the GlideUrl is built from the full string, so
        // query and fragment are kept.
        GlideUrl urlModel = new GlideUrl(uriModel.toString());
        return urlLoader.buildLoadData(urlModel, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uriModel) {
        // A Uri without a scheme yields null, which is not in the set, so such Uris are declined.
        return SCHEMES.contains(uriModel.getScheme());
    }

    public static class StringUriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // do nothing.
        }
    }
}
