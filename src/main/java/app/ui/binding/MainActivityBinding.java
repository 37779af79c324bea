/*
 * Holds the main activity layout's views: a ConstraintLayout root, a QMUIViewPager and two tab
 * ImageViews. The inflate overloads inflate the layout detached, attach it if asked, and pass the
 * root to bind. bind looks up the pager, then the home tab, then the settings tab, and builds the
 * binding only when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class MainActivityBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final QMUIViewPager pager;

	@NonNull
	public final ImageView tabHome;

	@NonNull
	public final ImageView tabSetting;

	public MainActivityBinding(@NonNull ConstraintLayout rootView,
	@NonNull QMUIViewPager pager, @NonNull ImageView tabHome,
	@NonNull ImageView tabSetting)
    {
		this.root = rootView;
		this.pager = pager;
		this.tabHome = tabHome;
		this.tabSetting = tabSetting;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
    {
		return root;
	}

	@NonNull
	public static MainActivityBinding inflate(@NonNull LayoutInflater inflater)
    {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MainActivityBinding bind(@NonNull View view)
    {
		// id is reassigned before each lookup, so after a failed lookup it still names the view
		// that was not found, and the error path below reports it. Example: pager and home tab
		// found, settings tab missing, so id holds R.id.tab_setting when the exception is built.
		var id = R.id.contentViewPager;
		QMUIViewPager pager = (QMUIViewPager) view.findViewById(id);
		if (pager != null) {
			id = R.id.tab_home;
			ImageView tab_home = (ImageView) view.findViewById(id);
			if (tab_home != null)
            {
                id = R.id.tab_setting;
				ImageView tab_setting = (ImageView) view.findViewById(id);
				if (tab_setting != null)
                {
					// The root must be a ConstraintLayout, otherwise this cast throws.
					return new MainActivityBinding((ConstraintLayout) view, pager, tab_home, tab_setting);
				}
			}
		}
		// Report the resource name of the first missing view
		String missingId = view.getResources().getResourceName(id);
		// Reached when any one of the three lookups returns null; the message ends with the
		// resource name of the id left in id.
		throw new NullPointerException(StringDecoder.jpegQuality("")
				.concat(missingId));
	}

	@NonNull
	public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup parent,
											  boolean attachToParent) {
		// Passing false and calling addView separately keeps the return value as the inflated
		// root, which is what bind needs.
		View root = inflater.inflate(R.layout.nc_camera_activity_main, parent, false);
		if (attachToParent)
        {
			parent.addView(root);
		}
		return bind(root);
	}
}
