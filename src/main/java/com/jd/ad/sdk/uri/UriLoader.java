/*
 * Glide model loader for Uris whose scheme is in a fixed three-entry set, turning each into
 * LoadData keyed by the Uri and backed by a fetcher from a pluggable DataFetcherFactory. Three
 * nested factories each play both roles, Glide factory and fetcher factory, by passing themselves
 * to a new UriLoader and creating Glide's local-Uri fetchers over a ContentResolver for file
 * descriptors, asset file descriptors or streams. Data is read only when Glide later runs the
 * fetcher.
 */
package com.jd.ad.sdk.uri;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.adapter.list.bind.StringDecoder;

/**
 * 加载Uri数据的ModelLoader实现.
 *
 * @param <Data> 加载数据格式
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * 支持的Scheme.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""))));
    /**
     * Decides which data type the Uri is read as; supplied by one of the nested factories.
     */
    public final DataFetcherFactory<Data> dataFactory;

    public UriLoader(DataFetcherFactory<Data> dataFactory) {
        this.dataFactory = dataFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // ObjectKey compares by the Uri's own equals and hashCode, so two equal Uris share a cache
        // key; width, height and options play no part in the key or the fetcher.
        return new LoadData<>(new ObjectKey(uri), dataFactory.buildFetcher(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Scheme-less Uris give null and are declined.
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Produces ParcelFileDescriptor data for a Uri by opening it through the held ContentResolver.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The multi-factory is not consulted; this factory doubles as the fetcher source.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Same pattern for AssetFileDescriptor output; declared final, unlike its two siblings.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Same pattern for InputStream output through the ContentResolver.
     */
    public static class ContentStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public ContentStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Strategy that picks the fetcher and thus the output type; each buildFetcher call creates a
     * new fetcher for the given Uri.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
