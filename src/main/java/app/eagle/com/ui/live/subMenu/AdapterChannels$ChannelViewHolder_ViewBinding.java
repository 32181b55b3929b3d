package app.eagle.com.ui.live.subMenu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import r1.c_2;

public class AdapterChannels$ChannelViewHolder_ViewBinding implements Unbinder {

  public AdapterChannels$ChannelViewHolder_ViewBinding(final AdapterChannels$ChannelViewHolder target,
                                                       View source) {
    View view;
    view = c_2.b(source, R.id.linear_channel_item, "field 'linear_channel_item', method 'play', and method 'openSmallDialog'");

    LinearLayout linearChannelItem = c_2.a(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
    throw null;
  }
}
