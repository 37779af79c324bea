package app.adapter.list.bind.view;

// The view that shows the picture while the transition's GL view is not over it.
public interface TransitionPictureView {
    void setViewVisibility(int visibility);
}
