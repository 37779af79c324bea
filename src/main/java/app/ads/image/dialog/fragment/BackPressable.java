/*
 * Lets a component handle the back key; the boolean reports whether it consumed the press.
 */
package app.ads.image.dialog.fragment;

public interface BackPressable {

    public boolean onBackPressed();

}
