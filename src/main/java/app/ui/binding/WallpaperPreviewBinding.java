/*
 * View binding for the nc_camera_activity_wallpaper_preview layout: inflate creates the tree and
 * bind resolves three image views under a RelativeLayout root, failing on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class WallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView wallpaperImage;

  public WallpaperPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgApply,
      @NonNull ImageView imgBack, @NonNull ImageView wallpaperImage) {
    this.root = rootView;
    this.imgApply = imgApply;
    this.imgBack = imgBack;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding the view happens afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nc_camera_activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPreviewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order apply, back, image; a break leaves id naming the absent view for
    // the message below.
    missingId: {
      id = R.id.img_apply;
      ImageView imgApply = rootView.findViewById(id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new WallpaperPreviewBinding((RelativeLayout) rootView, imgApply, imgBack,
          wallpaperImage);
    }
    // getResourceName yields the full package:type/entry name, so the exception text identifies
    // the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
