package app.adapter.list.bind.listener.ui.error;

// The error that a panel listener (bind/listener/media/Continuation) hands out.
public class ErrorInfo {
}
