package app.core.list.device.model;

// A camera item of the facade interface (camera/bind/MenuActionListener); the facades keep none.
public class CameraItem {
}
