package app.base.slot.common.service;

// The app's service component, handed by class to the frame's service launcher.
public class ServiceComponent {
}
