/*
 * A RecyclerView row holder that wraps a ListUtils binding and uses its root view as the row.
 * Binding, selection and visibility calls are passed straight on to that binding, so all row logic
 * lives in ListUtils.
 */
package app.adapter.list.bind.dialog.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.list.bind.dialog.ItemModel;
import app.adapter.list.bind.dialog.ListBinder.ListUtils;

public final class ResourceIds extends RecyclerView.ViewHolder {
    public final ListUtils listing;

  public ResourceIds(@NonNull ListUtils listing) {
    super(listing.getRoot());
    this.listing = listing;
  }

  public final void bind(@NonNull final ItemModel item, final int position) {
    this.listing.bind(item, position);
  }

  /**
   * Takes a String rather than an ItemModel, and hands it with the position to ListUtils.select.
   */
  public final void onClick(@NonNull final String item, int position) {
    this.listing.select(item, position);
  }

  public final void setVisible(boolean visible) {
    this.listing.setVisible(visible);
  }

  @NonNull
  public final ListUtils getListing() {
    return this.listing;
  }
}
