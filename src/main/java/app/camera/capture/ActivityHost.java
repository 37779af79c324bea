package app.camera.capture;

// A page of the photo picker's screen: whether it takes the back key itself.
public interface ActivityHost {
    boolean consumesBackPress();
}
