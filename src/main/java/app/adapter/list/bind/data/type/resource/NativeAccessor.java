package app.adapter.list.bind.data.type.resource;

// The resource types of the editor's resource groups: the mask groups'.
public final class NativeAccessor {
    public static final int resourceType = 2;

    private NativeAccessor() {
    }
}
