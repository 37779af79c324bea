package app.delegate;

import data.DataHolder;

/** Read-only accessors over the fields of a {@link DataHolder}. */
public class DelegatingView {
    
    /**
     * Public and reassignable, so callers may swap the holder later; every getter reads through
     * whatever this field holds at call time.
     */
    public DataHolder target;
    
    /**
     * Keeps the given holder by reference rather than copying its values, so later edits to that
     * holder show in each getter.
     */
    public DelegatingView(DataHolder config) {
        // A null config is stored as is, and any getter called afterwards throws
        // NullPointerException.
        target = config;
    }

    public String getName() {
        return target.name;
    }

    public String getDescription() {
        return target.description;
    }

    /**
     * Returns the raw int field with no range check here, as getLimit and getLevel also do.
     */
    public int getCount() {
        return target.count;
    }

    public String getTitle() {
        return target.title;
    }

    public String getLabel() {
        return target.label;
    }

    public String getOwner() {
        return target.owner;
    }

    public String getSource() {
        return target.source;
    }

    public int getLimit() {
        return target.limit;
    }

    public String getPrefix() {
        return target.prefix;
    }

    public String getSuffix() {
        return target.suffix;
    }

    public String getBase() {
        return target.base;
    }

    public int getLevel() {
        return target.level;
    }

    public String getAlias() {
        return target.alias;
    }

    public String getKey() {
        return target.key;
    }

    public String getDetail() {
        return target.detail;
    }

    public String getExtra() {
        return target.extra;
    }

    public String getNote() {
        return target.note;
    }

    public String getCode() {
        return target.code;
    }

    public String getTag() {
        return target.tag;
    }
}
