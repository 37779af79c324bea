package weltera;

// Where the elements dragged on DragOverlayLayout come from (the element board's host hands it in with bind).
public interface DragSource {
}
