/*
 * Searches a fixed list of movies by name and shows the matches as rows in a RecyclerView, with a
 * phone or TV row layout chosen by device type. Callers run getFilter().filter(query): matching
 * happens off the UI thread against originalList, then publishResults swaps in the shown list and
 * redraws. Focusing a row reports its movie through SearchListener.onFocused. A click reports it
 * through onSearchItemClicked and marks the row to take focus on its next bind.
 */
package app.eagle.com.ui.vod.movies;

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
import app.eagle.com.data.model.movies.MoviesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.searchViewHolder> implements Filterable {
    private Context context;
    private SearchListener listener;
    /**
     * Records the last clicked row; -1 means none yet.
     */
    private int clickedPosition = -1;
    /**
     * A one-shot focus request: -1 means none, a click sets it to the clicked row, and the next
     * bind of that row requests focus and resets it to -1.
     */
    private int highlightedPosition = -1;
    private List<MoviesModel> filteredList;
    private List<MoviesModel> originalList;

    public AdapterSearch(List<MoviesModel> originalList, Context context, SearchListener listener) {
        this.originalList = originalList;
        this.context = context;
        this.listener = listener;
        // Starts empty, so no rows show until a filter run publishes results.
        this.filteredList = new ArrayList<>();
    }

    /**
     * Returns the list shown at the moment. Each published filter result replaces the field, so a
     * list obtained earlier stops tracking the display after the next search.
     */
    public List<MoviesModel> getFilteredList() {
        return filteredList;
    }

    @Override
    public searchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only device type 0 uses the phone row; all other types, known or not, use the TV row.
        int deviceType = ZalApp.getDeviceType(context);
        View itemView;
        switch (deviceType) {
            case 0:
                // Mobile device
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_phone, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
            default:
                // Other device types use the TV layout
                itemView = LayoutInflater.from(context).inflate(R.layout.item_channel_sub_menu_tv, parent, false);
                break;
        }

        return new AdapterSearch.searchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(searchViewHolder holder, int position) {
        // Rows come from filteredList, not originalList, so positions here count among the current
        // matches only.
        MoviesModel item = filteredList.get(position);
        holder.tv_channel_name_item.setText(item.getName());
        holder.tv_channel_num_item.setText(String.valueOf(item.getOrder()));

        RequestOptions requestOptions = new RequestOptions()
                .dontTransform()
                .placeholder(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                ;

        Glide
                .with(context)
                .load(item.getLogo())
                .apply(requestOptions)
                .into(holder.img_channel_image_item);

        // The star shows only for a favourite value of exactly 1.
        if (item.getFavorite() == 1) {
            holder.img_channel_star_item.setVisibility(View.VISIBLE);
        } else {
            holder.img_channel_star_item.setVisibility(View.GONE);
        }

        // Example: clicking row 2 sets highlightedPosition to 2, then the next bind of row 2
        // requests focus and clears it, so later rebinds of row 2 leave focus alone.
        if (highlightedPosition == position) {
            holder.linear_channel_item.requestFocus();
            highlightedPosition = -1;
        }

        holder.tv_archive.setVisibility(View.GONE);
        holder.img_play.setVisibility(View.GONE);
    }

    public int getHighlightedPosition() {
        return highlightedPosition;
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and all of them share this adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on a worker thread, so it fills a local list; the shown one is swapped
                // only in publishResults, on the UI thread.
                List<MoviesModel> filteredList;
                String charString = charSequence.toString();
                // An empty query yields no results rather than the whole list, so clearing the
                // search box empties the list.
                if (charString.isEmpty()) {
                    filteredList = new ArrayList<>();
                } else {
                    List<MoviesModel> matches = new ArrayList<>();
                    for (MoviesModel movie : originalList) {
                        // Both sides are lowercased, making this a case-insensitive substring
                        // test. For example, the query "star" matches the names "Star Trek" and
                        // "Lonestar", and the matches keep their order from originalList.
                        if (movie.getName().toLowerCase().contains(charString.toLowerCase())) {
                            matches.add(movie);
                        }
                    }
                    // The local filteredList stands in for the shown one until the results are
                    // published. The same list comes back in publishResults, which then tells the
                    // view it changed.
                    filteredList = matches;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults
                    filterResults) {
                // The unchecked cast depends on performFiltering putting a List of MoviesModel
                // into values, which both of its branches do.
                filteredList = (List<MoviesModel>) filterResults.values;
                // The whole list is redrawn because the result replaces the old one wholesale
                // rather than being diffed.
                notifyDataSetChanged();
            }
        };
    }

    public interface SearchListener {
        void onSearchItemClicked(MoviesModel item);

        void onFocused(MoviesModel item, int position);

    }

    class searchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_channel_item)
        LinearLayout linear_channel_item;

        @BindView(R.id.tv_channel_num_item)
        TextView tv_channel_num_item;

        @BindView(R.id.img_channel_image_item)
        ImageView img_channel_image_item;

        @BindView(R.id.img_channel_star_item)
        ImageView img_channel_star_item;

        @BindView(R.id.tv_channel_name_item)
        TextView tv_channel_name_item;

        @BindView(R.id.tv_archive)
        ImageView tv_archive;

        @BindView(R.id.img_play)
        ImageView img_play;

        searchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linear_channel_item.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        }

        private void onFocusChanged(View v, boolean hasFocus) {
            // The movie is looked up in filteredList by the holder's current position, so it
            // matches what the row shows after a new search.
            if (hasFocus) {
                listener.onFocused(filteredList.get(getAdapterPosition()), getAdapterPosition());
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_focused));
                Log.i(ZalApp.class.getSimpleName(), "true");
            } else {
                // do default styles
                Log.i(ZalApp.class.getSimpleName(), "false");
                linear_channel_item.setBackground(ContextCompat.getDrawable(context, R.drawable.item_channel_style_normal));
            }
        }

        @OnClick(R.id.linear_channel_item)
        void clicked() {
            // Both positions are set before the listener runs, and highlightedPosition then waits
            // for this row's next bind.
            clickedPosition = getAdapterPosition();
            highlightedPosition = clickedPosition;
            listener.onSearchItemClicked(filteredList.get(getAdapterPosition()));

        }
    }
}
