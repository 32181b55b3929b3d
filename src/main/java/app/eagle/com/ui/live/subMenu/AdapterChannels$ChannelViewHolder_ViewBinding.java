/*
 * Binding class for the channel view holder: its constructor finds the required
 * linear_channel_item view in the given row and casts it to LinearLayout, and unbind does nothing.
 */
package app.eagle.com.ui.live.subMenu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Eagle.appname.R;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {

  public AdapterChannels$ChannelViewHolder_ViewBinding(final AdapterChannels$ChannelViewHolder target,
                                                       View source) {
    View view;
    // The description names the field and both methods, play and openSmallDialog, that are tied to
    // this view.
    view = Utils.findRequiredView(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'openSmallDialog'");

    LinearLayout linearChannelItem = Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
