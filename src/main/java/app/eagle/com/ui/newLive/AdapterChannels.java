/*
 * Feeds a RecyclerView of live channels, filters them by name and tracks two row indexes: the
 * selected row, which takes focus when bound, and the playing row, which shows the play icon.
 * Taps, long presses and focus changes reach ChannelViewHolder, which writes those indexes and
 * then hands the channel to OnChannelPlayListener or opens the guide on the hosting
 * NewLiveActivity. Both indexes refer to positions in the list currently shown. No method here
 * notifies after changing them, so the screen reflects a change only when rows are next bound.
 */
package app.eagle.com.ui.newLive;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.liveChannels.ChannelModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.Eagle.appname.R;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows the list it was given until a filter runs; the filter's results then take its place.
 */
public class AdapterChannels extends RecyclerView.Adapter<AdapterChannels.ChannelViewHolder> implements Filterable {

    /**
     * Rows are bound from this list. It starts as the same object as allChannels and is replaced
     * by each published filter result.
     */
    private ArrayList<ChannelModel> channels;
    /**
     * Every filter run starts from this list, so each query searches all channels instead of
     * narrowing the previous result.
     */
    private ArrayList<ChannelModel> allChannels;
    private Context context;
    /**
     * Starts at 0, so the first row requests focus when it is first bound.
     */
    private int selectedPosition;

    /**
     * As an int field it starts at 0, so the first row carries the play icon until selectChannel
     * or a tap moves it.
     */
    private int playingPosition;
    private OnChannelPlayListener listener;
    private ArrayList<ChannelModel> filteredChannels;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public AdapterChannels(Context context, ArrayList<ChannelModel> channels, OnChannelPlayListener listener) {
        this.context = context;
        this.channels = channels;
        this.allChannels = channels;
        this.listener = listener;
        this.filteredChannels = new ArrayList<>();
    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // device type 0 uses the phone layout, all others the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false);
                return new ChannelViewHolder(view);
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                return new AdapterChannels.ChannelViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                return new AdapterChannels.ChannelViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        // Reads from channels, which publishResults swaps for the filter's results.
        ChannelModel current = channels.get(position);
        holder.tv_channel_name_item.setText(current.getName());
        holder.tv_channel_num_item.setText("" + current.getOrder());

        // Caches both the original and the transformed image on disk, and shows the app icon until
        // the logo loads.
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);
        com.bumptech.glide.Glide.with(context)
                .load(current.getLogo())
                .apply(options)
                .into(holder.img_channel_image_item);

        // Only a favorite value of exactly 1 shows the star. The explicit GONE branch matters
        // because holders are recycled and would otherwise keep the star from an earlier row.
        if (current.getFavorite() == 1)
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        else
            holder.img_channel_star_item.setVisibility(View.GONE);

        // Gives focus to the selected row as it is bound, for example when setSelectedPosition is
        // followed by a rebind.
        if (selectedPosition == position) {
            holder.linear_channel_item.requestFocus();
            Log.e("mmA", "how do this " + selectedPosition);
        }

        // For the same recycling reason as the star, every bind sets the play icon's visibility
        // one way or the other.
        if (playingPosition == position)
            holder.img_play.setVisibility(View.VISIBLE);
        else
            holder.img_play.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Every row gets the default type, so onCreateViewHolder picks its layout from the device type
     * alone.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Moves both the focus target and the play icon to one index without notifying, so the change
     * shows only after rows are rebound.
     */
    public void selectChannel(int position) {
        selectedPosition = position;
        playingPosition = position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread under Filter. The match is a case-insensitive substring
                // test, so the query "news" keeps a channel named "Sports News".
                String searchQuery = constraint.toString();
                // An empty query gives the full list back.
                if (searchQuery.isEmpty()) {
                    filteredChannels = allChannels;
                } else {
                    ArrayList<ChannelModel> filteredList = new ArrayList<>();
                    for (ChannelModel model : allChannels) {
                        if (model.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                    filteredChannels = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredChannels;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. After the swap, getItemCount and onBindViewHolder read
                // the new list, while selectedPosition and playingPosition keep their numbers.
                filteredChannels = (ArrayList<ChannelModel>) results.values;
                channels = filteredChannels;
                notifyDataSetChanged();
            }
        };
    }


    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.tv_archive)
        ImageView tv_archive;
        @BindView(R.id.img_play)
        ImageView img_play;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The highlight follows focus, so moving between rows with keys restyles them without
            // a touch.
            linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> {
                onItemFocusChanged(v, hasFocus);
            });
        }

        private void onItemFocusChanged(View view, final boolean hasFocus) {
            Log.i("ZalApp", "begin");
            if (hasFocus) {
                // getAdapterPosition() is this holder's position, so a focused row becomes the selected
                // one without a rebind.
                selectedPosition = getAdapterPosition();
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");

            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnClick(R.id.linear_channel_item)
        void play() {
            // NO_POSITION (-1) means the holder has no current position, for instance while a data
            // change is waiting for layout. In that case the tap is ignored and the list is not
            // indexed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The position given to the listener is the index in channels, which after filtering
            // can differ from the channel's index in allChannels.
            playingPosition = getAdapterPosition();
            selectedPosition = getAdapterPosition();
            // The channel is looked up in channels, matching what onBindViewHolder shows.
            listener.onChannelPlay(channels.get(getAdapterPosition()), getAdapterPosition());
        }

        @OnLongClick(R.id.linear_channel_item)
        void LongClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The context must be a NewLiveActivity, because the next line casts it to open the
            // guide. Any other host fails with a ClassCastException.
            selectedPosition = getAdapterPosition();
            ((NewLiveActivity) context).openTvGuide();

        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * position is the row index in the list that was shown at the time of the tap.
     */
    public interface OnChannelPlayListener {
        void onChannelPlay(ChannelModel current, int position);
    }

}
