/*
 * View binding for the nc_camera_fragment_home layout: inflate builds the view tree and hands it
 * to bind, which looks up six image views and one RecyclerView under a CoordinatorLayout root and
 * stores them in final fields. Instances made through bind hold all seven children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.list.bind.StringDecoder;

import com.nornevio.llmbzly.R;

public final class NcCameraFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView imgCut;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgModulation;

  @NonNull
  public final ImageView imgRahmen;

  @NonNull
  public final ImageView imgScrawl;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RecyclerView recyclerContent;

  public NcCameraFragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgCut,
      @NonNull ImageView imgFilter, @NonNull ImageView imgModulation,
      @NonNull ImageView imgRahmen, @NonNull ImageView imgScrawl, @NonNull ImageView imgTag,
      @NonNull RecyclerView recyclerContent) {
    this.root = rootView;
    this.imgCut = imgCut;
    this.imgFilter = imgFilter;
    this.imgModulation = imgModulation;
    this.imgRahmen = imgRahmen;
    this.imgScrawl = imgScrawl;
    this.imgTag = imgTag;
    this.recyclerContent = recyclerContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static NcCameraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcCameraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.nc_camera_fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcCameraFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // reaching the error path below; the block never falls through because it ends in return.
    missingId: {
      id = R.id.img_cut;
      ImageView imgCut = rootView.findViewById(id);
      if (imgCut == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_modulation;
      ImageView imgModulation = rootView.findViewById(id);
      if (imgModulation == null) {
        break missingId;
      }

      id = R.id.img_rahmen;
      ImageView imgRahmen = rootView.findViewById(id);
      if (imgRahmen == null) {
        break missingId;
      }

      id = R.id.img_scrawl;
      ImageView imgScrawl = rootView.findViewById(id);
      if (imgScrawl == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here.
      return new NcCameraFragmentHomeBinding((CoordinatorLayout) rootView, imgCut, imgFilter, imgModulation, imgRahmen,
          imgScrawl, imgTag, recyclerContent);
    }
    // For example, an absent img_tag gives a name in the package:id/img_tag form, which is
    // appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
