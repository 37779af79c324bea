/*
 * Plain data holder for a cache catalog: one map goes from string keys to lists of name and count
 * pairs, and another goes from string keys to inner maps of file entries, each entry carrying key,
 * path and size on top of the inherited name and count. Setters store the caller's map references
 * as given, so later changes to those maps show through the getters.
 */
package com.jd.ad.sdk.material;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

public final class CacheCatalog {

    public Map<String, List<NamedCount>> counts;

    public Map<String, Map<String, FileEntry>> groups;

    /**
     * Pairs a name with an int count; they stay null and 0 until set.
     */
    public static class NamedCount {

        public String name;
        public int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public String toString() {
            return StringDecoder.decode("") + name + '\'' + StringDecoder.decode("") + count + '}';
        }
    }

    /**
     * FileEntry inherits name and count, but its toString prints only key, path and size.
     */
    public static class FileEntry extends NamedCount {
        public String key;
        public String path;
        public long size;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPath() {
            return path;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @NonNull
        @Override
        public String toString() {
            return StringDecoder.decode("") + key + '\'' + StringDecoder.decode("") + path + '\''
                    + StringDecoder.decode("") + size + '}';
        }
    }

    public void setCounts(Map<String, List<NamedCount>> counts) {
        this.counts = counts;
    }

    public void setGroups(Map<String, Map<String, FileEntry>> groups) {
        this.groups = groups;
    }

    public Map<String, List<NamedCount>> getCounts() {
        return counts;
    }

    public Map<String, Map<String, FileEntry>> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        // Only groups appear in the text form; counts is left out.
        return StringDecoder.decode("") + groups + '}';
    }
}
