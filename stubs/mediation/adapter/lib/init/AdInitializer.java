package mediation.adapter.lib.init;

import android.content.Context;

// Stand-in for the mediation SDK's network start-up contract (the mediation SDK is not served here).
public interface AdInitializer {
    void initialize(Context context, InitCallback callback);

    interface InitCallback {
        void onSuccess();

        void onFailure();
    }
}
