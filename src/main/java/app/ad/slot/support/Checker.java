package app.ad.slot.support;

// A check that a step needs to pass before it goes on.
public interface Checker {
    boolean check();
}
