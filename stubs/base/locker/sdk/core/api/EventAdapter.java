package base.locker.sdk.core.api;

// Stand-in for the locker/login SDK's event listener (the SDK is not served): no events here.
public abstract class EventAdapter {
}
