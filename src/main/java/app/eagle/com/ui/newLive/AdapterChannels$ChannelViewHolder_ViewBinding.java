/*
 * Binds a channel row's views into an AdapterChannels.ChannelViewHolder and wires the row
 * container so that a tap calls play and a long press calls LongClick. The container view is kept
 * in its own field because unbind must detach both listeners from it after the holder's fields are
 * cleared.
 */
package app.eagle.com.ui.newLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {
  private AdapterChannels.ChannelViewHolder target;

  private View linearChannelItemView;

  public AdapterChannels$ChannelViewHolder_ViewBinding(AdapterChannels.ChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and both handlers, so a missing id reports every binding
    // that depends on this one view.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'LongClick'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    linearChannelItemView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.LongClick();
        // Returning true consumes the long press, so no ordinary click follows it, and play is not
        // called.
        return true;
      }
    });
    target.tv_channel_num_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
    target.img_channel_image_item = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
    target.img_channel_star_item = Utils.findRequiredViewAsType(source, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
    target.tv_channel_name_item = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    target.tv_archive = Utils.findRequiredViewAsType(source, R.id.tv_archive, "field 'tv_archive'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterChannels.ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.tv_channel_num_item = null;
    target.img_channel_image_item = null;
    target.img_channel_star_item = null;
    target.tv_channel_name_item = null;
    target.tv_archive = null;
    target.img_play = null;

    // The anonymous listeners captured the constructor's target parameter, not the field, so
    // removing them is what stops the row view from reaching the holder after unbind.
    linearChannelItemView.setOnClickListener(null);
    linearChannelItemView.setOnLongClickListener(null);
    linearChannelItemView = null;
  }
}
