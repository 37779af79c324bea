package app.adapter.list.bind.adapter;

// Something listed under a name.
public interface Named {
    String getName();
}
