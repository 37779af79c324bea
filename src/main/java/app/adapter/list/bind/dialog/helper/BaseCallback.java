/*
 * Shows the picked picture paths from the shared PickedPictures.buildPath instance as a list of
 * image rows. Tapping an image passes its path and position to an optional listener. A long press
 * opens a PromptDialog whose confirm action removes that entry from the shared instance and
 * redraws the list. Each row shows its delete icon only when its position equals the instance's
 * selected index.
 */
package app.adapter.list.bind.dialog.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.n.account.ui.component.widget.CircleImageView;

import app.adapter.list.bind.dialog.PickedPictures;
import app.adapter.list.bind.dialog.guide.PromptDialog;
import app.adapter.list.bind.dialog.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback extends RecyclerView.Adapter<BaseCallback.ActionRef> {
  /**
   * Read once, when the adapter is built. getItemCount and onBindViewHolder both index into this
   * list.
   */
  public final List<String> items = PickedPictures.buildPath.getInstance().getItems();
  public Function2<? super String, ? super Integer, Unit> listener;

  @NonNull
  @Override
  public ActionRef onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(com.nornevio.llmbzly.R.layout.a7k, parent, false);
    return new ActionRef(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ActionRef holder, final int position) {
    // The removal callback keeps the position from bind time. This stays correct because
    // removeItem redraws every row, so all callbacks are rebuilt with fresh positions.
    holder.bind(this.items.get(position), position, this.listener, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        removeItem(position);
        return Unit.INSTANCE;
      }
    });
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public int getItemCount() {
    return this.items.size();
  }

  public final void setListener(@Nullable Function2<? super String, ? super Integer, Unit> listener) {
    this.listener = listener;
  }

  /**
   * Removes through the shared instance, not through items. notifyDataSetChanged then rebinds
   * every visible row rather than animating a single removal.
   */
  public final void removeItem(int position) {
    PickedPictures.buildPath.getInstance().removeAt(position);
    notifyDataSetChanged();
  }

  public static final class ActionRef extends RecyclerView.ViewHolder {
    public ActionRef(@NonNull View view) {
      super(view);
    }

    public final void bind(String item, int position, @Nullable final Function2<? super String, ? super Integer, Unit> listener, @NonNull final Function0<Unit> holder) {
      CircleImageView imageView = this.itemView.findViewById(com.nornevio.llmbzly.R.id.image);
      ImageView deleteView = this.itemView.findViewById(com.nornevio.llmbzly.R.id.i3);
      // bit mask 4: the third argument takes its default
      ImageLoader.loadWithDefaults(ImageLoader.INSTANCE, item, imageView, null, 4, null);
      imageView.setOnClickListener(v -> onItemClick(listener, item, position, v));
      imageView.setOnLongClickListener(v -> onLongClick(this, holder, v));
      // For example, with a selected index of 2, only the third row shows the delete icon and
      // every other row hides it with GONE.
      if (PickedPictures.buildPath.getInstance().getSelectedIndex() == position) {
        deleteView.setVisibility(View.VISIBLE);
      } else {
        deleteView.setVisibility(View.GONE);
      }
    }

    public static final boolean onLongClick(final ActionRef holder, final Function0 dismissAction, View v) {
      // PromptDialog is built from an Activity. With any other context no dialog appears, yet the
      // long press is still consumed because true is returned.
      if (holder.itemView.getContext() instanceof Activity) {
        Object obj = holder.itemView.getContext();
        Activity activity = (Activity) obj;
        final class DismissCallback extends Lambda implements Function1 {
          DismissCallback() {
            super(1);
          }
          @Override
          public Object invoke(Object p1) {
            dismiss((Dialog) p1);
            return Unit.INSTANCE;
          }
          /**
           * Runs the removal first and then closes the dialog, so the list is redrawn even though
           * the dialog goes away.
           */
          public final void dismiss(Dialog dialog) {
            dismissAction.invoke();
            dialog.dismiss();
          }
        }
        DismissCallback _dismiss = new DismissCallback(); // listener
        // _cancel only closes the dialog, while _outside ignores the dialog entirely.
        DismissAction _cancel = DismissAction.INSTANCE;
        NoOpDismissAction _outside = NoOpDismissAction.INSTANCE;
        // bit mask 30: the four null arguments take their defaults
        new PromptDialog(activity, null, null, null, null, _dismiss, _cancel, _outside, 30, null).show();
      }
      return true;
    }

    /**
     * When no listener is set, taps on the image do nothing.
     */
    public static final void onItemClick(Function2 listener, String item, int position, View v) {
      if (listener != null) {
        listener.invoke(item, position);
      }
    }
  }
}
