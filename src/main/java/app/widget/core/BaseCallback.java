package app.widget.core;

// The base of weltera.CallbackAdapter, which uses none of its members.
public class BaseCallback {
}
