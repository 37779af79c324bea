/*
 * Reacts to a star pick in the rating dialog. The adapter's item click invokes this function with
 * the 1-based star count. It enables the fragment's submit button, recolors that button's
 * background, and then asks the fragment, through its static helper, to log the pick.
 */
package app.adapter.list.bind.rating.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.adapter.list.bind.StringDecoder;

// Called with the picked star count; enables the submit button and logs the pick.
public final class RatingDialogFragment$1$1 extends Lambda implements Function1 {
    public final RatingDialogFragment fragment;

    public RatingDialogFragment$1$1(RatingDialogFragment fragment) {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument, matching
        // Function1.
        super( 1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument arrives boxed, so it is unboxed through Number before use.
        enableButton(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void enableButton(int rating) {
        View view = this.fragment.getView();
        ((TextView) view.findViewById(com.filter.camera.lite.R.id.tvGoFeedBack))
                .setEnabled(true);
        view = this.fragment.getView();
        Drawable background = ((TextView) view.findViewById(com.filter.camera.lite.R.id.tvGoFeedBack))
                .getBackground();
        // The recolor below needs a GradientDrawable background; a missing background ends in a
        // NullPointerException.
        if (background == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        }
        ((GradientDrawable) background).setColor(Color.parseColor(StringDecoder.jpegQuality("")));
        // The logged rating is read from the adapter, whose selectedIndex is already set before
        // this callback runs.
        RatingDialogFragment.handleRatingSelected(this.fragment, StringDecoder.jpegQuality(""));
    }
}
