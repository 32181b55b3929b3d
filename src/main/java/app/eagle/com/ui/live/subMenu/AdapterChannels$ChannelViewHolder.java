/*
 * Empty RecyclerView view holder type with a protected no-argument constructor.
 */
package app.eagle.com.ui.live.subMenu;

import androidx.recyclerview.widget.RecyclerView;

class AdapterChannels$ChannelViewHolder extends RecyclerView.ViewHolder {

    protected AdapterChannels$ChannelViewHolder() {
        super(null);
    }
}
