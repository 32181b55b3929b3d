/*
 * Connects a category view holder to its row views by finding each required view in the row and
 * storing it in the holder's fields. It also makes a debounced click on the row container call the
 * holder's play. unbind clears those fields and the click listener, and it may run only once per
 * binding.
 */
package app.eagle.com.ui.live.subMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterCategories$CategoryViewHolder_ViewBinding implements Unbinder {
  private AdapterCategories.CategoryViewHolder target;

  /**
   * Kept so unbind can detach the click listener set here.
   */
  private View viewLinearChannelItem;

  public AdapterCategories$CategoryViewHolder_ViewBinding(final AdapterCategories.CategoryViewHolder target,
                                                          View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the play method when the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    viewLinearChannelItem = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double press calls play once.
    viewLinearChannelItem.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {

        target.play();
      }
    });

    target.tv_channel_name_item = Utils.findRequiredViewAsType(source,R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source,R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.lockImg = Utils.findRequiredViewAsType(source,R.id.lockImg, "field 'lockImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterCategories.CategoryViewHolder target = this.target;
    // A second unbind fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_name_item = null;
    target.img_channel_image_item = null;
    target.lockImg = null;

    viewLinearChannelItem.setOnClickListener(null);
    viewLinearChannelItem = null;
  }
}
