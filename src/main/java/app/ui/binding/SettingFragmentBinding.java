/*
 * Binds the settings fragment layout: a NestedScrollView root holding five ImageViews, a
 * LinearLayout and a RecyclerView. The inflate overloads inflate the layout detached, add it to
 * the parent when asked, and pass the root to bind. bind resolves all seven views by id in a fixed
 * order and builds the binding only when every one is present; otherwise it throws, naming the
 * first id that could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class SettingFragmentBinding implements ViewBinding {
	
	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final ImageView aboutUs;

	@NonNull
	public final ImageView feedBack;

	@NonNull
	public final LinearLayout noWorkLayout;

	@NonNull
	public final ImageView privacyUrl;

	@NonNull
	public final RecyclerView recyclerContent;

	@NonNull
	public final ImageView serverUrl;

	@NonNull
	public final ImageView thirdUrl;

	public SettingFragmentBinding(@NonNull NestedScrollView rootView,
	@NonNull ImageView aboutUs, @NonNull ImageView feedBack,
	@NonNull LinearLayout noWorkLayout, @NonNull ImageView privacyUrl,
	@NonNull RecyclerView recyclerContent, @NonNull ImageView serverUrl,
	@NonNull ImageView thirdUrl)
    {
		this.root = rootView;
		this.aboutUs = aboutUs;
		this.feedBack = feedBack;
		this.noWorkLayout = noWorkLayout;
		this.privacyUrl = privacyUrl;
		this.recyclerContent = recyclerContent;
		this.serverUrl = serverUrl;
		this.thirdUrl = thirdUrl;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot()
    {
		return root;
	}

	@NonNull
	public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater)
    {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SettingFragmentBinding bind(@NonNull View view)
    {
		// Lookups run in the order about_us, feed_back, no_work_layout, pritcy_url,
		// recycler_content, server_url, third_url, each nested under the previous success. id is
		// updated before every lookup, so a failure leaves the failing id in it. Example: the
		// first four are found and recycler_content is not, so the exception names
		// recycler_content and the last two ids are never looked up.
		var id = R.id.about_us;
		ImageView aboutUs = (ImageView) view.findViewById(id);
		if (aboutUs != null) 
        {
			id = R.id.feed_back;
			ImageView feedBack = (ImageView) view.findViewById(id);
			if (feedBack != null) {
				id = R.id.no_work_layout;
				LinearLayout noWorkLayout = (LinearLayout) view.findViewById(id);
				if (noWorkLayout != null) {
					// The privacyUrl field is filled from the view with id pritcy_url.
					id = R.id.pritcy_url;
					ImageView privacyUrl = (ImageView) view.findViewById(id);
					if (privacyUrl != null) {
						id = R.id.recycler_content;
						RecyclerView recyclerContent = (RecyclerView) view.findViewById(id);
						if (recyclerContent != null) {
							id = R.id.server_url;
							ImageView serverUrl = (ImageView) view.findViewById(id);
							if (serverUrl != null) {
								id = R.id.third_url;
								ImageView thirdUrl = (ImageView) view.findViewById(id);
								if (thirdUrl != null) {
									// The root must be a NestedScrollView or this cast throws
									// ClassCastException.
									return new SettingFragmentBinding((NestedScrollView) view, aboutUs, feedBack, noWorkLayout, privacyUrl, recyclerContent, serverUrl, thirdUrl);
								}
							}
						}
					}
				}
			}
		}
		// Report the resource name of the first missing view
		String missingId = view.getResources().getResourceName(id);
		// Any null lookup above falls through to here; getResourceName turns the id still held in
		// id into its resource name, which ends the exception message.
		throw new NullPointerException(StringDecoder.jpegQuality("")
				.concat(missingId));
	}

	@NonNull
	public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
												 @Nullable ViewGroup parent,
												 boolean attachToParent) {
		// Inflating with attachToRoot false returns the scroll view root itself, which bind casts
		// and searches; attaching to the parent is left to the step below.
		View root = inflater.inflate(R.layout.nc_camera_fragment_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
