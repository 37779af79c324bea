package app.base.slot.common.config.support;

// The app's support component, registered by class with the frame's component registry at start-up.
public class SupportComponent {
}
