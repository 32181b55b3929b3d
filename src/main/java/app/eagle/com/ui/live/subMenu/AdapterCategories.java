/*
 * Shows live categories as focusable rows in a RecyclerView, using a phone or TV row layout chosen
 * by device type. Each bind sets the name, hides the image, and shows a lock icon for flagged
 * items only while the adapter is locked. It also asks the row at selectedIndex for focus. Focus
 * changes in the view holder repaint the row, record the focused position as the new selection and
 * report the category. A click goes to the locked or the normal listener callback depending on the
 * adapter's locked flag.
 */
package app.eagle.com.ui.live.subMenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveCategories.LiveCategoryModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.CategoryViewHolder> {

  private Context context;
  /**
   * The constructor stores the caller's list as given; bind and the holder index straight into it,
   * so changes to it need a matching notify call.
   */
  private ArrayList<LiveCategoryModel> categories;
  /**
   * Row that should take focus when bound; set by the constructor and setSelectedIndex, and
   * overwritten by the holder whenever a row gains focus.
   */
  private int selectedIndex;
  /**
   * Last focused adapter position; it is RecyclerView.NO_POSITION (-1) if focus arrives while the
   * holder is not attached to a position.
   */
  private int focusedPosition;
  private CategoryListener listener;
  /**
   * When true, lock icons show on flagged items and every click goes to onLockedCategoryClick.
   */
  private boolean locked = false;
  private boolean hasPendingFocus = false;
  /**
   * Only written by setCurrentViewTag and logged during bind.
   */
  private String currentViewTag = "";

public interface CategoryListener {
  void onCategoryClick(LiveCategoryModel category, int position);
  void onLockedCategoryClick(LiveCategoryModel category, int position);
  void onCategoryFocused(LiveCategoryModel category);
}

public boolean isLocked() {
  return locked;
}

public AdapterCategories(Context context, ArrayList<LiveCategoryModel> categories, int selectedIndex, CategoryListener listener) {
  this.context = context;
  this.categories = categories;
  this.selectedIndex = selectedIndex;
  this.listener = listener;
}

@Override
public int getItemViewType(int position) {
  // Delegates to the default, so all rows share one view type and any holder can be reused for any
  // position.
  return super.getItemViewType(position);
}

@Override
public AdapterCategories.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  // 0 is a phone, every other device type uses the TV layout
  switch (ZalApp.getDeviceType(context)) {
    case 0:
      return new CategoryViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_category_sub_menu_phone, parent, false));

    case 1:
    case 2:
    default:
      return new CategoryViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_category_sub_menu_tv, parent, false));
  }
}

@Override
public void onBindViewHolder(final AdapterCategories.CategoryViewHolder holder, int position) {
  LiveCategoryModel category = categories.get(position);

  holder.tv_channel_name_item.setText(category.getName());

  // Keeps the lock icon out of focus so D-pad navigation lands on the row container.
  holder.lockImg.setFocusable(false);

  // show lock when not unlocked and item is locked
  if(category.getIsLocked()==1 && locked) {
    holder.lockImg.setVisibility(View.VISIBLE);

  }else {
    holder.lockImg.setVisibility(View.GONE);
   }

  holder.img_channel_image_item.setVisibility(View.GONE);
  Log.e("CatcurrentView",currentViewTag);
  holder.linear_channel_item.setFocusable(true);
  // Only the row at selectedIndex asks for focus; e.g. with selectedIndex 3, binding position 3
  // requests focus, which then feeds back through onFocusChanged.
  if(selectedIndex == position) {
      holder.linear_channel_item.requestFocus();
  }


}

public void setCurrentViewTag(String currentViewTag) {
  this.currentViewTag = currentViewTag;
}

public void setSelectedIndex(int selectedIndex) {
  this.selectedIndex = selectedIndex;
}

public void setLocked(boolean locked){
  this.locked = locked;
}

@Override
public int getItemCount() {
  return categories.size();
}

class CategoryViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_channel_name_item)
  TextView tv_channel_name_item;
  @BindView(R.id.linear_channel_item)
  LinearLayout linear_channel_item;
  @BindView(R.id.img_channel_image_item)
  ImageView img_channel_image_item;
  @BindView(R.id.lockImg)
  ImageView lockImg;

  CategoryViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    // The lambda keeps focus handling inside the holder so it can read its own adapter position.
    linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
  }

  private void onFocusChanged(View v, boolean hasFocus) {
    Log.i("ZalApp","begin");
    if (hasFocus) {
      // getAdapterPosition is -1 while the holder has no position, so the listener is skipped
      // then, while selectedIndex still takes the value.
      focusedPosition = getAdapterPosition();
      if(focusedPosition>=0)
        listener.onCategoryFocused(categories.get(getAdapterPosition()));
      linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
      Log.i("ZalApp","true");
      selectedIndex = focusedPosition;
    } else {
      Log.i("ZalApp","false");
      linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
    }
  }

  @OnClick(R.id.linear_channel_item)
  void play() {
    // Ignores clicks on a row being removed or not yet laid out, where the position is
    // NO_POSITION.
    if (getAdapterPosition() == RecyclerView.NO_POSITION)
      return;
    // The adapter-wide locked flag, not the item's own isLocked value, picks the callback.
    if(locked)
      listener.onLockedCategoryClick(categories.get(getAdapterPosition()), getAdapterPosition());
    else
      listener.onCategoryClick(categories.get(getAdapterPosition()), getAdapterPosition());
  }

}


}
