package app.widget.core;

// The base of weltera.ContinuationAdapter, which uses none of its members.
public class Continuation {
}
