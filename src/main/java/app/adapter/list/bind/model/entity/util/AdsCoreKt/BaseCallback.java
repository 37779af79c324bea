/*
 * Shows a list of Function2 entries as image tiles with a date caption, and tracks one selected
 * row. Each bind loads the entry's url through WatermarkLayer.premiumIcon into the tile image with
 * Glide, then sets a click handler. A click stores that row in selectedPos, passes the entry to
 * the listener, then redraws every row so the selected one shows its check view instead of its
 * caption.
 */
package app.adapter.list.bind.model.entity.util.AdsCoreKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.adapter.list.bind.WatermarkLayer;
import app.adapter.list.bind.model.entity.util.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final Function1<Function2, Unit> listener;
   public final List<Function2> dataList;
   /**
    * Index of the selected row. It is -1 from the constructor, so no row starts selected;
    * onBindViewHolder compares it with each position.
    */
   public int selectedPos;
   /**
    * Holds the four views looked up once from the inflated item layout, so binds do not search the
    * hierarchy again.
    */
   public static final class Callback2 extends RecyclerView.ViewHolder {
      public final ImageView image;
      public final TextView title;
      public final View root;
      public final View checkView;

      public Callback2(View itemView) {
         super(itemView);
         this.root = itemView;
         this.image = (ImageView)itemView.findViewById(R.id.a0_);
         this.checkView = itemView.findViewById(R.id.acy);
         this.title = (TextView)itemView.findViewById(R.id.ayo);
      }

      public final ImageView getImage() {
         return this.image;
      }

      public final View getRoot() {
         return this.root;
      }

      public final TextView getTitle() {
         return this.title;
      }

      public final View getCheckView() {
         return this.checkView;
      }
   }

   /**
    * The wildcard list and listener are cast to exact types. The list is kept by reference, so
    * later changes to it show only after a notify call.
    */
   public BaseCallback(Context context, List<? extends Function2> data, Function1<? super Function2, Unit> listener) {

      this.context = context;
      this.listener = (Function1<Function2, Unit>) listener;
      this.dataList = (List<Function2>) data;
      this.selectedPos = -1;
   }

   public int getItemCount() {
      // A null list counts as empty, so RecyclerView never asks onBindViewHolder for a row of it.
      return this.dataList == null ? 0 : this.dataList.size();
   }

   public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

      if (holder instanceof BaseCallback.Callback2) {
         // The selected row swaps its caption for the check view. The else branch restores both,
         // which a recycled holder that last showed the selection needs.
         if (this.selectedPos == position) {
            ((Callback2)holder).getCheckView().setVisibility(View.VISIBLE);
            ((Callback2)holder).getTitle().setVisibility(View.GONE);
         } else {
            ((Callback2)holder).getCheckView().setVisibility(View.GONE);
            ((Callback2)holder).getTitle().setVisibility(View.VISIBLE);
         }

         Function2 data = (Function2)this.dataList.get(position);

         TextView titleView = ((Callback2)holder).getTitle();


         String text = data.getDateText();
         // A null date becomes an empty caption.
         if (text == null) {
            text = "";
         }

         titleView.setText(text);
         Context ctx = this.context;
         String url = data.getUrl();

         Glide.with(ctx)
                 .load(WatermarkLayer.premiumIcon(url))
                 .into(((Callback2)holder).getImage());

         ((Callback2)holder).getRoot().setOnClickListener((v ) -> {

            selectedPos = position;
            listener.invoke(data);
            // A full refresh makes the old selection lose its check view and the new one gain it.
            // For example, clicking row 3 after row 1 rebinds both.
            notifyDataSetChanged();

         });
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      // The view is inflated without attaching, because RecyclerView adds it to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w8,parent, false);
      RecyclerView.ViewHolder holder = new Callback2(view);
      return holder;
   }
}
