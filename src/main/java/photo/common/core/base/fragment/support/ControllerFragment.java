package photo.common.core.base.fragment.support;

import androidx.fragment.app.Fragment;

// A page with a controller that works for it: the controller is given the page, and let go of it
// when the page ends.
public abstract class ControllerFragment extends Fragment {
    private Controller controller;

    public interface Controller {
        void attach(Object view);

        void detach();
    }

    public void setController(Controller controller) {
        this.controller = controller;
        controller.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.detach();
        }
    }
}
