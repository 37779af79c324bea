package base.common;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

// Base of the screens built on a view binding: inflates it, shows its root, then hands it to the screen.
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public abstract VB inflateBinding(LayoutInflater layoutInflater);

    public abstract void onCreate(VB binding, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onCreate(binding, savedInstanceState);
    }
}
