package app.ui.data;

// The state of a screen that the panel listeners (bind/listener/media) bind and hand out.
public class UiState {
}
