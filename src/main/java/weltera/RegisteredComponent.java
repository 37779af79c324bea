package weltera;

// The app's component that the start-up adds by class to the frame's component registry.
public class RegisteredComponent {
}
