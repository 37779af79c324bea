/*
 * Wraps the inflated home wallpaper item layout, keeping its FrameLayout root and the
 * RoundedImageView with id image. Both inflate overloads inflate the layout detached, add it to
 * the parent themselves when asked, and then pass the root to bind. bind finds the image view and
 * builds the binding, or throws if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class HomeWallpaperItemBinding implements ViewBinding
{

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final RoundedImageView image;

	public HomeWallpaperItemBinding(@NonNull FrameLayout rootView,
	@NonNull RoundedImageView image)
    {
		this.root = rootView;
		this.image = image;
	}

	@Override
	@NonNull
	public FrameLayout getRoot()
    {
		return root;
	}

	@NonNull
	public static HomeWallpaperItemBinding inflate(@NonNull LayoutInflater inflater)
    {
		// Delegates with no parent and no attaching, so the root element's layout params are not
		// resolved against any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HomeWallpaperItemBinding bind(@NonNull View view)
    {
		var id = R.id.image;
		RoundedImageView image = (RoundedImageView) view.findViewById(id);
		// A layout without a view of this id fails here with a NullPointerException whose message
		// ends with that id's resource name, rather than returning a binding that holds null.
		if (image == null)
        {
			// Report the resource name of the missing view
			String missingId = view.getResources().getResourceName(id);
			throw new NullPointerException(StringDecoder.jpegQuality("")
					.concat(missingId));
		}
		// The view passed in must be a FrameLayout, otherwise this cast throws ClassCastException.
		return new HomeWallpaperItemBinding((FrameLayout) view, image);
	}

	@NonNull
	public static HomeWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
												   @Nullable ViewGroup parent,
												   boolean attachToParent)
    {
		// With attachToRoot false the inflater returns the layout's own root rather than the
		// parent, so bind always receives the item view; the parent only supplies layout params
		// here.
		View root = inflater.inflate(R.layout.nc_camera_item_home_wallpaper, parent, false);
		if (attachToParent)
        {
			parent.addView(root);
		}
		return bind(root);
	}
}
