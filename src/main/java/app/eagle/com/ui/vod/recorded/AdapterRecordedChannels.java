/*
 * Shows recorded channels as rows with a name and an image loaded through Glide, and reports taps
 * to an OnChannelPlayListener with the channel and its index. The row layout is chosen from the
 * device type when a holder is created. Focus is tracked in focusedPosition: each holder's focus
 * listener writes it and swaps the row background. Binding the row at that position requests focus
 * and tints its name, so a focused row keeps its focus and highlight when it is rebound.
 */
package app.eagle.com.ui.vod.recorded;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.recordedChannel.RecordedChannel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterRecordedChannels extends RecyclerView.Adapter<AdapterRecordedChannels.ChannelViewHolder> {
    private Context context;
    private ArrayList<RecordedChannel> channels;
    private OnChannelPlayListener listener;
    private String filter = "";

    /**
     * Starts at 0, so the first row takes focus when first bound unless setFocusedPosition is
     * called earlier.
     */
    private int focusedPosition;


    public AdapterRecordedChannels(Context context, ArrayList<RecordedChannel> channels, OnChannelPlayListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ChannelViewHolder holder, final int position) {
        RecordedChannel stream = channels.get(position);
        holder.tv_channel_name_item.setText(stream.getName());
        // Reset to white on every bind because a recycled holder may still carry the focused tint
        // set below.
        holder.tv_channel_name_item.setTextColor(Color.WHITE);
        holder.tv_channel_num_item.setVisibility(View.GONE);
        // Glide shows the placeholder until the image loads, leaves the image untransformed and
        // caches both source and decoded data on disk.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);

        Glide.with(context)
                .load(stream.getImg())
                .apply(options)
                .into(holder.img_channel_image_item);

        holder.img_channel_star_item.setVisibility(View.GONE);

        if (focusedPosition == position) {
            holder.linear_channel_item.requestFocus();
            holder.tv_channel_name_item.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
    }



    @Override
    public AdapterRecordedChannels.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates the phone row layout; 1, 2 and any other value end up with the tv
        // layout.
        int num = ZalApp.getDeviceType(context);
        switch (num) {
            case 0:
                return new AdapterRecordedChannels.ChannelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_phone, parent, false));
            case 1:
            case 2:
                return new AdapterRecordedChannels.ChannelViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_tv, parent, false));

        }
        return new AdapterRecordedChannels.ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false));

    }


    /**
     * Only stores the index; it takes effect when that row is next bound, since nothing is
     * notified here.
     */
    public void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every row shares one view type.
        return super.getItemViewType(position);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item,tv_channel_num_item;
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener((view, hasFocus) -> onFocusChange(view,hasFocus));
        }

        /**
         * Keeps the adapter's focusedPosition in step with real focus, so a rebind re-focuses the
         * row the user was on.
         */
        private void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // getAdapterPosition() is the holder's current adapter position.
                focusedPosition = getAdapterPosition();
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_small_dialog_focused));
            } else {
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnClick
        void play(){
            // Item and index both come from the position at tap time, so they refer to the same
            // row.
            listener.onChannelPlay(channels.get(getAdapterPosition()), getAdapterPosition());
        }

    }

    /**
     * Callback that receives the tapped channel and its position in the list.
     */
    public interface OnChannelPlayListener {
        void onChannelPlay(RecordedChannel channel, int index);
    }


}
