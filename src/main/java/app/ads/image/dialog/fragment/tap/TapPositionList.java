/*
 * Hosts the tap-position picker: it inflates its layout, attaches a TapPositionAdapter to the
 * rv_tap_position RecyclerView and wires the save button to the listener's onSaveClick. A tap on a
 * new position disables the save button, moves the adapter's selection and reports the tapped
 * MaterialItem through onItemSelected; setSaveVisible re-enables the button later. Callers drive
 * the selection through setSelectTapIndex and setData, and release detaches both the listener and
 * the adapter's tap callback.
 */
package app.ads.image.dialog.fragment.tap;

import com.nornevio.llmbzly.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.image.adapter.BaseListAdapter;
import app.ads.image.dialog.fragment.fragment.EffectListView;
import app.ads.image.dialog.fragment.fragment.EffectListListener;
import app.ads.image.dialog.fragment.model.MaterialItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TapPositionList extends EffectListView {
   /**
    * Function type passed in at construction and exposed through getFunctionType; nothing else
    * here reads it.
    */
   public final String CACHE_KEY_PREFIX;
   public TapPositionAdapter LAST_CLEAN_TIME_KEY;

   public TapPositionList(Context context, String functionType) {
      super(context, null, 0, 6, null);
      this.CACHE_KEY_PREFIX = functionType;
      LayoutInflater.from(context).inflate(R.layout.general_tap_position_view, this);
      TapPositionAdapter adapter = new TapPositionAdapter();
      // Tap handler that the adapter calls with the tapped view and its position, which invoke
      // unboxes before passing them to onTap.
      final class TapCallback extends Lambda implements Function2 {
         @Override
         public Object invoke(Object view, Object position) {
            onTap((View) view, ((Number) position).intValue());
            return Unit.INSTANCE;
         }

         // Taps on the already selected position are ignored
         public final void onTap(View view, int position) {
            TapPositionAdapter adapter = TapPositionList.adapterOf(TapPositionList.this);
            Integer selected = adapter != null ? adapter.getSelectedPosition() : null;
            // A null adapter leaves selected null, so this check passes, but the next lookup then
            // finds no adapter and nothing happens.
            if (selected == null || selected != position) {
               TapPositionAdapter currentAdapter = TapPositionList.adapterOf(TapPositionList.this);
               if (currentAdapter != null) {
                  TapPositionList header = TapPositionList.this;
                  TextView saveButton = (TextView)header.findViewById(R.id.save_button);
                  if (saveButton != null) {
                     // The button stays disabled until setSaveVisible runs, which enables it
                     // whichever visibility is asked for.
                     saveButton.setEnabled(false);
                  }

                  // The selection moves before the listener is told, so a listener reading the
                  // adapter already sees the new index; an index with no item is still highlighted
                  // but skips the callback.
                  currentAdapter.setSelectedPosition(position);
                  MaterialItem data = currentAdapter.getData(position);
                  if (data != null) {
                     EffectListListener listener = header.getMListener();
                     if (listener != null) {
                        listener.onItemSelected(data);
                     }
                  }

               }
            }
         }

         public TapCallback() {
            super(2);
         }
      }
      adapter.setOnTapListener(new TapCallback());
      Unit unit = Unit.INSTANCE;
      this.LAST_CLEAN_TIME_KEY = adapter;
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_tap_position);
      if (recyclerView != null) {
         recyclerView.setAdapter(this.LAST_CLEAN_TIME_KEY);
      }

      TextView saveButton = (TextView)this.findViewById(R.id.save_button);
      if (saveButton != null) {
         saveButton.setOnClickListener((view) -> {
            handleSave(TapPositionList.this, view);
         });
      }

   }

   public final String getFunctionType() {
      return this.CACHE_KEY_PREFIX;
   }

   @Override
   public void setSelectTapIndex(int index) {
      TapPositionAdapter adapter = this.LAST_CLEAN_TIME_KEY;
      if (adapter != null) {
         adapter.setSelectedPosition(index);
      }

   }

   @Override
   public void setSaveVisible(boolean isVisible) {
      TextView saveButton = (TextView)this.findViewById(R.id.save_button);
      if (saveButton != null) {
         saveButton.setEnabled(true);
      }

      // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the button but keeps its layout
      // space.
      if (isVisible) {
         saveButton = (TextView)this.findViewById(R.id.save_button);
         if (saveButton != null) {
            saveButton.setVisibility(0);
         }

      } else {
         saveButton = (TextView)this.findViewById(R.id.save_button);
         if (saveButton != null) {
            saveButton.setVisibility(4);
         }

      }
   }

   @Override
   public void release() {
      super.release();
      // Clearing both the listener and the adapter's tap callback stops later taps or saves from
      // reaching a released owner.
      this.setMListener(null);
      BaseListAdapter adapter;
      if ((adapter = this.LAST_CLEAN_TIME_KEY) != null) {
         adapter.setOnTapListener(null);
      }

   }

   @Override
   public void setData(List<MaterialItem> data, int index) {
      TapPositionAdapter adapter;
      if ((adapter = this.LAST_CLEAN_TIME_KEY) != null) {
         adapter.setData(data, index);
      }

   }

   /**
    * Static target of the save button click; without a listener the click does nothing.
    */
   public static final void handleSave(TapPositionList header, View view) {
      EffectListListener listener = header.getMListener();
      if (listener != null) {
         listener.onSaveClick();
      }

   }

   public static final TapPositionAdapter adapterOf(TapPositionList header) {
      return header.LAST_CLEAN_TIME_KEY;
   }
}
