/*
 * Lists movie categories by name in a RecyclerView, choosing a phone or TV row layout by device
 * type. Focus drives the interaction: a row that gains focus is restyled, its position is reported
 * through CategoryListener.onCategoryFocused and kept as selectedPosition, and binding that
 * position again makes the row request focus. A click reports the whole category model through
 * onCategorySelected.
 */
package app.eagle.com.ui.vod.movies;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.eagle.com.ZalApp;
import app.eagle.com.data.model.moviesCategories.MoviesCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Eagle.appname.R;

import java.util.List;

public class AdapterMoviesCategories extends RecyclerView.Adapter<AdapterMoviesCategories.MoviesCategoriesViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first category asks for focus on its first bind; after that it follows
     * the last focused row.
     */
    private int selectedPosition;

    private List<MoviesCategoriesModel> categories;
    private CategoryListener listener;
    /**
     * When false, rows are bound as non-focusable and the remembered row does not request focus,
     * so these rows also send no focus callbacks.
     */
    private Boolean focusable = true;


    public AdapterMoviesCategories(Context context, List<MoviesCategoriesModel> categories, CategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public AdapterMoviesCategories.MoviesCategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 alone picks the phone row; every other device type gets the TV row.
        int deviceType = ZalApp.getDeviceType(context);
        View itemView;
        switch (deviceType) {
            case 0:
                // Mobile device
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_phone, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                break;
            default:
                // Other device types use the TV layout
                itemView = LayoutInflater.from(context).inflate(R.layout.item_movies_categories_tv, parent, false);
                break;
        }

        return new AdapterMoviesCategories.MoviesCategoriesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterMoviesCategories.MoviesCategoriesViewHolder holder, int position) {
        // Set focusable based on the focusable flag
        if (focusable) {
            holder.linear_movie_category_item.setFocusable(true);
        } else {
            holder.linear_movie_category_item.setFocusable(false);
        }
        MoviesCategoriesModel model = categories.get(position);
        holder.tv_movie_category_name_item.setText(model.getName());

        // The listener captures position at bind time, so the position reported on focus is the
        // one this holder had when it was last bound, not the getAdapterPosition value used on
        // click.
        holder.linear_movie_category_item.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChanged(holder, position, view, hasFocus));

        // Example: focusing row 3 sets selectedPosition to 3, and when row 3 is rebound, for
        // instance after scrolling, it requests focus again if focusable is true.
        if (selectedPosition == position) {
            Log.e("CategoryFocus", String.valueOf(position));
            if (focusable) {
                holder.linear_movie_category_item.requestFocus();
            }
        }
    }

    /**
     * Backgrounds change only here, on focus changes; binding does not reset them.
     */
    private void onItemFocusChanged(AdapterMoviesCategories.MoviesCategoriesViewHolder holder, int position, View view, boolean hasFocus) {

        LinearLayout viewtobg= holder.linear_movie_category_item;

        if (hasFocus) {
            // item gained focus
            viewtobg.setBackground(ContextCompat.getDrawable(
                    context,
                    R.drawable.item_channel_style_focused
            ));
            // Focus reports only the position; the model itself goes out only on click.
            listener.onCategoryFocused(position);
            selectedPosition = position;
        } else {
            // item lost focus
            viewtobg.setBackground(ContextCompat.getDrawable(
                    context,
                    R.drawable.item_channel_style_normal
            ));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor directly, so the count follows that list.
        return categories.size();
    }

    public interface CategoryListener {
        void onCategorySelected(MoviesCategoriesModel model);

        void onCategoryFocused(int position);
    }

    class MoviesCategoriesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_category_name_item)
        TextView tv_movie_category_name_item;

        @BindView(R.id.linear_movie_category_item)
        LinearLayout linear_movie_category_item;

        MoviesCategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.linear_movie_category_item)
        void clicked() {
            // getAdapterPosition() is read when the click happens, so the category matches the row's current
            // position.
            listener.onCategorySelected(categories.get(getAdapterPosition()));
        }

    }
}
