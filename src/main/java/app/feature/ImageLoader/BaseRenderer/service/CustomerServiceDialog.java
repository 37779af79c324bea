package app.feature.ImageLoader.BaseRenderer.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.nornevio.llmbzly.R;

// Tells the user how to reach customer service; the button closes it.
public final class CustomerServiceDialog extends DialogFragment {
    public static CustomerServiceDialog newInstance() {
        return new CustomerServiceDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_rest_customer_service_dialog, container, false);
        view.findViewById(R.id.app_rest_service_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
