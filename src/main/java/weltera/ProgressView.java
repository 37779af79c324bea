package weltera;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

// The animated progress of a long step (a save): a Lottie animation that can be paused and resumed.
public class ProgressView extends LottieAnimationView {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        pauseAnimation();
    }

    public void resume() {
        resumeAnimation();
    }
}
