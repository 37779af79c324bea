package app.core.common.network.upload;

import androidx.lifecycle.MutableLiveData;

// Server events that screens observe: errorEvent turns true when the server rejects the session.
public final class ApiEvents {
    public static final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

    private ApiEvents() {
    }
}
