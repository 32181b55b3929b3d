/*
 * Shows channels whose names contain a search query. The list starts empty and shows nothing for
 * an empty query. getFilter computes matches from allChannels on a worker thread and swaps them in
 * on the UI thread, keeping the play icon on the same channel when that channel is still among the
 * results. A tap marks the row as both playing and due for focus, then passes the channel to
 * OnSearchItemListener. The focus request is used up by the next bind of that row.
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

import com.Eagle.appname.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {
    /**
     * Searched in full on every query and never reassigned after construction.
     */
    private List<ChannelModel> allChannels;
    /**
     * Rows shown and returned by getFilteredChannels. It starts empty, so nothing is shown until a
     * non-empty query is published.
     */
    private List<ChannelModel> filteredChannels;
    private Context context;
    private OnSearchItemListener listener;
    /**
     * -1 means no row carries the play icon.
     */
    private int playingPosition = -1;
    /**
     * -1 means no row is waiting to take focus.
     */
    private int focusPosition = -1;

    public AdapterSearch(List<ChannelModel> channels, Context context, OnSearchItemListener listener) {
        this.allChannels = channels;
        this.context = context;
        this.listener = listener;
        this.filteredChannels = new ArrayList<>();
    }

    public interface OnSearchItemListener {
        void onSearchItemSelected(ChannelModel channel);
    }

    /**
     * Returns the list object itself. Each published filter replaces it with a new one, so a kept
     * reference goes stale.
     */
    public List<ChannelModel> getFilteredChannels() {
        return filteredChannels;
    }

    @Override
    public searchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // device type 0 uses the phone layout, all others the TV layout
        switch (ZalApp.getDeviceType(context)) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false);
                return new searchViewHolder(view);
            case 1:
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                return new AdapterSearch.searchViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                return new AdapterSearch.searchViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(searchViewHolder holder, final int position) {
        if (filteredChannels.size() > 0) {
            ChannelModel current = filteredChannels.get(position);
            holder.tv_channel_name_item.setText(current.getName());
            holder.tv_channel_num_item.setText("" + current.getOrder());
            // Caches both the original and the transformed image on disk, and shows the app icon
            // until the logo loads.
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .placeholder(R.drawable.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(com.bumptech.glide.Priority.HIGH);
            com.bumptech.glide.Glide.with(context)
                    .load(current.getLogo())
                    .apply(options)
                    .into(holder.img_channel_image_item);

            // Both visibility branches are set because holders are recycled between rows.
            if (current.getFavorite() == 1)
                holder.img_channel_star_item.setVisibility(View.VISIBLE);
            else
                holder.img_channel_star_item.setVisibility(View.GONE);
            // focus is requested only once after a click
            if (focusPosition == position) {
                holder.linear_channel_item.requestFocus();
                // Resetting to -1 stops later binds of the same row, from scrolling or
                // refiltering, from pulling focus back.
                focusPosition = -1;
            }
            if (playingPosition == position)
                holder.img_play.setVisibility(View.VISIBLE);
            else
                holder.img_play.setVisibility(View.GONE);
        }
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list alone, and allChannels is never shown directly.
        return filteredChannels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchQuery = constraint.toString();
                // A local list: the field is swapped only in publishResults, on the UI thread.
                List<ChannelModel> filteredChannels;
                // Unlike the channel list, an empty query yields an empty list, so clearing the
                // search box clears the results.
                if (searchQuery.isEmpty()) {
                    filteredChannels = new ArrayList<ChannelModel>();
                } else {
                    List<ChannelModel> filteredList = new ArrayList<>();
                    for (ChannelModel model : allChannels) {
                        // This is a case-insensitive substring match: the query "SPO" keeps both
                        // "Sports 1" and "ESPORTS".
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
                // Replaces the list in place and rebinds every row; the play marker follows the
                // playing channel to its index in the new results, or -1 when it is not among them.
                ChannelModel playing = playingPosition >= 0 ? filteredChannels.get(playingPosition) : null;
                filteredChannels = (List<ChannelModel>) results.values;
                // For example, if playing index 2 held channel C, new results [A, C] give 1 and
                // results without C give -1. indexOf compares with equals.
                playingPosition = filteredChannels.indexOf(playing);
                notifyDataSetChanged();
            }
        };
    }

    class searchViewHolder extends RecyclerView.ViewHolder {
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

        searchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> {
                onItemFocusChanged(v, hasFocus);
            });
        }

        private void onItemFocusChanged(View view, final boolean hasFocus) {
            // Unlike the channel list, focus here only restyles the row and records no index.
            if (hasFocus) {
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");
            } else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnClick(R.id.linear_channel_item)
        void clicked() {
            // NO_POSITION (-1) appears while the holder has no current position, such as during a
            // pending data change. The tap is then ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            playingPosition = getAdapterPosition();
            // The focus request is used in onBindViewHolder the next time this row is bound, for
            // instance after notifyDataSetChanged from a later filter.
            focusPosition = playingPosition;
            listener.onSearchItemSelected(filteredChannels.get(getAdapterPosition()));
        }
    }
}
