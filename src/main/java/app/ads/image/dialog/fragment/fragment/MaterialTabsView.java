/*
 * Shows materials in two linked rows: a horizontal strip of group tabs and a horizontally scrolled
 * RecyclerView of material items, kept in step in both directions. setData flattens the groups
 * into one items list in key order, adds one tab per key whose group is present, picks the
 * selected group and posts the scrolls that need laid-out widths. Tapping a tab highlights it and
 * smooth-scrolls the list to the first item with that key, while scrolling the list moves the
 * highlight to the group of the first visible item. The scrollEnabled flag links the two: it is
 * cleared before programmatic scrolls so the scroll listener leaves the tabs alone, and set again
 * when the list goes idle or is dragged. Item clicks, gender-swap and bottom-tools taps are passed
 * to the listener from getMListener.
 */
package app.ads.image.dialog.fragment.fragment;

import com.nornevio.llmbzly.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.ads.image.dialog.fragment.model.MaterialItem;
import app.ads.image.common.util.ScreenUtils;
import app.ads.image.dialog.fragment.material.MaterialListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialTabsView extends EffectListView implements View.OnClickListener {
   public final String functionType;
   /**
    * Groups by key as passed to setData; a key whose group is missing from this map gets no tab
    * and is skipped by indexOfGroup.
    */
   public Map<String, ? extends List<MaterialItem>> groupMap;
   /**
    * Display order of the groups, as passed to setData.
    */
   public List<String> groupKeys;
   /**
    * Every group's items joined in groupKeys order; setData hands this list to the adapter, so its
    * positions are the list's adapter positions.
    */
   public ArrayList<MaterialItem> items;
   public MaterialListAdapter materialAdapter;
   /**
    * Child index in ll_groups of the highlighted tab, not an index into groupKeys; compared with
    * indexOfGroup to detect when the list crosses into another group.
    */
   public int selectedGroupIndex;
   public MaterialItem selectedItem;
   public String currentKey;
   /**
    * Key of the last tapped tab; a non-refresh setData selects this group ahead of currentKey if
    * the new keys still contain it.
    */
   public String lastClickedKey;
   /**
    * Cleared before programmatic scrolls so onScrolled does not move the tab highlight; set again
    * when the list becomes idle or is dragged.
    */
   public boolean scrollEnabled;

   public MaterialTabsView(Context context, String functionType) {
      super(context, null, 0, 6, null);
      this.functionType = functionType;
      this.scrollEnabled = true;
      this.items = new ArrayList<>();
      this.currentKey = "";
      this.lastClickedKey = "";

      MaterialListAdapter fragment = new MaterialListAdapter();
      fragment.setOnItemClickListener(new Function2<Integer, MaterialItem, Unit>() {
         @Override
         public Unit invoke(Integer integer, MaterialItem album) {
            this.onItemSelected(integer, album);
            return Unit.INSTANCE;
         }

         // Selection goes by position only; the item argument is ignored and selectAt reads it
         // from items.
         private void onItemSelected(int index, MaterialItem album) {
            MaterialTabsView.this.selectAt(index);
         }
      });
      this.materialAdapter = fragment;

      // Inflates with this view as root, so every later findViewById looks up children of this
      // view.
      LayoutInflater.from(context).inflate(R.layout.material_tap_layout, this);
      RecyclerView recyclerView = findViewById(R.id.rv_material_list);
      if (recyclerView != null) {
         CustomLayoutManager lm = new CustomLayoutManager(context);
         lm.setAutoMeasureEnabled(true);
         recyclerView.setLayoutManager(lm);
         recyclerView.setAdapter(this.materialAdapter);
         recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               super.onScrollStateChanged(recyclerView, newState);
               // States 1 and 0 are SCROLL_STATE_DRAGGING and SCROLL_STATE_IDLE; while a smooth
               // scroll is settling the flag keeps its value, so tab syncing resumes only when the
               // scroll ends or the user drags.
               if (newState == 1 || newState == 0) {
                  MaterialTabsView.this.scrollEnabled = true;
               }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               super.onScrolled(recyclerView, dx, dy);
               // Runs on every scroll step, from the user or from code; the flag check inside
               // decides whether the tabs follow.
               MaterialTabsView.this.updateSelectionFromScroll(recyclerView);
            }
         });
      }

      TextView tvExchangeGender = findViewById(R.id.tv_exchange_gender);
      if (tvExchangeGender != null) {
         tvExchangeGender.setOnClickListener(view -> {
            EffectListListener listener = MaterialTabsView.this.getMListener();
            if (listener != null) {
               listener.onExchangeGender();
            }
         });
      }

      RelativeLayout rlBottomTools = findViewById(R.id.rl_bottom_tools);
      if (rlBottomTools != null) {
         rlBottomTools.setOnClickListener(view -> {
            EffectListListener listener = MaterialTabsView.this.getMListener();
            if (listener != null) {
               listener.onBottomTools();
            }
         });
      }
   }

   /**
    * groupIndex is in fact an item position: the highlight and strip scroll follow that item's
    * group. Runs posted from scrollToGroupPosition, after the tabs have been added.
    */
   private final void applyGroupPosition(final int groupIndex) {
      if (this.items.size() <= groupIndex) return;

      MaterialItem album = this.items.get(groupIndex);
      String key = album.getKey();
      this.updateTabSelection(key);
      this.setGroupScrollToPosition(this.indexOfGroup(album));
   }

   /**
    * Scrolls at once, without animation, so that position row times the computeOffset step sits at
    * the list's left edge.
    */
   private final void scrollMaterialList(final int row) {
      int offset = this.computeOffset(row);
      RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
      if (recyclerView != null) {
         recyclerView.scrollBy(offset, 0);
      }
   }

   /**
    * The adapter's selectByKey marks the item and returns its position; the list is
    * smooth-scrolled there, and the tab strip follows only if the item lies in another group and
    * scrollEnabled is set.
    */
   private final void applyMaterialSelected(final String materialName) {
      if (this.items.isEmpty() || materialName == null || materialName.length() == 0) return;

      RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
      if (recyclerView != null) {
         MaterialListAdapter fragment = this.materialAdapter;
         // With no adapter the position is 0, so the list scrolls back to its start.
         int position = fragment == null ? 0 : fragment.selectByKey(materialName);
         int offset = this.computeOffset(position);
         recyclerView.smoothScrollBy(offset, 0);
         // The position is range-checked before items.get, so an out-of-range result only scrolls
         // the list.
         if (position >= 0 && position < this.items.size()) {
            MaterialItem album = this.items.get(position);
            int groupIndex = this.indexOfGroup(album);
            if (this.selectedGroupIndex != groupIndex && this.scrollEnabled) {
               this.setGroupScrollToPosition(groupIndex);
               this.selectedGroupIndex = groupIndex;
            }
         }
      }
   }

   /**
    * Acts only when the layout manager is a LinearLayoutManager. The first visible position is
    * looked up in items, which relies on the adapter holding the same order as items.
    */
   public final void updateSelectionFromScroll(RecyclerView recyclerView) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager)
            ? (LinearLayoutManager) layoutManager : null;
      if (linearLayoutManager != null) {
         int first = linearLayoutManager.findFirstVisibleItemPosition();
         // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
         // shown.
         if (first >= 0) {
            MaterialItem album = this.items.get(first);
            int groupIndex = this.indexOfGroup(album);
            if (this.selectedGroupIndex != groupIndex && this.scrollEnabled) {
               this.setGroupScrollToPosition(groupIndex);
               this.selectedGroupIndex = groupIndex;
            }
         }
      }
   }

   // Highlights the tab at groupIndex and scrolls the tab strip so that it starts at the left edge.
   private final void setGroupScrollToPosition(int groupIndex) {
      LinearLayout linearLayout = this.findViewById(R.id.ll_groups);
      if (linearLayout == null) return;

      // Uses getWidth, which is 0 before layout, so callers run this from posted tasks.
      if (groupIndex >= 0 && linearLayout.getChildCount() > groupIndex) {
         View child = linearLayout.getChildAt(groupIndex);
         Object tag = child == null ? null : child.getTag();
         String key = "";
         if (tag != null) {
            String s = tag.toString();
            key = s == null ? "" : s;
         }
         this.updateTabSelection(key);

         // Example: tab widths 80, 120 and 100 with groupIndex 2 give 80 + 120 = 200. Index 0
         // skips the loop and scrolls to 0.
         int width = 0;
         if (groupIndex > 0) {
            int i = 0;
            while (true) {
               int j = i + 1;
               View child2 = linearLayout.getChildAt(i);
               width += child2 == null ? 0 : child2.getWidth();
               if (j >= groupIndex) break;
               i = j;
            }
         }

         HorizontalScrollView horizontalScrollView = this.findViewById(R.id.hsv_tab_layout);
         if (horizontalScrollView != null) {
            horizontalScrollView.scrollTo(width, 0);
         }
      }
   }

   /**
    * Used after a non-refresh setData: highlights the group of the item at index and re-applies
    * the previously selected item to the adapter, without notifying the listener. An index at or
    * past the end only asks the list to scroll to it.
    */
   private final void selectAndScroll(final int index) {
      if (this.items.size() <= index) {
         RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
         if (recyclerView != null) {
            recyclerView.scrollToPosition(index);
         }
         return;
      }

      MaterialItem album = this.items.get(index);
      this.updateTabSelection(album.getKey());
      this.setGroupScrollToPosition(this.indexOfGroup(album));

      MaterialItem selected = this.selectedItem;
      // indexOf compares with equals, so after setData rebuilt items the old selection is
      // re-applied only if an equal item is present.
      if (selected != null && this.items.indexOf(selected) >= 0) {
         MaterialListAdapter fragment = this.materialAdapter;
         if (fragment != null) {
            fragment.setSelectedItem(selected);
         }
      }
   }

   /**
    * Targets the first item whose key equals materialName; an unknown name gives index 0, which
    * scrolls back to the start.
    */
   private final void smoothScrollToMaterial(String materialName) {
      RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
      if (recyclerView != null) {
         recyclerView.smoothScrollBy(this.computeOffset(this.indexOfMaterial(materialName)), 0);
      }
   }

   // Horizontal distance from the current scroll offset of the material list to the item at index.
   public final int computeOffset(int index) {
      // The cast to int truncates the screen width before it is divided by 4.5, and the
      // product is truncated again. If the screen were 900 px wide, each step would be 200 px, so index 3
      // gives 600; with 150 px already scrolled the result is 450. A negative result scrolls left.
      int offset = (int) (index * ((int) ScreenUtils.getScreenWidth(this.getContext()) / 4.5F));
      RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
      int scrolled = recyclerView == null ? 0 : recyclerView.computeHorizontalScrollOffset();
      return offset - scrolled;
   }

   /**
    * The tag holds the group key; onClick and updateTabSelection read it back to tell which group
    * a tab is. Text size unit 2 is TypedValue.COMPLEX_UNIT_SP.
    */
   public final TextView createGroupTab(String name) {
      TextView tab = new TextView(this.getContext());
      tab.setText(name);
      tab.setClickable(true);
      tab.setOnClickListener((View.OnClickListener)this);
      tab.setTag(name);
      tab.setTextSize(2, 14.0f);
      tab.getPaint().setFakeBoldText(true);
      tab.setPadding(ScreenUtils.dp2px(getContext(), 12), 0, ScreenUtils.dp2px(getContext(), 12), 0);
      return tab;
   }

   /**
    * Counts only keys whose group is in groupMap, as setData does when adding tabs, so the result
    * is a child index in ll_groups. Example: keys A, B, C with B missing and an item keyed C give
    * 1. Null input, a missing groupKeys or no match give 0, the first tab.
    */
   public final int indexOfGroup(MaterialItem item) {
      if (item == null || this.groupKeys == null) return 0;

      int result = 0;
      for (String key : groupKeys) {
         List list = groupMap == null ? null : groupMap.get(key);
         if (list == null) continue;

         if (TextUtils.equals(item.getKey(), key)) return result;
         result += 1;
      }
      return 0;
   }

   /**
    * Linear search for the first item whose key equals materialName; item keys A, A, B with "B"
    * give 2. Empty input or no match give 0, not -1.
    */
   public final int indexOfMaterial(String materialName) {
      if (this.items.isEmpty() || TextUtils.isEmpty(materialName)) return 0;

      int size = items.size() - 1;
      if (size < 0) return 0;

      int i = 0;

      for (;;) {
         int j = i + 1;
         MaterialItem album = this.items.get(i);
         if (TextUtils.equals(materialName, album.getKey())) break;

         if (j > size) return 0;
         i = j;
      }

      return i;
   }

   public final String getFunctionType() {
      return this.functionType;
   }

   @Override
   public void onClick(View view) {
      // Registered only on tabs from createGroupTab, which always set a tag. Syncing is switched
      // off first so the coming smooth scroll, which passes through other groups, leaves the
      // highlight on the tapped tab.
      this.scrollEnabled = false;
      Object tagObj = view.getTag();
      String tag = tagObj.toString();

      this.lastClickedKey = tag;
      this.updateTabSelection(tag);
      this.scheduleSelect(tag);
   }

   @Override
   public void reset() {
      super.reset();
      MaterialListAdapter fragment = this.materialAdapter;
      if (fragment != null) {
         fragment.setOnItemClickListener(null);
      }
      this.items.clear();
   }

   @Override
   public void setData(Map<String, ? extends List<MaterialItem>> groups, List<String> materialKeys,
                       String keyToSelect, boolean isRefresh) {
      // Null or empty groups leave the current tabs and items unchanged.
      if (groups == null || groups.isEmpty()) return;

      this.items.clear();
      LinearLayout linearLayout = this.findViewById(R.id.ll_groups);
      if (linearLayout != null) {
         linearLayout.removeAllViews();
      }

      this.groupMap = groups;
      this.groupKeys = materialKeys;

      // indexOf here counts every key, while the loop below counts only keys with a group; the
      // loop overwrites this value when the tapped group is present.
      if (!isRefresh && !TextUtils.isEmpty(this.lastClickedKey) && materialKeys.contains(this.lastClickedKey)) {
         this.selectedGroupIndex = materialKeys.indexOf(this.lastClickedKey);
      }

      int selectedPositionInMaterials = 0;
      int idx = 0;

      for (String mKey : materialKeys) {
         List mGroup = this.groupMap == null ? null : this.groupMap.get(mKey);
         if (mGroup == null) continue;

         // A non-refresh call keeps the user's choice: lastClickedKey if it is among the keys,
         // else currentKey. A refresh selects keyToSelect instead.
         if (!isRefresh) {
            if ((TextUtils.isEmpty(this.lastClickedKey) || !materialKeys.contains(this.lastClickedKey))
                  ? TextUtils.equals(mKey, this.currentKey) : TextUtils.equals(mKey, this.lastClickedKey)) {
               this.selectedGroupIndex = idx;
            }
         } else if (TextUtils.equals(mKey, keyToSelect)) {
            this.selectedGroupIndex = idx;
         }

         // Taken before this group's items are appended, so it is the position of the group's
         // first item: groups A of 3 items and B of 2 with B selected give 3.
         if (this.selectedGroupIndex == idx) {
            selectedPositionInMaterials = this.items.size();
         }

         ArrayList<MaterialItem> list = this.items;
         List sourceList = this.groupMap == null ? null : this.groupMap.get(mKey);
         if (sourceList == null) {
            sourceList = Collections.emptyList();
         }
         list.addAll(sourceList);

         LinearLayout linearRoot = this.findViewById(R.id.ll_groups);
         if (linearRoot != null) {
            TextView tab = this.createGroupTab(mKey);
            linearRoot.addView((View)tab);
         }

         idx++;
      }

      MaterialListAdapter fragment = this.materialAdapter;
      if (fragment != null) {
         fragment.setItems(this.items);
      }

      // Off so the scrolls below do not trigger tab syncing; the scroll listener turns it on again
      // at idle or drag.
      this.scrollEnabled = false;
      // A refresh selects the item and notifies the listener; otherwise only the highlight and
      // prior selection are restored.
      if (isRefresh) {
         this.scrollToGroupPosition(selectedPositionInMaterials);
      } else {
         this.scrollTabsTo(selectedPositionInMaterials);
      }

      RecyclerView materialList = this.findViewById(R.id.rv_material_list);
      if (materialList != null) {
         int position = selectedPositionInMaterials;
         // Posted so the list can lay out the new items before computeOffset reads its scroll
         // offset.
         materialList.post(() -> MaterialTabsView.this.scrollMaterialList(position));
      }
   }

   /**
    * position is an item position, not a group index. The item is selected and the listener
    * notified at once; the tab strip scroll is deferred until the tabs have widths.
    */
   public final void scrollToGroupPosition(int position) {
      HorizontalScrollView hsv = this.findViewById(R.id.hsv_tab_layout);
      if (hsv != null) {
         hsv.post(() -> MaterialTabsView.this.applyGroupPosition(position));
      }
      this.selectAt(position);
   }

   @Override
   public void setExchangeGenderTitle(String title) {
      super.setExchangeGenderTitle(title);
      TextView tv = this.findViewById(R.id.tv_exchange_gender);
      if (tv != null) tv.setText(title);
   }

   @Override
   public void setExchangeGenderVisible(boolean visible) {
      super.setExchangeGenderVisible(visible);
      TextView tv = this.findViewById(R.id.tv_exchange_gender);
      if (tv != null) tv.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public void setBottomToolsVisible(boolean visible) {
      super.setBottomToolsVisible(visible);
      RelativeLayout rl = this.findViewById(R.id.rl_bottom_tools);
      if (rl != null) rl.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public void setTabsVisible(boolean visible) {
      super.setTabsVisible(visible);
      // The spacer is shown exactly when the tabs are hidden.
      View v = this.findViewById(R.id.v_material_space);
      if (v != null) v.setVisibility(visible ? View.GONE : View.VISIBLE);

      HorizontalScrollView hsv = this.findViewById(R.id.hsv_tab_layout);
      if (hsv != null) hsv.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * Posted to the tab strip's queue rather than run at once, since setGroupScrollToPosition reads
    * tab widths.
    */
   public final void scrollTabsTo(int index) {
      HorizontalScrollView hsv = this.findViewById(R.id.hsv_tab_layout);
      if (hsv != null) {
         hsv.post(() -> MaterialTabsView.this.selectAndScroll(index));
      }
   }

   /**
    * A match sets currentKey and selectedGroupIndex to the tab's child index. If no tab matches,
    * every tab is greyed and both fields keep their values.
    */
   public final void updateTabSelection(String key) {
      LinearLayout linearLayout = this.findViewById(R.id.ll_groups);
      if (linearLayout == null) return;

      int childCount = linearLayout.getChildCount();
      if (childCount <= 0) return;

      // Visits every child, so matching tabs turn black and bold and all others grey and normal;
      // children without a tag or that are not TextViews are left alone.
      int i = 0;
      while (true) {
         int next = i + 1;
         View child = linearLayout.getChildAt(i);
         Object tagObj = child == null ? null : child.getTag();
         String tag = tagObj == null ? null : tagObj.toString();

         if (tag != null) {
            View childView = linearLayout.getChildAt(i);
            TextView tv = childView instanceof TextView ? (TextView) childView : null;
            if (tv != null) {
               if (TextUtils.equals(tag, key)) {
                  this.currentKey = key;
                  this.selectedGroupIndex = i;
                  tv.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
                  tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
               } else {
                  tv.setTextColor(ContextCompat.getColor(this.getContext(), R.color.common_unavailable_text_color));
                  tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
               }
            }
         }

         if (next >= childCount) break;
         i = next;
      }
   }

   /**
    * Main selection path, used by item clicks and refresh: stores the item, highlights its group's
    * tab, marks it in the adapter and reports it through onItemChanged. An index at or past the
    * end does nothing.
    */
   public final void selectAt(int index) {
      if (this.items.size() <= index) return;

      MaterialItem album = this.items.get(index);
      this.selectedItem = album;
      this.updateTabSelection(album.getKey());
      MaterialListAdapter fragment = this.materialAdapter;
      if (fragment != null) {
         fragment.setSelectedItem(album);
      }

      EffectListListener listener = this.getMListener();
      if (listener != null) {
         listener.onItemChanged(album);
      }
   }

   public final void setMaterialSelected(String materialName) {
      RecyclerView recyclerView = this.findViewById(R.id.rv_material_list);
      if (recyclerView != null) {
         // Runs applyMaterialSelected 200 ms later on the list's queue; if the list view is not
         // found, nothing is scheduled.
         recyclerView.postDelayed(() -> MaterialTabsView.this.applyMaterialSelected(materialName), 200L);
      }
   }

   public final void scheduleSelect(String materialName) {
      // Runs 100 ms later on this view; onClick passes the tab key, so the list scrolls to the
      // first item of that group.
      this.postDelayed(() -> MaterialTabsView.this.smoothScrollToMaterial(materialName), 100L);
   }
}
