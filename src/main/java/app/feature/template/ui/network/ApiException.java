package app.feature.template.ui.network;

// A request to the template server that failed: no answer, or an answer with an error code.
public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
