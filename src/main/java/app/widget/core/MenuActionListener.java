package app.widget.core;

// The base of weltera.LifecycleStore, which uses none of its members.
public class MenuActionListener {
}
