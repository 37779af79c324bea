/*
 * Binds the set-wallpaper dialog layout: a LinearLayout root and three TextViews for the both,
 * desktop and lockscreen choices. inflate creates the layout without attaching, optionally adds it
 * to the parent, then calls bind. bind finds the three views in order and either returns a binding
 * holding all of them or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class SetWallpaperDialogBinding implements ViewBinding
{

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TextView setBoth;

	@NonNull
	public final TextView setDesktop;

	@NonNull
	public final TextView setLockscreen;

	public SetWallpaperDialogBinding(@NonNull LinearLayout rootView,
	@NonNull TextView setBoth, @NonNull TextView setDesktop,
	@NonNull TextView setLockscreen)
    {
		this.root = rootView;
		this.setBoth = setBoth;
		this.setDesktop = setDesktop;
		this.setLockscreen = setLockscreen;
	}

	@Override
	@NonNull
	public LinearLayout getRoot()
    {
		return root;
	}

	@NonNull
	public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SetWallpaperDialogBinding bind(@NonNull View view)
    {
		// Each lookup first stores its id in id, so when a lookup fails, id still names that view.
		// Example: set_both and set_desktop are found, set_lockscreen is not, and the exception
		// names set_lockscreen.
		var id = R.id.set_both;
		TextView setBoth = (TextView) view.findViewById(id);
		if (setBoth != null)
		{
			id = R.id.set_desktop;
			TextView setDesktop = (TextView) view.findViewById(id);
			if (setDesktop != null)
			{
				id = R.id.set_lockscreen;
				TextView setLockscreen = (TextView) view.findViewById(id);
				if (setLockscreen != null)
                {
					// The root passed in must be a LinearLayout for this cast to succeed.
					return new SetWallpaperDialogBinding((LinearLayout) view, setBoth, setDesktop, setLockscreen);
				}
			}
		}
		// Report the resource name of the first missing view
		String missingId = view.getResources().getResourceName(id);
		// Reached when any of the three lookups returns null; the resource name of the id left in
		// id ends the message.
		throw new NullPointerException(StringDecoder.jpegQuality("")
				.concat(missingId));
	}

	@NonNull
	public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
													@Nullable ViewGroup parent,
													boolean attachToParent)
    {
		// attachToRoot is false so the returned view is the dialog root itself; the optional
		// attach happens afterwards.
		View root = inflater.inflate(R.layout.nc_camera_dialog_set_wallpaper, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
}
