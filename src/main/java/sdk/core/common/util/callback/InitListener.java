package sdk.core.common.util.callback;

// Handed to a start-up helper together with the context: who asked for the start.
public interface InitListener {
}
