/*
 * Wires a recorded-channel row's views into its holder with ButterKnife: the constructor looks up
 * five views by id and sends clicks on the row container to the holder's play method, and unbind
 * reverses this. The binding keeps the holder and the clicked view so unbind can clear the fields
 * and detach the listener, and unbind may run only once.
 */
package app.eagle.com.ui.vod.recorded;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Eagle.appname.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdapterRecordedChannels$ChannelViewHolder_ViewBinding implements Unbinder {
    private AdapterRecordedChannels.ChannelViewHolder target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View clickView;

    public AdapterRecordedChannels$ChannelViewHolder_ViewBinding(final AdapterRecordedChannels.ChannelViewHolder target, View view) {
        this.target = target;

        View clickView;
        clickView = Utils.findRequiredView(view, R.id.linear_channel_item, "field 'linear_channel_item' and method 'play'");
        target.linear_channel_item = Utils.castView(clickView, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout.class);
        this.clickView = clickView;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first one.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.play();
            }
        });

        target.tv_channel_num_item = Utils.findRequiredViewAsType(view, R.id.tv_channel_num_item, "field 'tv_channel_num_item'", TextView.class);
        target.img_channel_image_item = Utils.findRequiredViewAsType(view, R.id.img_channel_image_item, "field 'img_channel_image_item'", ImageView.class);
        target.img_channel_star_item = Utils.findRequiredViewAsType(view, R.id.img_channel_star_item, "field 'img_channel_star_item'", ImageView.class);
        target.tv_channel_name_item  = Utils.findRequiredViewAsType(view, R.id.tv_channel_name_item, "field 'tv_channel_name_item'", TextView.class);
    }



    public void unbind() {
        AdapterRecordedChannels.ChannelViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.linear_channel_item = null;
        target.tv_channel_num_item = null;
        target.img_channel_image_item = null;
        target.img_channel_star_item = null;
        target.tv_channel_name_item = null;
        this.target = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
