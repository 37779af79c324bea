package app.module.base.common.data.category.repo.source;

// A filter of a category: its name and the 4x5 colour matrix it applies to the photo.
public final class FilterData {
    public final String name;
    public final float[] matrix;

    public FilterData(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    @Override
    public String toString() {
        return name;
    }
}
