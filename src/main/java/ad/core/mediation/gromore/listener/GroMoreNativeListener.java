package ad.core.mediation.gromore.listener;

// Told of a GroMore native ad's events (the wrapper keeps it).
public interface GroMoreNativeListener {
}
