/*
 * Turns a grid position into a no-argument Kotlin function for a click listener. Its invoke calls
 * openImage, which reads the URL at the stored index from the fragment's list and passes it, a
 * random int and the constant 1 to acg.Companion.start.
 */
package app.gallery.fragment;

import androidx.fragment.app.FragmentActivity;

import weltera.acg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

// Click action for a grid item: opens the image at the given position.
public final class ImageOpenAction extends Lambda implements Function0 {
    public final SettingFragment bannerAd;

    public final int index;

    public ImageOpenAction(SettingFragment bannerAd, int index) {
        super(0);
        this.bannerAd = bannerAd;
        this.index = index;
    }

    @Override
    public Object invoke() {
        this.openImage();
        return Unit.INSTANCE;
    }
    public final void openImage() {
        acg.Companion launcher = acg.Companion;
        FragmentActivity activity = bannerAd.requireActivity();
        // The URL is looked up at click time, not bind time, so it reflects the list's contents
        // when the click happens.
        launcher.start(activity, Random.Default.nextInt(), 1, (String) SettingFragment.getUrls(bannerAd).get(index));
    }
}
