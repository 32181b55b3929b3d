/*
 * Shows series that match a search query, filtering the full items list by name into
 * filteredItems, which is what the rows display. The list starts empty, and an empty query also
 * yields no rows, so rows appear only after a filter call with text. Focusing a row records it in
 * selectedPosition and reports the item to the OnSearchItemListener. Tapping a row reports it as
 * selected and sets focusedPosition, so the next bind of that row requests focus once. The row
 * layout depends on the device type.
 */
package app.eagle.com.ui.vod.series;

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
import app.eagle.com.data.model.series.SeriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {
    /**
     * items is the full list, held as passed in; filteredItems is the shown subset and is
     * replaced, not edited, by each filter run.
     */
    private List<SeriesModel> items,filteredItems;
    private Context context;
    private OnSearchItemListener listener;
    /**
     * Last row focused or tapped; -1 until then.
     */
    private int selectedPosition =  -1;
    /**
     * One-shot: set by a tap, and cleared to -1 once that row is bound and has requested focus.
     */
    private int focusedPosition =  -1;


    public AdapterSearch(List<SeriesModel> items, Context context, OnSearchItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.filteredItems = new ArrayList<>();
    }

    @Override
    public searchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int num = ZalApp.getDeviceType(context);
        switch (num) {
            case 0:
                return new searchViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_phone, parent, false));
            case 1:
            case 2:
                return new searchViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_channel_sub_menu_tv, parent, false));
        }
        return new searchViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_channel_sub_menu_tv, parent, false));
    }

    /**
     * Returns the list currently shown, which a later filter run replaces.
     */
    public List<SeriesModel> getFilteredItems() {
        return filteredItems;
    }

    /**
     * Returns selectedPosition, the last focused or tapped row, or -1 if there is none.
     */
    public int getFocusedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(AdapterSearch.searchViewHolder holder, final int position) {
        SeriesModel stream = filteredItems.get(position);
        holder.tv_channel_name_item.setText(stream.getName());
        // The number field shows the series id as text.
        holder.tv_channel_num_item.setText(String.valueOf(stream.getId()));
        RequestOptions options = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH);

        Glide.with(context)
                .load(stream.getLogo())
                .apply(options)
                .into(holder.img_channel_image_item);

        // Only a value of exactly 1 shows the star; any other value hides it, which also clears a
        // star left by a recycled holder.
        if (stream.getFavorite()==1){
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_channel_star_item.setVisibility(View.GONE);
        }

        // Focus is requested once per tap: the reset to -1 stops later binds of this row from
        // pulling focus back.
        if (focusedPosition == position) {
            holder.linear_channel_item.requestFocus();
            focusedPosition =  -1;

        }
        // The archive and play icons are always hidden in search rows.
        holder.tv_archive.setVisibility(View.GONE);
        holder.img_play.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on a worker thread, so it fills a local list; the shown one is swapped
                // only in publishResults, on the UI thread.
                List<SeriesModel> filteredItems;
                String charString = charSequence.toString();
                // An empty query gives an empty list, not the full one.
                if (charString.isEmpty()) {
                    filteredItems = new ArrayList<>();
                } else {
                    // For the query ar, a series named Dark matches because dark contains ar;
                    // matches keep the order they have in items.
                    List<SeriesModel> filteredList = new ArrayList<>();
                    for (SeriesModel row : items) {
                        // Case-insensitive match on the name
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filteredItems = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This assigns the adapter's filteredItems field, not the local list from
                // performFiltering, then redraws every row.
                filteredItems = (List<SeriesModel>) filterResults.values;
                AdapterSearch.this.notifyDataSetChanged();
            }
        };
    }

    class searchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;
        @BindView(R.id.tv_archive)
        ImageView tv_archive;
        @BindView(R.id.img_play)
        ImageView img_play;
        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;
        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;
        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;
        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;
        searchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            linear_channel_item.setOnFocusChangeListener((view1, hasFocus) -> onFocusChange(view1, hasFocus));
        }

        private void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus){
                // Both the index and the reported item come from the holder's current position.
                selectedPosition = getAdapterPosition();
                listener.onItemFocused(filteredItems.get(getAdapterPosition()), getAdapterPosition());
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i("ZalApp", "true");
            }
            else {
                Log.i("ZalApp", "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }



        @OnClick
        void clicked() {
            // Storing the tap in focusedPosition lets the next bind of this row, such as after
            // notifyDataSetChanged, request focus again.
            selectedPosition = getAdapterPosition();
            focusedPosition = selectedPosition;
            listener.onItemSelected(filteredItems.get(getAdapterPosition()));
        }
    }

    /**
     * onItemSelected gets the tapped series; onItemFocused gets the focused series and its
     * position.
     */
    public interface OnSearchItemListener {
        void onItemSelected(SeriesModel channel);

        void onItemFocused(SeriesModel channel, int index);
    }
}
