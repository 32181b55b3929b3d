/*
 * Connects a channel row's views to its holder and turns a click on the row container into a call
 * to the holder's play method; unbind clears the fields and detaches that click listener.
 */
package app.eagle.com.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterGuide$ChannelGuideViewHolder_ViewBinding implements Unbinder {
  private AdapterGuide.ChannelGuideViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View linearChannelItemView;

  public AdapterGuide$ChannelGuideViewHolder_ViewBinding(
      final AdapterGuide.ChannelGuideViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so its error message names both.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
    target.linear_channel_item = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", ConstraintLayout.class);
    linearChannelItemView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.img_channel = Utils.findRequiredViewAsType(source, R.id.img_channel_image_item, "field 'img_channel'", ImageView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name_item, "field 'tv_channel_name'", TextView.class);
    target.epg_rv = Utils.findRequiredViewAsType(source, R.id.epg_rv, "field 'epg_rv'", RecyclerView.class);
    target.no_information_tv = Utils.findRequiredViewAsType(source, R.id.no_information_tv, "field 'no_information_tv'", TextView.class);
    target.timeShift = Utils.findRequiredViewAsType(source, R.id.timeShift, "field 'timeShift'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterGuide.ChannelGuideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_channel_item = null;
    target.img_channel = null;
    target.tv_channel_name = null;
    target.epg_rv = null;
    target.no_information_tv = null;
    target.timeShift = null;

    // Detaching the listener keeps a recycled row view from calling play on a holder that has been
    // unbound.
    linearChannelItemView.setOnClickListener(null);
    linearChannelItemView = null;
  }
}
