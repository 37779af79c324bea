package app.bridge.core;

// The result of a bridge action: its status, its message, and whether the action succeeded.
public final class AdConfig {
    public enum Callback2 { OK, ERROR }

    public final Callback2 status;
    public final String message;
    public boolean success;

    public AdConfig(Callback2 status, String message) {
        this.status = status;
        this.message = message;
    }

    public Callback2 getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
